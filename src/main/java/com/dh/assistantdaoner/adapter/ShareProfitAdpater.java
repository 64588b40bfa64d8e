/*
 * Fills a profit list from a backend list whose first record is never shown. getItemCount reports
 * one row fewer than the list, and onBindViewHolder reads the record at position + 1, so row 0
 * shows record 1. Each month value is split into year and month text.
 */
package com.dh.assistantdaoner.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.ShareProfitBean;

import java.util.ArrayList;
import java.util.List;

public class ShareProfitAdpater extends RecyclerView.Adapter <ShareProfitAdpater.ShareProfitView>{
    /**
     * Starts empty, so getItemCount returns 0 until setDatas supplies a list.
     */
    private List<ShareProfitBean.DataBean.DatasBean> datas = new ArrayList<>();
    /**
     * Scratch fields that each bind overwrites; they carry no state from one row to the next.
     */
    String date,year,month;

    public List<ShareProfitBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ShareProfitBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    @Override
    public ShareProfitView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profitlist, parent, false);
        return new ShareProfitView(view);
    }
    @Override
    public void onBindViewHolder(ShareProfitView holder, int position) {
        //组装后台返回的数据时间，第一条数据跳过
      if ((position+1)<datas.size()){
          date=""+getDatas().get(position+1).getMonth();   //201906
          // Takes the first four characters as the year and the last two as the month, so the
          // month value must print with at least four characters.
          year=date.substring(0,4);
          month=date.substring(date.length()-2);
          holder.tv_profitlistmonth.setText(year+"年"+month+"月");
holder.tv_profitlistamt.setText(""+getDatas().get(position+1).getFenrum_amt());
      }
    }

    @Override
    public int getItemCount() {
        Log.i("brouse","thistime"+getDatas().size());
//第一条数据不显示，条目数减一
        if (datas.size()-1>0){
            return datas.size()-1;
        }
        return 0;
    }

    class ShareProfitView extends RecyclerView.ViewHolder {
        TextView tv_profitlistmonth,tv_profitlistamt;
        public ShareProfitView(View itemView) {
            super(itemView);
            tv_profitlistmonth = (TextView) itemView.findViewById(R.id.tv_profitlistmonth);
            tv_profitlistamt = (TextView) itemView.findViewById(R.id.profitlistamt);
        }
    }
}
