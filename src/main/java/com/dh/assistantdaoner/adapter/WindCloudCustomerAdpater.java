/*
 * Shows a ranked customer list with a name, an amount and a photo on each row. The top three
 * positions show a medal image in a medal container, and every later position hides the container
 * and shows its 1-based rank as text. The photo is loaded with Glide through the application
 * context.
 */
package com.dh.assistantdaoner.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.WindCloudCustomerBean;
import com.dh.assistantdaoner.view.ImageViewPlus;

import java.util.ArrayList;
import java.util.List;

public class WindCloudCustomerAdpater extends RecyclerView.Adapter<WindCloudCustomerAdpater.ShareProfitView> {
    /**
     * Rank comes only from list position, so the caller must pass records already sorted in rank
     * order.
     */
    private List<WindCloudCustomerBean.DataBean.DatasBean> datas=new ArrayList<>();
private OnMonthListClickListener itemClickListener;
    public List<WindCloudCustomerBean.DataBean.DatasBean> getDatas() {
        return datas;
    }
    public void setDatas(List<WindCloudCustomerBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    public void setItemClickListener(OnMonthListClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @NonNull
    @Override
    public ShareProfitView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.windcloudcustomeritem, parent, false);
        return new ShareProfitView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareProfitView holder,  int position) {
        // Both branches set the visibility of the medal image and the rank text. A recycled holder
        // that moves between a medal row and a numbered row therefore keeps no stale state.
        if (position<3){
            holder.rl_medal.setVisibility(View.VISIBLE);
            // The three cases differ only in the medal image resource; all of them hide the rank
            // text.
            switch (position){
                case 0:
                    //金牌
                    holder.ivmedal_fybcustomer.setVisibility(View.VISIBLE);
                    holder.ivmedal_fybcustomer.setImageResource(R.mipmap.icongoldmedal);
                    holder.tvmedal_fybcustomer.setVisibility(View.GONE);
                    break;
                case 1:
                    //银牌
                    holder.ivmedal_fybcustomer.setVisibility(View.VISIBLE);
                    holder.tvmedal_fybcustomer.setVisibility(View.GONE);
                    holder.ivmedal_fybcustomer.setImageResource(R.mipmap.iconslivermedal);
                    break;
                case 2:
                    //铜牌
                   holder.ivmedal_fybcustomer.setVisibility(View.VISIBLE);
                holder.tvmedal_fybcustomer.setVisibility(View.GONE);
                    holder.ivmedal_fybcustomer.setImageResource(R.mipmap.iconcumedal);
                    break;
            }
        }else {
           // The medal container is hidden here and the rank text set visible. At position 3 the
           // text reads "4".
           holder.rl_medal.setVisibility(View.GONE);
holder.ivmedal_fybcustomer.setVisibility(View.GONE);
            holder.tvmedal_fybcustomer.setVisibility(View.VISIBLE);
            holder.tvmedal_fybcustomer.setText(""+(position+1));
        }
        // Loading through the application context rather than the row's context ties the request
        // to the application's lifetime.
        Glide.with(MyApplication.context).load(datas.get(position).getPhoto_url()).into(holder.iv_fybcustomer);
        holder.tvname_fybcustomer.setText(""+datas.get(position).getUser_name());
        // Name and amount get the "" prefix, so a null shows as "null" and setText does not fail.
        holder.tvamt_fybcustomer.setText(""+datas.get(position).getNum());
    }

    @Override
    public int getItemCount() {
        Log.i("brouse","thistime"+getDatas().size());
        return getDatas().size();
    }


    /**
     * Caches the six row views at creation; the photo view is the project's ImageViewPlus type.
     */
    class ShareProfitView extends RecyclerView.ViewHolder{
        private final TextView tvmedal_fybcustomer;
        private final TextView tvamt_fybcustomer;
        private final ImageViewPlus iv_fybcustomer;
        private final TextView tvname_fybcustomer;
        private final ImageView ivmedal_fybcustomer;
        private final RelativeLayout rl_medal;

        public ShareProfitView(@NonNull View itemView) {
            super(itemView);
            tvmedal_fybcustomer =itemView.findViewById(R.id.tvmedal_fybcustomer);
            iv_fybcustomer =itemView.findViewById(R.id.iv_fybcustomer);
            tvname_fybcustomer =itemView.findViewById(R.id.tvname_fybcustomer);
            tvamt_fybcustomer =itemView.findViewById(R.id.tvamt_fybcustomer);
            ivmedal_fybcustomer =itemView.findViewById(R.id.ivmedal_fybcustomer);
            rl_medal =itemView.findViewById(R.id.rl_medal);
        }
    }
    /**
     * Callback type taking the clicked view and its position; setItemClickListener stores one.
     */
    public interface  OnMonthListClickListener{
        void onItemClick(View v, int position);
    }
}
