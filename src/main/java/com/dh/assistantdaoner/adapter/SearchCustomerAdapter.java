/*
 * Lists customer search results by name in a RecyclerView, reusing the agent search row layout and
 * its tv_searchagentname view. A tap passes the customer name and sys_customer_id to the
 * registered OnNameListClickListener, with the id made a string via +"". The listener is called
 * without a null check, so it must be set before any row can be tapped.
 */
package com.dh.assistantdaoner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.SearchCustomerBean;

import java.util.ArrayList;
import java.util.List;

public class SearchCustomerAdapter extends RecyclerView.Adapter<SearchCustomerAdapter.NameViewHolder> {

    private List<SearchCustomerBean.DataBean.DatasBean> datas = new ArrayList<>();

    public List<SearchCustomerBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    /**
     * Stores the list by reference without notifying, so the caller must refresh the view after
     * replacing the results.
     */
    public void setDatas(List<SearchCustomerBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    private OnNameListClickListener clicklistener;

    public void setNameListClicklistener(OnNameListClickListener clicklistener) {
        this.clicklistener = clicklistener;
    }

    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares item_searchagent with SearchAgentAdapter, so a change to that layout or its
        // tv_searchagentname id affects both lists.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchagent, parent, false);
        return new NameViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final NameViewHolder holder, final int position) {
        holder.tv_name.setText(datas.get(position).getMan_name());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends sys_customer_id as the id argument, so the receiver gets the customer key;
                // a null value arrives as the string "null".
                clicklistener.onItemClick(view, datas.get(position).getMan_name(), datas.get(position).getSys_customer_id() + "");
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class NameViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public NameViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_searchagentname);
        }
    }

    public interface OnNameListClickListener {
        void onItemClick(View view, String name, String id);
    }
}
