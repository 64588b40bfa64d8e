/*
 * Binds one performance summary row per entry, either per day or per month depending on the shared
 * Constant.datatype flag, showing a formatted date heading and six amounts. The hosting screen
 * supplies rows through setDatas and a listener through setClickListener. In day mode the extra
 * text view forwards the row's agent id and a dash-separated date to that listener. Both the mode
 * and the data are read only at bind time.
 */
package com.dh.assistantdaoner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.YjxqDayBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class YejiDetailContentAdapter extends RecyclerView.Adapter<YejiDetailContentAdapter.NameViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before setDatas runs; setDatas swaps the
     * reference without calling any notify method, so the caller refreshes the list afterwards.
     */
    private List<YjxqDayBean.DataBean.DatasBean> datas = new ArrayList<>();
    private OnContentListClickListener clickListener;

    public List<YjxqDayBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<YjxqDayBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }
    //设置接口的方法

    public void setClickListener(OnContentListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yjdetail_content, parent, false);
        NameViewHolder viewHolder = new NameViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final NameViewHolder holder, final int position) {
        try {
            // Constant.datatype is read on every bind, so changing it affects only rows bound
            // afterwards; any value other than "day" takes the month branch.
            if (Constant.datatype.equals("day")) {
                String now;
                String s = datas.get(position).getDay() + "";
                // The day value is read as eight digits yyyyMMdd: characters 0-4, 4-6 and 6-8 give
                // year, month and day, joined with 年, 月 and 日. A shorter value makes substring
                // throw, which ends binding in the catch below.
                now = s.substring(0, 4) + "年" + s.substring(4, 6) + "月" + s.substring(6, 8) + "日";
                holder.tv_name.setText(now);
                // Builds the same digits as yyyy-MM-dd; this is the date string handed to the
                // listener.
                final String dataliushui = s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);

                holder.tv_amt_today.setVisibility(View.VISIBLE);
                holder.tv_amt_today.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the agent id at click time, using the position captured when
                        // the row was bound; clickListener has to be set before the user taps.
                        clickListener.onItemClick(v, datas.get(position).getRef_agent_id(), dataliushui);

                    }
                });
            } else {
                String s = datas.get(position).getMonth() + "";
                // Month values are read as yyyyMM, using the first six characters.
                String now = s.substring(0, 4) + "年" + s.substring(4, 6) + "月";
                holder.tv_name.setText(now);
                // INVISIBLE rather than GONE keeps the row's layout the same in month mode.
                holder.tv_amt_today.setVisibility(View.INVISIBLE);

            }


            // Each amount is parsed with Double.valueOf and formatted by MyUtils.double2Str. A
            // value that does not parse throws NumberFormatException, and the catch ends binding
            // there. Because holders are recycled, that view and the later amount views keep the
            // text from their previous row.
            holder.tv_all.setText(MyUtils.double2Str(Double.valueOf(datas.get(position).getAll_amt())) + "");
            holder.tv_allt0.setText(MyUtils.double2Str(Double.valueOf(datas.get(position).getAll_amt_T0())) + "");
            holder.tv_allt1.setText(MyUtils.double2Str(Double.valueOf(datas.get(position).getAll_amt_T1())) + "");
            holder.tv_allzs.setText(MyUtils.double2Str(Double.valueOf(datas.get(position).getPerson_amt())) + "");
            holder.tv_allzst0.setText(MyUtils.double2Str(Double.valueOf(datas.get(position).getPerson_amt_T0())) + "");
            holder.tv_allzst1.setText(MyUtils.double2Str(Double.valueOf(datas.get(position).getPerson_amt_T1())) + "");

        } catch (Exception e) {
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class NameViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_all, tv_allt0, tv_allt1, tv_allzs, tv_allzst0, tv_allzst1, tv_amt_today;

        public NameViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.content_monthtv);
            tv_all = (TextView) itemView.findViewById(R.id.tv_amtall_yejicontent);
            tv_allt0 = (TextView) itemView.findViewById(R.id.tv_amtallt0_yejicontent);
            tv_allt1 = (TextView) itemView.findViewById(R.id.tv_amtallt1_yejicontent);

            tv_allzs = (TextView) itemView.findViewById(R.id.tv_amtzsall_yejicontent);
            tv_allzst0 = (TextView) itemView.findViewById(R.id.tv_amtzsallt0_yejicontent);
            tv_allzst1 = (TextView) itemView.findViewById(R.id.tv_amtzsallt1_yejicontent);
            tv_amt_today = (TextView) itemView.findViewById(R.id.content_checklstv);

        }
    }

    /**
     * Receives the clicked view, the row's ref agent id and the yyyy-MM-dd date.
     */
    public interface OnContentListClickListener {
        public void onItemClick(View view, int id, String date);
    }


}
