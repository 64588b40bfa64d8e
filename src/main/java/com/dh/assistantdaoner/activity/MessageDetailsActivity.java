/*
 * Shows one message's detail screen from Intent extras: initViews binds the views, tints the
 * status bar white, and fills the top title, header image, title, time and content, while
 * setListener makes the back area finish the activity. The "from" extra picks the branch:
 * "FragmentHome" takes the top title from "Uptitle", loads "img_url" into the header and formats
 * "time" as a date; an empty "from" uses a fixed top title and shows "time" as given; any other
 * "from" leaves the top title and time untouched.
 */
package com.dh.assistantdaoner.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.manager.ImageManagerLoader;
import com.dh.assistantdaoner.utils.TimeUtils;
import com.githang.statusbar.StatusBarCompat;

public class MessageDetailsActivity extends BaseActivity {

    String from;
    @BindView(R.id.tv_title_mid)
    TextView mTvTopTitle;
    @BindView(R.id.details_tv_title)
    TextView mTvTitle;
    @BindView(R.id.details_tv_time)
    TextView mTvTime;
    @BindView(R.id.details_tv_content)
    TextView mTvContent;
    @BindView(R.id.rl_left)
    RelativeLayout mrlBack;
    @BindView(R.id.details_iv_header)
    ImageView mIvHeader;
    
    @Override
    protected void initContent() {
        
    }
    
    @Override
    protected int getContentView() {
        return R.layout.activity_message_details;
    }
    
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        mrlBack.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
          if("FragmentHome".equals(getIntent().getStringExtra("from"))){
              if(!TextUtils.isEmpty(getIntent().getStringExtra("Uptitle"))){
                  mTvTopTitle.setText(getIntent().getStringExtra("Uptitle"));
              }
              if(!TextUtils.isEmpty(getIntent().getStringExtra("img_url"))){
                  mIvHeader.setVisibility(View.VISIBLE);
                  // The header keeps its layout visibility unless an image URL is present; only
                  // then is it made visible and ImageManagerLoader loads the URL into it.
                  new ImageManagerLoader().displayImage(mContext,getIntent().getStringExtra("img_url"),mIvHeader);
              }

          }
        } else {
            mTvTopTitle.setText("消息");
        }
        // The body title prefers "title" and falls back to "Uptitle", so a home-screen message
        // without its own title repeats the top title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            mTvTitle.setText(getIntent().getStringExtra("title"));
        } else if(!TextUtils.isEmpty(getIntent().getStringExtra("Uptitle"))){
            mTvTitle.setText(getIntent().getStringExtra("Uptitle"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            if("FragmentHome".equals(getIntent().getStringExtra("from"))){
                if(!TextUtils.isEmpty(getIntent().getStringExtra("time"))){
                    // TimeUtils.longToString receives the raw "time" string and the yyyy-MM-dd
                    // HH:mm:ss pattern; in the empty-"from" branch the same extra is shown
                    // unformatted.
                    mTvTime.setText(TimeUtils.longToString(getIntent().getStringExtra("time"), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else {
            mTvTime.setText(getIntent().getStringExtra("time"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            mTvContent.setText(getIntent().getStringExtra("content"));
        }
    }
    
    @Override
    protected void setListener() {
        mrlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }
}
