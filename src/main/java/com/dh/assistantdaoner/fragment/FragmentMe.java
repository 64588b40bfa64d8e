package com.dh.assistantdaoner.fragment;

import com.dh.assistantdaoner.R;

/**
 * The "me" tab of MainActivity. For now it only shows its layout.
 */
public class FragmentMe extends BaseFragment {

    @Override
    protected int getContentView() {
        return R.layout.fragment_me;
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
