/*
 * Lists direct team members with avatar, name, phone, ID card number, bank card number and direct
 * member count, and offers a call action on each row. Tapping the call view opens a CustomDialog
 * with the member's name and phone. Its left button dismisses it, and its right button passes the
 * phone to IntentUtil.intentToDIAL using the context given to the constructor. Avatars load
 * through Glide with the application context rather than that constructor context.
 */
package com.dh.assistantdaoner.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.ZsteamBean;
import com.dh.assistantdaoner.dialog.CustomDialog;
import com.dh.assistantdaoner.utils.IntentUtil;
import com.dh.assistantdaoner.view.ImageViewPlus;

import java.util.ArrayList;
import java.util.List;

public class ZsteammemberAdapter extends RecyclerView.Adapter<ZsteammemberAdapter.ShareProfitView> {
    private List<ZsteamBean.DataBean.DatasBean> datas = new ArrayList<>();
    /**
     * Holds the most recently opened dialog; each tap on a call view replaces it with a new one.
     */
    private CustomDialog customDialog;
    /**
     * Context from the constructor, used to create the dialog and passed to
     * IntentUtil.intentToDIAL.
     */
    private Context context;

    public ZsteammemberAdapter(Context context) {
        this.context = context;
    }

    public List<ZsteamBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ZsteamBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ShareProfitView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zsteam, parent, false);
        ZsteammemberAdapter.ShareProfitView viewHolder = new ZsteammemberAdapter.ShareProfitView(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ZsteammemberAdapter.ShareProfitView holder, final int position) {

        // Glide is bound to MyApplication.context, so the image request is tied to the
        // application's lifetime rather than to the hosting screen.
        Glide.with(MyApplication.context).load(datas.get(position).getPhoto_url()).into(holder.ivheader);
        // String concatenation shows "null" when a value is missing; the labelled lines below
        // build their text the same way.
        holder.nametextview.setText(datas.get(position).getUser_name() + "");
        holder.tv_telnum_zsteamlist.setText(" 手机号码: " + datas.get(position).getBank_tel());
        holder.tv_idnum_zsteamlist.setText(" 身份证号: " + datas.get(position).getMan_id_card());
        holder.tv_banknum_zsteamlist.setText(" 银行卡号: " + datas.get(position).getBank_card_code());
        holder.tv_amtzs_zsteamlist.setText(" 直属团队成员: " + datas.get(position).getTotal());
        holder.mTvGoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the name and phone at tap time, using the position captured when the row
                // was bound.
                showPhone(datas.get(position).getUser_name(), datas.get(position).getBank_tel());
            }
        });
    }

    private void showPhone(String name, final String phone) {
        customDialog = new CustomDialog(context);
        // show runs before init, so the dialog appears first and is then given its texts and the
        // 取消 and 确定 buttons.
        customDialog.show();
        customDialog.init(name, phone, "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                // Only LEFT dismisses the dialog here; RIGHT hands the phone number on without
                // calling dismiss.
                switch (type) {
                    case LEFT:
                        customDialog.dismiss();
                        break;
                    case RIGHT:
                        IntentUtil.intentToDIAL(context, phone);
                        break;
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Logs the size under the tag brouse on every call.
        Log.i("brouse", "thistime" + getDatas().size());

        return getDatas().size();
    }

    class ShareProfitView extends RecyclerView.ViewHolder {
        private final ImageViewPlus ivheader;
        private final TextView nametextview, tv_telnum_zsteamlist, tv_idnum_zsteamlist, tv_banknum_zsteamlist, tv_amtzs_zsteamlist, mTvGoCall;


        public ShareProfitView(View itemView) {

            super(itemView);
            ivheader = (ImageViewPlus) itemView.findViewById(R.id.iv_headzsteamlist);
            nametextview = (TextView) itemView.findViewById(R.id.tv_namezsteamlist);
            tv_telnum_zsteamlist = (TextView) itemView.findViewById(R.id.tv_telnum_zsteamlist);
            tv_idnum_zsteamlist = (TextView) itemView.findViewById(R.id.tv_idnum_zsteamlist);
            tv_banknum_zsteamlist = (TextView) itemView.findViewById(R.id.tv_banknum_zsteamlist);
            tv_amtzs_zsteamlist = (TextView) itemView.findViewById(R.id.tv_amtzs_zsteamlist);
            // Assigned without a cast, relying on the generic return type of findViewById.
            mTvGoCall = itemView.findViewById(R.id.tv_gocall);

        }
    }
}
