/*
 * Shows a selectable list of names for a RecyclerView. The row at mPosition is drawn with a white
 * background and yellow text, and every other row with light grey and black. A tap moves the
 * highlight by refreshing the old and new rows. It then passes the row's user name and id, both as
 * strings, to the registered OnNameListClickListener.
 */
package com.dh.assistantdaoner.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.AgentZsBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailNameAdapter extends RecyclerView.Adapter<CustomerDetailNameAdapter.NameViewHolder> {
    private List<AgentZsBean.DataBean.DatasBean> datas=new ArrayList<>();

    public List<AgentZsBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<AgentZsBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    private OnNameListClickListener clicklistener;
    /**
     * Index of the highlighted row: 0 highlights the first row by default, and -1 means no row is
     * highlighted.
     */
    int mPosition=0;

    public void setNameListClicklistener(OnNameListClickListener clicklistener){
        this.clicklistener=clicklistener;
    }
    /**
     * Sets the highlight without refreshing any rows, so the caller must notify the adapter for
     * the change to show.
     */
    public void setmPosition(int Position){
        this.mPosition=Position;
    }

    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yjdetail_name, parent, false);
        return new NameViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final NameViewHolder holder, final int position) {
        if (position==0){
            holder.tv_name.setText(getDatas().get(position).getUser_name());
        }else {
            holder.tv_name.setText(getDatas().get(position).getUser_name());
        }
        // Both branches set background and colour because recycled holders keep the previous row's
        // styling.
        if (position==mPosition){
            holder.tv_name.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tv_name.setTextColor(MyApplication.context.getResources().getColor(R.color.yellow));

        }else {
            holder.tv_name.setBackgroundColor(Color.parseColor("#F7F7F7"));
            holder.tv_name.setTextColor(MyApplication.context.getResources().getColor(R.color.black));
        }


        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked case: with mPosition 2 and a tap on row 5, row 2 is refreshed and rebinds
                // grey, mPosition becomes 5, and row 5 rebinds white with yellow text. With
                // mPosition -1 only the tapped row is refreshed, since there is no old highlight
                // to clear.
                if (mPosition == position) {
                    notifyItemChanged(position);
                } else if (mPosition != position && mPosition != -1) {
                    notifyItemChanged(mPosition);
                    mPosition = position;
                    notifyItemChanged(position);
                } else if (mPosition == -1) {
                    mPosition = position;
                    notifyItemChanged(position);//刷新被点击的Item
                }
                // Both values pass through +"", so a null name or id reaches the listener as
                // "null"; the listener is called without a null check, so it must be set before
                // any tap.
                String name = getDatas().get(position).getUser_name() + "";
                String id = getDatas().get(position).getId() +"";
                clicklistener.onItemClick(view, name, id);
            }
        });

    }

    @Override
    public int getItemCount() {
        return getDatas().size();
    }

    class NameViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public NameViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.agentname_zs);
        }
    }

    public interface OnNameListClickListener {
        void onItemClick(View view, String name, String id);
    }
}
