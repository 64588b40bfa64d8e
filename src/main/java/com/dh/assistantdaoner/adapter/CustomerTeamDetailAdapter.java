/*
 * Lists per-period counts of newly added customers for a RecyclerView, one row per record with a
 * formatted date and a 新增N户 label. The action field picks the date form. The default newtdshrwd
 * shows year, month and day. Any other value set through setAction shows year and month only.
 */
package com.dh.assistantdaoner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.TeamCustomerTendBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerTeamDetailAdapter extends RecyclerView.Adapter<CustomerTeamDetailAdapter.NameViewHolder> {
    private List<TeamCustomerTendBean.DataBean.DatasBean> datas=new ArrayList<>();

    public List<TeamCustomerTendBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    /**
     * Stores the list by reference without notifying, so the caller must refresh the view after
     * replacing it.
     */
    public void setDatas(List<TeamCustomerTendBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }
    private String action="newtdshrwd";

    public void setAction(String action) {
        this.action = action;
    }

    private OnNameListClickListener clicklistener;

    public void setNameListClicklistener(OnNameListClickListener clicklistener){
        this.clicklistener=clicklistener;
    }

    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zsteamtend, parent, false);
        return new NameViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final NameViewHolder holder, final int position) {
        // In day mode characters 0-3 become the year, 5-6 the month and the last two the day, so a
        // yyyy-MM-dd string yields yyyy年MM月dd日; a string shorter than 7 characters makes substring
        // throw.
        if(action.equals("newtdshrwd")){
            // 日期形如 yyyy-MM-dd，显示到日
            String daystr=datas.get(position).getDay()+"";
            String year=daystr.substring(0,4);
            String month=daystr.substring(5,7);
            String day=daystr.substring(daystr.length()-2);
            holder.tv_date_zsteamtend.setText(year+"年"+month+"月"+day+"日");
        }else {
            // Month mode expects a yyyy-MM form, with characters 0-3 and 5-6 giving 年 and 月; a
            // null month becomes the four-character string "null", too short for substring(5,7).
            String monthstr=datas.get(position).getMonth()+"";
            String year=monthstr.substring(0,4);
            String month=monthstr.substring(5,7);
            holder.tv_date_zsteamtend.setText(year+"年"+month+"月");
        }
        // A null count is shown as the text "null" between 新增 and 户.
        holder.tv_amt_zsteamtend.setText("新增"+datas.get(position).getNew_cus_num()+"户");
    }

    @Override
    public int getItemCount() {
        return getDatas().size();
    }

    class NameViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_date_zsteamtend;
        private TextView tv_amt_zsteamtend;
        public NameViewHolder(View itemView) {
            super(itemView);
            tv_date_zsteamtend = itemView.findViewById(R.id.tv_date_zsteamtend);
            tv_amt_zsteamtend = itemView.findViewById(R.id.tv_amt_zsteamtend);
        }
    }

    public interface OnNameListClickListener {
        void onItemClick(View view, String name, String id);
    }
}
