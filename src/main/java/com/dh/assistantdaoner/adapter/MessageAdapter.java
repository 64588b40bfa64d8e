/*
 * Shows message records in a RecyclerView with a title, HTML-rendered content and a time label,
 * and opens MessageDetailsActivity for a tapped row. The list and the detail screen format the
 * same create time differently. The row passes the raw value to
 * TimeUtils.getDescriptionTimeFromTimestamp. The extra passes its string form to
 * MyUtils.stampToDate.
 */
package com.dh.assistantdaoner.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.activity.MessageDetailsActivity;
import com.dh.assistantdaoner.bean.MessageBean;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.NameViewHolder> {
    private List<MessageBean.DataBean.DatasBean> datas=new ArrayList<>();
    /**
     * Used only to start MessageDetailsActivity from a row tap.
     */
    private Context context;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public List<MessageBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    /**
     * Stores the list by reference without notifying, so the caller must refresh the view after
     * replacing it.
     */
    public void setDatas(List<MessageBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    private OnNameListClickListener clicklistener;

    public void setNameListClicklistener(OnNameListClickListener clicklistener){
        this.clicklistener=clicklistener;
    }

    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new NameViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final NameViewHolder holder, final int position) {
        holder.tv_title.setText(datas.get(position).getTitle());
        // Html.fromHtml turns the content's markup into styled text, so tags are not shown
        // literally in the row.
        holder.tv_secondtitle.setText(Html.fromHtml(datas.get(position).getContent()));
        holder.tv_time.setText(TimeUtils.getDescriptionTimeFromTimestamp(datas.get(position).getCreate_time()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content extra is the Spanned text converted with +"", which keeps the
                // characters but drops the styling, so the detail screen receives plain text; the
                // position captured at bind time selects the record.
                context.startActivity(new Intent(context, MessageDetailsActivity.class)
                        .putExtra("title",datas.get(position).getTitle())
                        .putExtra("time",MyUtils.stampToDate(datas.get(position).getCreate_time()+""))
                        .putExtra("content",(Html.fromHtml(datas.get(position).getContent())+"")));
            }
        });
    }

    @Override
    public int getItemCount() {
        return getDatas().size();
    }

    class NameViewHolder extends RecyclerView.ViewHolder {
        private  TextView tv_title;
        private  TextView tv_secondtitle;
        private  TextView tv_time;

        public NameViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_secondtitle = itemView.findViewById(R.id.tv_secondtitle);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnNameListClickListener {
        void onItemClick(View view, String name, String id);
    }
}
