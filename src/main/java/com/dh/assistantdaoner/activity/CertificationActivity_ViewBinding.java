/*
 * Connects CertificationActivity to its layout. It looks up each view by id in a root view, stores
 * it in the activity's field, and gives each clickable view a debouncing listener that forwards
 * the click to onViewClicked. The views that have listeners are also kept here, so unbind can
 * detach the listeners and clear every field. unbind works once; a second call throws.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.view.XCRoundRectImageView;

public class CertificationActivity_ViewBinding implements Unbinder {
    private CertificationActivity target;

    /**
     * Each of these holds one view that received a click listener, so that unbind can remove it
     * again.
     */
    private View view2131231245;
    private View view2131230850;
    private View view2131230848;
    private View view2131230852;
    private View view2131230851;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity layout.
     */
    public CertificationActivity_ViewBinding(CertificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw an exception when the id is missing or the view has the wrong
        // type. The description string names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_left, "field 'mRlBack'", RelativeLayout.class);
        view2131231245 = view;
        // The debouncing listener filters out quick repeat clicks before they reach onViewClicked,
        // so a double tap does not run a branch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.certification_et_name, "field 'mEtName'", EditText.class);
        target.mEtCard = Utils.findRequiredViewAsType(source, R.id.certification_et_card, "field 'mEtCard'", EditText.class);
        target.mEtBankCard = Utils.findRequiredViewAsType(source, R.id.certification_et_bankcard, "field 'mEtBankCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.certification_iv_front_identitycard, "field 'mIvUpIdentityCardPhoto' and method 'onViewClicked'");
        target.mIvUpIdentityCardPhoto = Utils.castView(view, R.id.certification_iv_front_identitycard, "field 'mIvUpIdentityCardPhoto'", XCRoundRectImageView.class);
        view2131230850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.certification_iv_back_identitycard, "field 'mIvBackIdentityCardPhoto' and method 'onViewClicked'");
        target.mIvBackIdentityCardPhoto = Utils.castView(view, R.id.certification_iv_back_identitycard, "field 'mIvBackIdentityCardPhoto'", XCRoundRectImageView.class);
        view2131230848 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.certification_next_btn, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.certification_next_btn, "field 'mBtnNext'", Button.class);
        view2131230852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvDefaultFront = Utils.findRequiredViewAsType(source, R.id.certification_iv_1, "field 'mIvDefaultFront'", ImageView.class);
        target.mIvDefaultBack = Utils.findRequiredViewAsType(source, R.id.certification_iv_default_back, "field 'mIvDefaultBack'", ImageView.class);
        // certification_iv_picture has no field in the activity, so only its listener is kept, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.certification_iv_picture, "method 'onViewClicked'");
        view2131230851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target and setting it to null first makes unbind usable only once. A second
        // call hits the null check and throws.
        CertificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mRlBack = null;
        target.mEtName = null;
        target.mEtCard = null;
        target.mEtBankCard = null;
        target.mIvUpIdentityCardPhoto = null;
        target.mIvBackIdentityCardPhoto = null;
        target.mBtnNext = null;
        target.mIvDefaultFront = null;
        target.mIvDefaultBack = null;

        // The anonymous listeners hold the activity, so removing them stops the views from keeping
        // a cleared activity alive.
        view2131231245.setOnClickListener(null);
        view2131231245 = null;
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131230848.setOnClickListener(null);
        view2131230848 = null;
        view2131230852.setOnClickListener(null);
        view2131230852 = null;
        view2131230851.setOnClickListener(null);
        view2131230851 = null;
    }
}
