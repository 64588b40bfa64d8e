package com.dh.assistantdaoner.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Subclasses supply a layout id and three setup hooks, which run in the order initViews,
 * setListener, initContent once the layout is set. Subclasses bind ButterKnife themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        rxPermissions = new RxPermissions(this);
        setContentView(getContentView());
        initViews();
        setListener();
        initContent();
    }

    protected abstract int getContentView();

    protected abstract void initViews();

    protected abstract void setListener();

    protected abstract void initContent();
}
