/*
 * Shows a customer's monthly trading history, one row per entry, with a year-month heading and the
 * trade amount, reusing the team-trend row layout. Rows come from setDatas and are displayed in
 * the order given; no row is clickable.
 */
package com.dh.assistantdaoner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.SearchCustomerDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ZsCustomerDetailLAdapter extends RecyclerView.Adapter<ZsCustomerDetailLAdapter.ShareProfitView> {
    /**
     * Starts empty; setDatas replaces the reference without notifying, so the caller refreshes the
     * list.
     */
    private List<SearchCustomerDetailBean.DataBeanX.DataBean.TralistBean> datas = new ArrayList<>();

    public List<SearchCustomerDetailBean.DataBeanX.DataBean.TralistBean> getDatas() {
        return datas;
    }

    public void setDatas(List<SearchCustomerDetailBean.DataBeanX.DataBean.TralistBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ShareProfitView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zsteamtend, parent, false);

        ShareProfitView viewHolder = new ShareProfitView(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareProfitView holder, int position) {

            String s = datas.get(position).getMonth() + "";
            String year = s.substring(0, 4);
            // The year is the first four characters and the month the last two, so both yyyyMM and
            // yyyy-MM format to yyyy年MM月.
            String month = s.substring(s.length() - 2);
            holder.tv_date_zsteamtend.setText(year + "年" + month + "月");
            // The colour is set in code on every bind, using resources from the application
            // context.
            holder.tv_amt_zsteamtend.setTextColor(MyApplication.context.getResources().getColor(R.color.yellow));
            // Prefixed with the label 交易额/元; the amount is appended in its plain string form with
            // no number formatting.
            holder.tv_amt_zsteamtend.setText("交易额/元 " + datas.get(position).getTrademoney());


    }

    @Override
    public int getItemCount() {
        return getDatas().size();
    }


    class ShareProfitView extends RecyclerView.ViewHolder {
        private final TextView tv_date_zsteamtend;
        private final TextView tv_amt_zsteamtend;


        public ShareProfitView(View itemView) {

            super(itemView);
            tv_date_zsteamtend = (TextView) itemView.findViewById(R.id.tv_date_zsteamtend);
            tv_amt_zsteamtend = (TextView) itemView.findViewById(R.id.tv_amt_zsteamtend);

        }
    }
}
