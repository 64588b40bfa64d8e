/*
 * Binds withdrawal records into rows showing the amount, the order id, the creation time and a
 * status badge. Each record's status string picks the badge's text and colours. Taps on the row
 * body and on the copy view both go to one optional OnMyClickListener, which receives the tapped
 * view and the holder's current adapter position.
 */
package com.dh.assistantdaoner.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.WithDrawListBean;
import com.dh.assistantdaoner.utils.TimeUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class WithDrawListAdapter extends RecyclerView.Adapter<WithDrawListAdapter.ViewHolderLayout> {


    /**
     * Replaced wholesale by setmArrayList; getItemCount and binding read whichever list is set at
     * the time.
     */
    ArrayList<WithDrawListBean.DataDTO> mArrayList = new ArrayList<>();
    /**
     * Public and nullable; both click handlers check it before calling.
     */
    public OnMyClickListener listener;

    public ArrayList<WithDrawListBean.DataDTO> getmArrayList() {
        return mArrayList;
    }

    public void setmArrayList(ArrayList<WithDrawListBean.DataDTO> mArrayList) {
        this.mArrayList = mArrayList;
    }

    public OnMyClickListener getListener() {
        return listener;
    }

    public void setListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolderLayout onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list without attaching, so the item root's layout_width and
        // layout_height apply.
        View view = LayoutInflater.from(MyApplication.context).inflate(R.layout.item_withdraw,parent,false);
        ViewHolderLayout viewHolderLayout = new ViewHolderLayout(view);
        return viewHolderLayout;
    }

    @Override
    public void onBindViewHolder(ViewHolderLayout holder, final int position) {

        // The amount is always shown with a leading minus sign, since every row is a payout.
        WithDrawListBean.DataDTO dataDTO = mArrayList.get(position);
        holder.mTvMoney.setText("-"+dataDTO.getPay());
        holder.mTvBalance.setText("订单号："+dataDTO.getOrderId());
        // The time is formatted to minute precision with the pattern given here.
        holder.mTvTitme.setText(TimeUtils.longToString(dataDTO.getCreateTime(),"yyyy-MM-dd HH:mm"));
        // The position is read with getAdapterPosition at click time rather than taken from bind
        // time. A row that has moved since binding therefore reports its current index.
        holder.mLlMain.setOnClickListener(v -> {


            if (listener != null) {
                listener.onMyItemClick(v, holder.getAdapterPosition());
            }
        });
        // This handler uses the same callback as the row, so the listener tells the two apart by
        // the view it receives.
        holder.mTvCopy.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMyItemClick(v, holder.getAdapterPosition());
            }
        });
        // isEmpty treats null as empty, so a missing status shows as failed and the equals calls
        // below never run on null.
        if (StringUtils.isEmpty(dataDTO.getStatus())){
            holder.mState.setBackgroundColor(Color.parseColor("#FCEEC9"));
            holder.mState.setText("失败");
            holder.mState.setTextColor(Color.parseColor("#FC790A"));

        }else if (dataDTO.getStatus().equals("0")){
            holder.mState.setBackgroundColor(Color.parseColor("#EEF2FF"));
            holder.mState.setText("待到账");
            holder.mState.setTextColor(Color.parseColor("#4175FF"));

        }
        else if (dataDTO.getStatus().equals("1")){
            holder.mState.setBackgroundColor(Color.parseColor("#F1F1F1"));
            holder.mState.setText("已成功");
            holder.mState.setTextColor(Color.parseColor("#717171"));

        }else {
            holder.mState.setBackgroundColor(Color.parseColor("#FCEEC9"));
            holder.mState.setText("失败");
            holder.mState.setTextColor(Color.parseColor("#FC790A"));
        }
    }

    @Override
    public int getItemCount() {
        return mArrayList.size ();
    }
    /**
     * Static, so a holder keeps no reference to the adapter; it caches the row views once.
     */
    static class ViewHolderLayout extends RecyclerView.ViewHolder {
        // 界面布局

        TextView mTvBalance;
        TextView mTvTitme;
        TextView mTvMoney;
        RelativeLayout mLlMain;
        TextView mTvCopy;
        QMUIRoundButton mState;

        public ViewHolderLayout(View view) {
            super(view);
            mTvBalance = view.findViewById(R.id.balance_tv_balancemoney);
            mTvTitme = view.findViewById(R.id.balance_tv_time);
            mTvMoney = view.findViewById(R.id.balance_tv_money);
            mLlMain = view.findViewById(R.id.balance_ll_list);
            mTvCopy = view.findViewById(R.id.tv_copy);
            mState = view.findViewById(R.id.bt_state);


        }
    }
    /**
     * Callback for both clickable areas of a row.
     */
    public interface OnMyClickListener {
        void onMyItemClick(View v, int position);
    }
}
