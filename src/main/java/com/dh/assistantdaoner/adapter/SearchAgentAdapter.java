/*
 * Lists agent search results by user name in a RecyclerView, using the item_searchagent layout.
 * Tapping a name passes the view, the user name and the id as a string to the registered
 * OnNameListClickListener. That listener is called without a null check, so it must be set before
 * any row can be tapped.
 */
package com.dh.assistantdaoner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.SearchAgentBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAgentAdapter extends RecyclerView.Adapter<SearchAgentAdapter.NameViewHolder> {

    private List<SearchAgentBean.DataBean.DatasBean> datas = new ArrayList<>();

    public List<SearchAgentBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    /**
     * Stores the list by reference without notifying, so the caller must refresh the view after
     * replacing the results.
     */
    public void setDatas(List<SearchAgentBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    private OnNameListClickListener clicklistener;

    public void setNameListClicklistener(OnNameListClickListener clicklistener) {
        this.clicklistener = clicklistener;
    }

    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchagent, parent, false);
        return new NameViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final NameViewHolder holder, final int position) {
        holder.tv_name.setText(datas.get(position).getUser_name());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is made a string with +"", so a null id reaches the listener as "null";
                // the position captured at bind time picks the record.
                clicklistener.onItemClick(view, datas.get(position).getUser_name(), datas.get(position).getId() + "");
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

    /**
     * Receives the tapped view, the display name and the id, which the adapter converts to a
     * string before the call.
     */
    public interface OnNameListClickListener {
        void onItemClick(View view, String name, String id);
    }
}
