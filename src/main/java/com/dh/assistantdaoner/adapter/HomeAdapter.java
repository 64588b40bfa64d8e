/*
 * Binds each hot-topic bean to a reused row view, formatting its creation time as a date and
 * loading its image rounded through GlideUtils. The adapter holds the caller's list by reference,
 * so changes to that list show up after a notify call.
 */
package com.dh.assistantdaoner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.HotTopBean;
import com.dh.assistantdaoner.tools.GlideUtils;
import com.dh.assistantdaoner.utils.TimeUtils;

import java.util.ArrayList;

/**
 * Hot topic rows of the home list: title, date and a rounded image.
 */
public class HomeAdapter extends BaseAdapter {

    /**
     * Must not be null, since getCount reads its size.
     */
    private ArrayList<HotTopBean.DataBeans> mList;
    private Context mContext;

    public HomeAdapter(ArrayList<HotTopBean.DataBeans> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * Replaces the list without notifying, so a notify call must follow.
     */
    public void setListDate(ArrayList<HotTopBean.DataBeans> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is given. A recycled row is rebound in full
        // below, so no stale title, date or image stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hottopic, parent, false);
        }
        HotTopBean.DataBeans bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.longToString(bean.getCreate_time(), "yyyy-MM-dd"));
        GlideUtils.loadRound(mContext, bean.getImg_url(), (ImageView) convertView.findViewById(R.id.iv_hottopic));
        return convertView;
    }
}
