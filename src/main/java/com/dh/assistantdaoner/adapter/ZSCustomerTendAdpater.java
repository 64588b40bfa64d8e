/*
 * Lists customer-growth entries, each shown as a formatted date and a count of new customers, in
 * either day or month form. The action string picks the form: the default "newzsshrwd" reads each
 * entry's day, and any other value set through setAction reads its month. Rows come from setDatas,
 * which replaces the list without notifying, so the caller refreshes the view.
 */
package com.dh.assistantdaoner.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.ZsCustomerTendBean;

import java.util.ArrayList;
import java.util.List;

public class ZSCustomerTendAdpater extends RecyclerView.Adapter<ZSCustomerTendAdpater.ShareProfitView> {
    private OnMonthListClickListener itemClickListener;
    private List<ZsCustomerTendBean.DataBean.DatasBean> datas = new ArrayList<>();
    /**
     * Default selects day mode; binding calls equals on this value, so setAction must not be given
     * null.
     */
    private String action="newzsshrwd";

    public List<ZsCustomerTendBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ZsCustomerTendBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    public void setItemClickListener(OnMonthListClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @NonNull
    @Override
    public ShareProfitView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zscustomertend, parent, false);
        ShareProfitView viewHolder = new ShareProfitView(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareProfitView holder, final int position) {
        if(action.equals("newzsshrwd")){
            String s = datas.get(position).getDay() + "";
            String year = s.substring(0, 4);
            // Day values are read as yyyy-MM-dd: year from characters 0-4, month from 5-7
            // (skipping the separator at index 4), and day from the last two characters.
            String month = s.substring(5, 7);
            String day = s.substring(s.length() - 2);
            holder.tv_zscustomertenddata.setText(year + "年" + month + "月" + day + "日");
            // Shown as 新增N户, where N is the entry's new customer count.
            holder.tv_zscustomertendamt.setText("新增"+datas.get(position).getNew_per_cus_num()+"户");

        }else{
            String s = datas.get(position).getMonth() + "";
            String year = s.substring(0, 4);
            // The month comes from the last two characters, so both yyyyMM and yyyy-MM produce the
            // same heading.
            String month = s.substring(s.length() - 2);
            holder.tv_zscustomertenddata.setText(year + "年" + month + "月");
            holder.tv_zscustomertendamt.setText("新增"+datas.get(position).getNew_per_cus_num()+"户");

        }


    }


    @Override
    public int getItemCount() {
        // Logs the size under the tag brouse on every call, and RecyclerView calls this often.
        Log.i("brouse", "thistime" + getDatas().size());
        return getDatas().size();
    }

    class ShareProfitView extends RecyclerView.ViewHolder {
        private TextView tv_zscustomertenddata, tv_zscustomertendamt;

        public ShareProfitView(View itemView) {

            super(itemView);
            tv_zscustomertenddata = (TextView) itemView.findViewById(R.id.tv_zscustomertenddata);
            tv_zscustomertendamt = (TextView) itemView.findViewById(R.id.tv_zscustomertendamt);


        }
    }

    public interface OnMonthListClickListener {
        public void onItemClick(View view, int position);
    }

}
