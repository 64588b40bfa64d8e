/*
 * Shows the profit-share screen. It first fills the header from stored preferences. It then
 * requests the profit list with the stored session id and, on a SUCCESS reply, puts the first
 * entry's amount and month in the header and hands every entry to the list adapter. The callback
 * writes into the adapter created in initViews, so initViews has to have run first. With no
 * session id stored, the request is skipped.
 */
package com.dh.assistantdaoner.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.ShareProfitAdpater;
import com.dh.assistantdaoner.bean.ShareProfitBean;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.view.ImageViewPlus;

public class ShareProfitActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_myphoto)
    ImageViewPlus ivMyphoto;
    @BindView(R.id.testtestpop)
    LinearLayout testtestpop;
    @BindView(R.id.tv_myname)
    TextView tvMyname;
    @BindView(R.id.tv_profitlastmonth)
    TextView tvProfitlastmonth;
    @BindView(R.id.tv_lastmonth)
    TextView tvLastmonth;
    @BindView(R.id.recycle_shareprofit)
    RecyclerView recycleShareprofit;
    /**
     * month and date are filled by the request callback from the first list entry; bean keeps the
     * whole parsed reply.
     */
    String month;
    String date;
    ShareProfitBean bean;
    private ShareProfitAdpater adpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return  R.layout.activity_shareprofit;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The list is laid out vertically and not reversed, and its adapter is attached before any
        // data arrives.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycleShareprofit.setLayoutManager(linearLayoutManager);
        adpater=new ShareProfitAdpater();
        recycleShareprofit.setAdapter(adpater);
    }

    @Override
    protected void initContent() {
        // With no stored head image URL, the default head image is set as the background instead
        // of loading an image through Glide.
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getSharedStringData(this,"headImageurl"))){
            Glide.with(this)
                    .load(SharedPreferenceUtil.getSharedStringData(this,"headImageurl"))
                    .into(ivMyphoto);
        }else{
            ivMyphoto.setBackgroundResource(R.mipmap.image_defaulthead);
        }
        // Appending an empty string turns the value into text, which gives the text null if the
        // stored value is null.
        tvMyname.setText(SharedPreferenceUtil.getSharedStringData(this,"bankcardname")+"");
        final String sessinID= SharedPreferenceUtil.getSharedStringData(this,"sessinID");
        // An empty session id ends setup here: no request is sent, and the amount, month label and
        // list keep their layout defaults.
        if(sessinID.equals("")){
            return;
        }
        ApiWrapper.getApprofitlist(sessinID,new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String response) {
                bean= GsonUtils.json2Bean(response,ShareProfitBean.class);
                // Only a SUCCESS status with at least one entry updates the screen; any other
                // reply leaves it unchanged.
                if(bean.getStatus().equals("SUCCESS")){
                    if(bean.getData().getDatas().size()>0){
                        // The header shows the first entry, so the reply's order decides which
                        // month is shown as the latest.
                        tvProfitlastmonth.setText(bean.getData().getDatas().get(0).getFenrum_amt()+"");
                        date=bean.getData().getDatas().get(0).getMonth()+"";
                        // the last two characters of the month value are the month number
                        month=date.substring(date.length()-2);
                        // For example, a month value ending in 05 gives the label 05月分润/元.
                        tvLastmonth.setText(month+"月分润/元");
                        Log.i("brouse","profitlist=3");
                        // The adapter gets the full list, including the first entry already shown
                        // in the header, and notifyDataSetChanged redraws every row.
                        adpater.setDatas(bean.getData().getDatas());
                        adpater.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterLinkFailed(String e) {
                // Failures are only logged; the screen keeps whatever it already shows.
                Log.i("brouse","profitlistfail="+e);
            }
        });
    }

    @OnClick({R.id.iv_finish, R.id.iv_myphoto,R.id.rlheader_image,R.id.iv_ruleofshare})
    public void onViewClicked(View view) {
        // iv_finish and rlheader_image share one case and both close the screen; iv_myphoto has
        // its own case, which does nothing.
        switch (view.getId()) {
            case R.id.iv_finish:
            case R.id.rlheader_image:
                finish();
                break;
            case R.id.iv_myphoto:
                break;
        }
    }
}
