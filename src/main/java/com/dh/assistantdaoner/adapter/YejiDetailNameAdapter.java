/*
 * Shows a vertical list of agent names with one highlighted selection. The selected index is held
 * in mPosition, which starts at 0 and can be set from outside with setmPosition. Each click moves
 * the highlight, writes the clicked entry's name and id into the shared Constant.search_name and
 * Constant.search_id, and then calls the registered listener. The listener can therefore read
 * those fields as soon as it runs.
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
import com.dh.assistantdaoner.constant.Constant;

import java.util.ArrayList;
import java.util.List;

public class YejiDetailNameAdapter extends RecyclerView.Adapter<YejiDetailNameAdapter.NameViewHolder> {
    private List<AgentZsBean.DataBean.DatasBean> datas = new ArrayList<>();

    private OnNameListClickListener clicklistener;

    /**
     * Index of the highlighted row; the click handler treats -1 as no current highlight.
     */
    int mPosition = 0;

    public List<AgentZsBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<AgentZsBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    public void setNameListClicklistener(OnNameListClickListener clicklistener) {
        this.clicklistener = clicklistener;
    }

    @NonNull
    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yjdetail_name, parent, false);
        NameViewHolder viewHolder = new NameViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final NameViewHolder holder, final int position) {
        // Row 0 always shows the fixed label 总业绩 instead of its entry's user name, but clicking it
        // still copies entry 0's name and id into Constant.
        if (position == 0) {
            holder.tv_name.setText("总业绩");
        } else {
            holder.tv_name.setText(getDatas().get(position).getUser_name());
        }
        // The selected row is white with yellow text and the others are light grey with black
        // text. Both branches set colours because recycled holders keep old styling.
        if (position == mPosition) {
            holder.tv_name.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tv_name.setTextColor(MyApplication.context.getResources().getColor(R.color.yellow));
        } else {
            holder.tv_name.setBackgroundColor(Color.parseColor("#F7F7F7"));
            holder.tv_name.setTextColor(MyApplication.context.getResources().getColor(R.color.black));
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicking the row that is already selected skips the refresh. From -1, only the
                // new row is redrawn. Otherwise both rows are redrawn: notifyItemChanged only
                // schedules a rebind, so both rebind after mPosition has moved. For example, going
                // from 2 to 5 turns row 2 grey and row 5 white.
                if (mPosition != position) {
                    if (mPosition == position || mPosition == -1) {

                        if (mPosition == -1) {
                            mPosition = position;
                            notifyItemChanged(position);
                        }

                    } else {
                        notifyItemChanged(mPosition);
                        mPosition = position;
                        notifyItemChanged(position);
                    }
                }
                // The "" + prefix turns the name (even null) and the id into strings; Constant is
                // updated before the listener is called so it sees the new values.
                Constant.search_name = "" + getDatas().get(position).getUser_name();
                Constant.search_id = "" + getDatas().get(position).getId();
                clicklistener.onItemClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return getDatas().size();
    }

    /**
     * Does not notify; call it before the list is first bound, or refresh the list afterwards.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    class NameViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public NameViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.agentname_zs);
        }
    }

    public interface OnNameListClickListener {
        public void onItemClick(View view);
    }
}
