/*
 * Shows one transaction per row, binding each field of a record into a detail card. The record's
 * trade type code is turned into a readable label before display, and its creation time goes
 * through MyUtils.stampToDate. The row count is the full list size, with no records skipped.
 */
package com.dh.assistantdaoner.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.ChecklsTodayBean;
import com.dh.assistantdaoner.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class TodaylsAdpater extends RecyclerView.Adapter<TodaylsAdpater.ShareProfitView>{
    /**
     * Starts empty, so nothing is drawn until setDatas supplies records. setDatas stores the
     * caller's list itself, and getDatas hands back that same reference.
     */
    private List<ChecklsTodayBean.DataBean.DatasBean> datas = new ArrayList<>();

    public List<ChecklsTodayBean.DataBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ChecklsTodayBean.DataBean.DatasBean> datas) {
        this.datas = datas;
    }

    @Override
    public ShareProfitView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_liushuidetail, parent, false);
        return new ShareProfitView(view);
    }
    @Override
    public void onBindViewHolder(ShareProfitView holder, int position) {
        // Prefixing "" turns the code into a String; a null code becomes the text "null", so
        // equals below cannot throw. The four known codes get labels, and any other code is shown
        // as it came.
        String s=""+datas.get(position).getTrade_type();
        if (s.equals("T0")){
            s="t0交易";
        }else if (s.equals("T1")){
            s="t1交易";
        }else if (s.equals("qp")){
            s="快捷交易";
        }else if (s.equals("qrT1")){
            s="二维码交易";
        }
        holder.tv_tradetpye.setText(s);
        // Each field gets the same "" prefix, so numbers and nulls both become text before
        // setText.
        holder.tv_posnum.setText(""+datas.get(position).getPossno());
        holder.tv_tradecardnum.setText(""+datas.get(position).getAcc_no());
        holder.tv_name.setText(""+datas.get(position).getMan_name());
        holder.tv_ordernum.setText(""+datas.get(position).getSys_trade_no());
        holder.tv_customerrate.setText(""+datas.get(position).getUser_fee_formula());
        holder.tv_trademoneyamt.setText(""+datas.get(position).getTotal_amt());
        holder.tv_tradepayamt.setText(""+datas.get(position).getTotal_fee_amt());
        holder.tv_tixianpayamt.setText(""+datas.get(position).getUser_tixian_fee());
        holder.tv_accountmoneyamt.setText(""+datas.get(position).getDaifu_amt());
        holder.tv_telnum.setText(""+datas.get(position).getMan_tel());
        // The creation time is passed to stampToDate as a string, and whatever it returns fills
        // the trade time view.
        String s1 = MyUtils.stampToDate(""+datas.get(position).getCreate_time());
        holder.tv_tradetime.setText(""+s1);
    }

    @Override
    public int getItemCount() {
        Log.i("brouse","thistime"+getDatas().size());
        // One row per record, with no header or skipped entries.
        return getDatas().size();
    }

    /**
     * Looks up all twelve field views once per inflated row, so binding only sets text and does no
     * view searches.
     */
    class ShareProfitView extends RecyclerView.ViewHolder {
        TextView tv_tradetpye,tv_posnum,tv_tradecardnum,tv_name,tv_ordernum,tv_customerrate,tv_trademoneyamt,
                tv_tradepayamt,tv_tixianpayamt,tv_accountmoneyamt,tv_telnum,tv_tradetime;
        public ShareProfitView(View itemView) {
            super(itemView);
            tv_tradetpye = (TextView) itemView.findViewById(R.id.tv_tradetpye);
            tv_posnum = (TextView) itemView.findViewById(R.id.tv_posnum);
            tv_tradecardnum = (TextView) itemView.findViewById(R.id.tv_tradecardnum);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_ordernum = (TextView) itemView.findViewById(R.id.tv_ordernum);
            tv_customerrate = (TextView) itemView.findViewById(R.id.tv_customerrate);
            tv_trademoneyamt = (TextView) itemView.findViewById(R.id.tv_trademoneyamt);
            tv_tradepayamt = (TextView) itemView.findViewById(R.id.tv_tradepayamt);
            tv_tixianpayamt = (TextView) itemView.findViewById(R.id.tv_tixianpayamt);
            tv_accountmoneyamt = (TextView) itemView.findViewById(R.id.tv_accountmoneyamt);
            tv_telnum = (TextView) itemView.findViewById(R.id.tv_telnum);
            tv_tradetime = (TextView) itemView.findViewById(R.id.tv_tradetime);
        }
    }
}
