package com.dh.assistantdaoner.activity;

import com.dh.assistantdaoner.R;

/**
 * Performance detail screen opened from YeJiActivity. For now it only shows its layout.
 */
public class YeJiDetailActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_yejidetail;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initContent() {
    }
}
