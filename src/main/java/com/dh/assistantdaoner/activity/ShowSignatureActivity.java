/*
 * Shows the agreement screen in one of two modes: with a button that leads to signing, or with the
 * signature image already uploaded. initViews picks the mode from the "from" intent extra. No
 * extra shows the button and hides the image; "FragmentMe" hides the button and shows the image.
 * initContent loads the image from the URL stored under "isproof" and needs the views bound by
 * ButterKnife.bind in initViews. The button opens SignatureActivity with request code 2, and any
 * result for that code closes this screen.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.manager.ImageManagerLoader;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.githang.statusbar.StatusBarCompat;

public class ShowSignatureActivity extends BaseActivity {

    @BindView(R.id.btn_agree)
    Button mBtnSure;

    @BindView(R.id.iv_qianming_picture)
    ImageView mIvshowPicture;

    @BindView(R.id.rl_left)
    RelativeLayout mRlback;

    @BindView(R.id.tv_title_mid)
    TextView mTvTitle;

    String fromActivity;

    @Override
    protected void initContent() {
        // SignatureActivity stores the uploaded proof URL under "isproof". An empty value or "0"
        // counts as no image, so the ImageView keeps its layout content.
        String data = SharedPreferenceUtil.getSharedStringData(this, "isproof");
        if (!EmptyUtil.isEmpty(data) && !data.equals("0")) {
            ImageManagerLoader i = new ImageManagerLoader();
            i.displayImage(this, data, mIvshowPicture);
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        mRlback.setVisibility(View.VISIBLE);
        mTvTitle.setText("协议");
        // Any other non-empty value matches neither branch, so both views keep the visibility set
        // in the layout.
        fromActivity = getIntent().getStringExtra("from");
        if (EmptyUtil.isEmpty(fromActivity)) {
            mBtnSure.setVisibility(View.VISIBLE);
            mIvshowPicture.setVisibility(View.GONE);
        } else {
            if ("FragmentMe".equals(fromActivity)) {
                mBtnSure.setVisibility(View.GONE);
                mIvshowPicture.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void setListener() {
        mRlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SignatureActivity is started from the DealEvent callback given to
                // MyUtils.getDwonPermissions, using the rxPermissions object this class inherits.
                MyUtils.getDwonPermissions(rxPermissions, new MyUtils.DealEvent() {
                    @Override
                    public void deal() {
                        startActivityForResult(new Intent(ShowSignatureActivity.this, SignatureActivity.class), 2);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_showsignature;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so leaving the signature screen by any path that delivers a
        // result for code 2 also closes this screen.
        if (requestCode == 2) {
            finish();
        }
    }
}
