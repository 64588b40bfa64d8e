/*
 * Base class for the app's fragments. It inflates a subclass-supplied layout and then drives a
 * fixed setup sequence. onAttach keeps the host Activity and creates an RxPermissions helper for
 * it. onViewCreated binds ButterKnife views and then calls initViews, setListener and initContent
 * in that order, so each hook can use what the earlier ones prepared.
 */
package com.dh.assistantdaoner.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    protected Activity mActivity;
    protected RxPermissions rxPermissions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        this.mActivity = (Activity) context;
        rxPermissions = new RxPermissions(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentView(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens before the hooks, so @BindView fields are already set when initViews
        // runs.
        ButterKnife.bind(this, mRootView);

        initViews();
        setListener();
        initContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected abstract int getContentView();

    protected abstract void initViews();

    protected abstract void setListener();

    protected abstract void initContent();

}
