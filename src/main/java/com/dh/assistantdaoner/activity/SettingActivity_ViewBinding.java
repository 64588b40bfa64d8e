/*
 * Connects a SettingActivity to its views. Four fields are found by id and type-checked, and five
 * views get click listeners that all call the activity's onViewClicked. The clickable views are
 * stored here so unbind can remove their listeners. unbind works once and leaves the activity's
 * fields null.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
     */
    private SettingActivity target;

    /**
     * References to the five views given listeners, kept so unbind can remove those listeners.
     */
    private View view7f08020d;
    private View view7f08023d;
    private View view7f080106;
private View view7f08023e;
private View view7f080329;
/**
 * Searches from the window's decor view, so the layout must already be set on the activity.
 */
public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
        }

public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout change surfaces at bind time rather than as a later null.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_left, "field 'mRlBack'", RelativeLayout.class);
        view7f08020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        view = Utils.findRequiredView(source, R.id.setting_iv_exit, "field 'settingIvExit' and method 'onViewClicked'");
        target.settingIvExit = Utils.castView(view, R.id.setting_iv_exit, "field 'settingIvExit'", Button.class);
        view7f08023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.set_tv_versioncode, "field 'mTvCode'", TextView.class);
        // The password-reset row and the user agreement and privacy links get listeners only; the
        // activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.setting_rl_updata_loginpass, "method 'onViewClicked'");
        view7f08023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });

    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view7f080329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.hide_agreement, "method 'onViewClicked'");
    view7f080106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    }

@Override
public void unbind() {
        SettingActivity target = this.target;
        // A repeat call throws before touching anything, because the view fields below would
        // already be null.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.mTvTitle=null;
        target.mRlBack=null;
        target.settingIvExit=null;
        target.mTvCode=null;

        // Each listener captures the activity, so it is removed before the view reference is
        // dropped.
        view7f08020d.setOnClickListener(null);
        view7f08020d=null;
        view7f08023d.setOnClickListener(null);
        view7f08023d=null;
        view7f08023e.setOnClickListener(null);
        view7f08023e=null;
        view7f080329.setOnClickListener(null);
        view7f080329=null;
    view7f080106.setOnClickListener(null);
    view7f080106=null;
        }
        }
