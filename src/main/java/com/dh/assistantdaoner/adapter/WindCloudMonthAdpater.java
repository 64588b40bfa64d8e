/*
 * Shows a row of months where one item is highlighted as selected. A month string's last two
 * characters give the month label. When that label is "01", its first four characters are shown as
 * a year marker. Tapping a month moves the highlight: both the old and the new position are
 * re-bound through notifyItemChanged. Then the registered listener is told which position was
 * tapped.
 */
package com.dh.assistantdaoner.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;

import java.util.ArrayList;
import java.util.List;

public class WindCloudMonthAdpater extends RecyclerView.Adapter<WindCloudMonthAdpater.ShareProfitView> {
    private List<String> datas=new ArrayList<>();
private OnMonthListClickListener itemClickListener;
    public List<String> getDatas() {
        return datas;
    }
    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public void setItemClickListener(OnMonthListClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @NonNull
    @Override
    public ShareProfitView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.windcloudmonthitem, parent, false);
        return new ShareProfitView(view);
    }
//当前选中项索引
int mPosition=5;
    /**
     * Styling is chosen from mPosition on every bind, so after notifyItemChanged a re-bound row
     * takes the highlighted or plain look.
     */
    @Override
    public void onBindViewHolder(@NonNull ShareProfitView holder, final int position) {

//通过索引来判断样式处理
        if(position==mPosition){
           holder.tv_fybbottomline.setBackgroundResource(R.drawable.bg_yellow_line);
           holder.tv_fybmonth.setTextColor(MyApplication.context.getResources().getColor(R.color.black));
        }else {
            holder.tv_fybbottomline.setBackgroundColor(MyApplication.context.getResources().getColor(R.color.white));
            holder.tv_fybmonth.setTextColor(MyApplication.context.getResources().getColor(R.color.color_9b9b9b));

        }
        // Any month other than "01" hides the year with INVISIBLE, not GONE, so it still takes its
        // space and all month labels stay aligned.
        String s1 = datas.get(position);
        if (s1.substring(s1.length() - 2).equals("01")){
            holder.tv_fybyear.setVisibility(View.VISIBLE);
            holder.tv_fybyear.setText(""+ s1.substring(0, 4));
            holder.tv_fybmonth.setText(s1.substring(s1.length() - 2)+"月");
        }else {
            holder.tv_fybyear.setVisibility(View.INVISIBLE);
            holder.tv_fybmonth.setText(s1.substring(s1.length() - 2)+"月");

        }
        // The click handler uses the position from the last bind. Selected-row styling changes
        // only through notifyItemChanged, which re-runs this bind for the affected rows.
        holder.tv_fybmonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

//重新设置新的索引
                if (mPosition!=position){


//同一个不同于本次索引，并且原索引大于-1，那么刷新本次点击以及原来位置的条目，并记录本次的索引
                if (mPosition != position && mPosition != -1) {
                    //更新原来选中的位置
                    notifyItemChanged(mPosition);
                    //更新当前选中的位置
                    mPosition = position;
                    // For example, with 5 selected and position 2 tapped, row 5 is refreshed to
                    // the plain look and row 2 to the highlight.
                    notifyItemChanged(position);

                }
                //索引等于-1，只需要重新赋值
                else if (mPosition == -1) {
                    mPosition = position;
                    notifyItemChanged(position);

                }
            }

                // Runs on every tap, including a tap on the item that is already selected.
                // setItemClickListener must have been called before any month is tapped, since
                // there is no null check here.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.i("brouse","thistime"+getDatas().size());
        return getDatas().size();
    }


    class ShareProfitView extends RecyclerView.ViewHolder{
        TextView tv_fybyear,tv_fybmonth,tv_fybbottomline;

        public ShareProfitView(@NonNull View itemView) {
            super(itemView);
            tv_fybyear =itemView.findViewById(R.id.tv_fybyear);
            tv_fybmonth =itemView.findViewById(R.id.tv_fybmonth);
            tv_fybbottomline =itemView.findViewById(R.id.tv_fybbottomline);
        }
    }
    /**
     * Receives the tapped month view and its position in the list.
     */
    public interface  OnMonthListClickListener{
        void onItemClick(View v, int position);
    }
}
