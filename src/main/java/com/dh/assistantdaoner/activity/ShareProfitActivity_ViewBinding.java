/*
 * Connects a ShareProfitActivity to its layout. Seven fields are looked up by id and type-checked,
 * and four views get click listeners that call the activity's onViewClicked. The clickable views
 * are kept here so unbind can remove their listeners. unbind clears everything once and throws if
 * called again.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.view.ImageViewPlus;

public class ShareProfitActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a repeated unbind is detected.
     */
    private ShareProfitActivity target;

    private View view7f08012f;
    private View view7f080134;
    private View view7f08021d;
    private View view7f080138;
public ShareProfitActivity_ViewBinding(ShareProfitActivity target){
        // Binds against the decor view, so the activity's content view must be set before this
        // runs.
        this(target,target.getWindow().getDecorView());}

public ShareProfitActivity_ViewBinding(final ShareProfitActivity target,View source){
        this.target=target;

        View view;
        // A missing id throws at bind time; castView also requires this view to be an ImageView,
        // just as iv_myphoto below must be an ImageViewPlus.
        view=Utils.findRequiredView(source,R.id.iv_finish,"field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish=Utils.castView(view,R.id.iv_finish,"field 'ivFinish'",ImageView.class);
    view7f08012f=view;
    // Debounced listener: rapid repeated clicks are dropped, and each accepted click reaches
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View p0){
        target.onViewClicked(p0);}
        });
    view=Utils.findRequiredView(source,R.id.iv_myphoto,"field 'ivMyphoto' and method 'onViewClicked'");
    target.ivMyphoto=Utils.castView(view,R.id.iv_myphoto,"field 'ivMyphoto'",ImageViewPlus.class);
    view7f080134=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View p0){
        target.onViewClicked(p0);}
        });
    target.testtestpop=Utils.findRequiredViewAsType(source,R.id.testtestpop,"field 'testtestpop'",LinearLayout.class);
    target.tvMyname=Utils.findRequiredViewAsType(source,R.id.tv_myname,"field 'tvMyname'",TextView.class);
    target.tvProfitlastmonth=Utils.findRequiredViewAsType(source,R.id.tv_profitlastmonth,"field 'tvProfitlastmonth'",TextView.class);
    target.tvLastmonth=Utils.findRequiredViewAsType(source,R.id.tv_lastmonth,"field 'tvLastmonth'",TextView.class);
    target.recycleShareprofit=Utils.findRequiredViewAsType(source,R.id.recycle_shareprofit,"field 'recycleShareprofit'",RecyclerView.class);
    // rlheader_image and iv_ruleofshare have listeners but no activity field, so only this binding
    // holds them.
    view=Utils.findRequiredView(source,R.id.rlheader_image,"method 'onViewClicked'");
    view7f08021d=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View p0){
        target.onViewClicked(p0);}
        });
    view=Utils.findRequiredView(source,R.id.iv_ruleofshare,"method 'onViewClicked'");
    view7f080138=view;
    view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View p0){
        target.onViewClicked(p0);}
        });
    }

@Override
public void unbind(){
        ShareProfitActivity target=this.target;
        // Fails on a second call before any field is touched.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.ivFinish=null;
        target.ivMyphoto=null;
        target.testtestpop=null;
        target.tvMyname=null;
        target.tvProfitlastmonth=null;
        target.tvLastmonth=null;
        target.recycleShareprofit=null;

        // Listeners are detached before the references are dropped, because each one captures the
        // activity.
        view7f08012f.setOnClickListener(null);
        view7f08012f=null;
        view7f080134.setOnClickListener(null);
        view7f080134=null;
        view7f08021d.setOnClickListener(null);
        view7f08021d=null;
        view7f080138.setOnClickListener(null);
        view7f080138=null;
        }
        }
