/*
 * Shows team-growth entries, each a formatted date and a count of newly added members, in day or
 * month form depending on the shared Constant.datatypeagain flag. Rows come from setDatas, which
 * replaces the list without notifying, so the caller refreshes the view; rows have no click
 * handling.
 */
package com.dh.assistantdaoner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.ZsteamAddBean;
import com.dh.assistantdaoner.constant.Constant;

import java.util.ArrayList;
import java.util.List;

public class ZsteamtendAdapter extends RecyclerView.Adapter<ZsteamtendAdapter.ShareProfitView> {
    private List<ZsteamAddBean.DataBean.DatasBean> datas = new ArrayList<>();


    public List<ZsteamAddBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ZsteamAddBean.DataBean.DatasBean> datas) {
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

        // The flag is read on every bind; any value other than "day" takes the month branch, and a
        // null flag makes equals throw.
        if (Constant.datatypeagain.equals("day")) {
            String s = datas.get(position).getDay() + "";
            // Day values are read as yyyyMMdd: year from characters 0-4, month from 4-6, and day
            // from the last two characters.
            String year = s.substring(0, 4);
            String month = s.substring(4, 6);
            String day = s.substring(s.length() - 2);
            holder.tv_date_zsteamtend.setText(year + "年" + month + "月" + day + "日");

        }else{
            String s = datas.get(position).getMonth() + "";
            String year = s.substring(0, 4);
            // Month values are read as yyyyMM, so characters 4-6 hold the month.
            String month = s.substring(4, 6);
            holder.tv_date_zsteamtend.setText(year + "年" + month + "月");

        }

        // Both modes show the same 新增N人 text from the entry's new member count.
        holder.tv_amt_zsteamtend.setText("新增"+datas.get(position).getNew_age_num()+"人");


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
