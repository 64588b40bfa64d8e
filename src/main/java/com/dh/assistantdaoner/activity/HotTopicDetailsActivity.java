/*
 * Shows the details of one topic. initContent reads the title, image URL, content and time strings
 * from the launching intent and fills the matching views, skipping any extra that is absent. The
 * back area in the title bar finishes the activity.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.tools.GlideUtils;
import com.dh.assistantdaoner.utils.TimeUtils;
import com.dh.assistantdaoner.view.XCRoundRectImageView;

public class HotTopicDetailsActivity extends BaseActivity {


    @BindView(R.id.hotdetails_iv_image)
    XCRoundRectImageView mIvheader;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tv_title_mid)
    TextView mTvTitle;
    @BindView(R.id.rl_left)
    RelativeLayout mRlBack;

    private String mTitle;
    private String mImgUrl;
    private String mContent;
    private String mTime;

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mRlBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotTopicDetailsActivity.this.finish();
            }
        });

    }

    @Override
    protected void initContent() {
        mTitle = getIntent().getStringExtra("title");
        mImgUrl = getIntent().getStringExtra("img_url");
        mContent = getIntent().getStringExtra("content");
        mTime = getIntent().getStringExtra("time");

        // Each extra is optional. A missing one leaves its view as the layout defines it.
        if (mTitle != null) {
            mTvTitle.setText(mTitle);
        }
        if (mImgUrl != null) {
            GlideUtils.loadRound(this, mImgUrl, mIvheader);
        }
        if (mContent != null) {
            mTvContent.setText(mContent);
        }
        if (mTime != null) {
            // The time extra is passed to TimeUtils.longToString as a string. The newline in the
            // pattern puts the date and the time on separate lines.
            String mddHHmmss = TimeUtils.longToString(mTime, "yyyy-MM-dd\nHH:mm:ss");
            // The two full-width spaces indent the first line of the time text.
            mTvTime.setText("　　" + mddHHmmss);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hottopic_details;
    }
}
