/*
 * Binds customer records to rows of the item_customermanager layout for a RecyclerView, one row
 * per record. The caller supplies records through setDatas, and each bind and click reads them by
 * position. The global Constant.customer_action decides whether a row shows silent months or trade
 * amount. Tapping the call label opens a CustomDialog whose confirm button dials the number.
 * Tapping the row saves the customer id to shared preferences and starts WaterDetailsActivity with
 * the same id as an extra.
 */
package com.dh.assistantdaoner.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.activity.WaterDetailsActivity;
import com.dh.assistantdaoner.bean.CustomerDetailBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.dialog.CustomDialog;
import com.dh.assistantdaoner.utils.IntentUtil;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户列表
 */
public class CustomerDetailAdpater extends RecyclerView.Adapter<CustomerDetailAdpater.ShareProfitView> {
    /**
     * Backing list, read by position in every bind and click; it starts empty, so getItemCount
     * returns zero before any data arrives.
     */
    private List<CustomerDetailBean.DataBean.DatasBean> datas = new ArrayList<>();
    private OnMonthListClickListener itemClickListener;
    /**
     * Context passed to CustomDialog, the dialer intent and startActivity for
     * WaterDetailsActivity.
     */
    private Context context;

    public CustomerDetailAdpater(Context context) {
        this.context = context;
    }

    public List<CustomerDetailBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    /**
     * Stores the given list by reference and does not notify, so the caller must call
     * notifyDataSetChanged or a finer notify afterwards for rows to refresh; a null list makes
     * getItemCount throw.
     */
    public void setDatas(List<CustomerDetailBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    public void setItemClickListener(OnMonthListClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ShareProfitView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customermanager, parent, false);
        return new ShareProfitView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareProfitView holder, final int position) {
        // A phone number containing '*' is treated as masked and the call label is hidden; both
        // branches set visibility because recycled holders keep the previous row's state. A null
        // number becomes the string "null" here and keeps the label visible.
        if ((datas.get(position).getMan_tel() + "").contains("*")) {
            holder.mTvGoCall.setVisibility(View.GONE);
        }else {
            holder.mTvGoCall.setVisibility(View.VISIBLE);
        }
        holder.tv_customer1.setText(" 手机号码 : "+datas.get(position).getMan_tel());
        // Timestamps are made strings with +"" before formatting, so MyUtils.stampToDate always
        // receives text, even for numeric fields.
        holder.tv_customer2.setText(" 入网时间 : "+MyUtils.stampToDate(getDatas().get(position).getCreate_time()+""));
        holder.tv_customer3.setText(" 最后交易时间 : "+MyUtils.stampToDate(getDatas().get(position).getLast_trade_time()+""));
        // The mode comes from a shared static field, not from the record, so the screen must set
        // Constant.customer_action before binding; any value other than myteamcus_silent shows the
        // active icon and the trade amount.
        if (Constant.customer_action.equals("myteamcus_silent")){
            holder.tv_customer4.setText(" 沉默月数 : "+ getDatas().get(position).getLowmonth());
            holder.iv_customerimage1.setImageResource(R.mipmap.customer_slience);
        }else{
            holder.iv_customerimage1.setImageResource(R.mipmap.customer_active);
            holder.tv_customer4.setText(" 交易金额 : "+getDatas().get(position).getTrademoney());
        }
        // Only the exact string 10001 gives the 已达标 badge with yellow text; null or any other
        // value gives 未达标 with blue text. Colours and drawables are taken from the application
        // context, not the adapter's context.
        if (getDatas().get(position).getStandard() != null && getDatas().get(position).getStandard().equals("10001")) {
            holder.tv_customerstandard.setText("已达标");
            holder.tv_customerstandard.setTextColor(MyApplication.context.getResources().getColor(R.color.yellow));
            holder.tv_customerstandard.setBackground(MyApplication.context.getResources().getDrawable(R.mipmap.icon_standard));
        } else {
            holder.tv_customerstandard.setText("未达标");
            holder.tv_customerstandard.setTextColor(MyApplication.context.getResources().getColor(R.color.blue));
            holder.tv_customerstandard.setBackground(MyApplication.context.getResources().getDrawable(R.mipmap.icon_notstandard));
        }
        // The avatar text is the first character of the name; an empty name leaves it empty.
        String name=getDatas().get(position).getMan_name()+"";
        holder.tv_customername.setText(name);
        holder.iv_customerimage.setText(name.isEmpty() ? "" : name.substring(0, 1));
        holder.mTvGoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks the record whose name and number fill
                // the dialog.
                showPhone(datas.get(position).getMan_name(), datas.get(position).getMan_tel());
            }
        });
        holder.mLlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is written to shared preferences under sys_customer_id before the
                // activity starts, so later screens can read it without the extra; the extra
                // carries the same value as a string.
                LogUtils.e("Sys_customer_id",getDatas().get(position).getSys_customer_id());
                SharedPreferenceUtil.setSharedStringData(context,"sys_customer_id",getDatas().get(position).getSys_customer_id()+"");
                context.startActivity(new Intent(context, WaterDetailsActivity.class)
                        .putExtra("sys_customer_id",getDatas().get(position).getSys_customer_id()+""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so this line logs the size on every layout pass.
        Log.i("brouse", "thistime" + getDatas().size());
        return getDatas().size();
    }

    /**
     * Holds the most recent dialog; each showPhone call replaces it, and the LEFT branch dismisses
     * through this field.
     */
    private CustomDialog customDialog;

    /**
     * Shows the name and number with 取消 as the left button and 确定 as the right; LEFT only
     * dismisses, and RIGHT hands the number to IntentUtil.intentToDIAL.
     */
    private void showPhone(String name, final String phone) {
        customDialog = new CustomDialog(context);
        customDialog.show();
        customDialog.init(name, phone, "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case LEFT:
                        customDialog.dismiss();
                        break;
                    case RIGHT:
                        IntentUtil.intentToDIAL(context, phone);
                        break;
                }
            }
        });
    }

    public interface OnMonthListClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Caches the row's views once per inflated layout so binding needs no lookups;
     * iv_customerimage is a TextView holding the avatar character, and iv_customerimage1 is the
     * ImageView for the silent or active icon, found under tv_customeractive.
     */
    class ShareProfitView extends RecyclerView.ViewHolder {
        private final TextView tv_customer1;
        private final TextView tv_customer2;
        private final TextView tv_customer3;
        private final TextView tv_customer4;
        private final TextView tv_customername;
        private final TextView tv_customerstandard;
        private final TextView mTvGoCall;
        private final ImageView iv_customerimage1;
        private final TextView iv_customerimage;
        private final LinearLayout mLlLayout;

        public ShareProfitView(View itemView) {
            super(itemView);
            iv_customerimage = itemView.findViewById(R.id.iv_customerimage);
            iv_customerimage1 = itemView.findViewById(R.id.tv_customeractive);
            tv_customer1 = itemView.findViewById(R.id.tv_customer1);
            tv_customer2 = itemView.findViewById(R.id.tv_customer2);
            tv_customer3 = itemView.findViewById(R.id.tv_customer3);
            tv_customer4 = itemView.findViewById(R.id.tv_customer4);
            tv_customername = itemView.findViewById(R.id.tv_customername);
            tv_customerstandard = itemView.findViewById(R.id.tv_customerstandard);
            mTvGoCall = itemView.findViewById(R.id.customer_tv_gocall);
            mLlLayout = itemView.findViewById(R.id.customer_ll_layout);
        }
    }


}
