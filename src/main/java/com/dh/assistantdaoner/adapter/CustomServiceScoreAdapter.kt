/*
 * Binds each entry of the second contact list into the same item_kefu layout that the phone rows
 * use. On every bind it turns that layout into a copy-button variant, and it reports taps on the
 * copy button to the listener.
 */
package com.dh.assistantdaoner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dh.assistantdaoner.R
import com.dh.assistantdaoner.bean.ScoreKefu
import com.dh.assistantdaoner.databinding.ItemKefuBinding
import com.drakeet.multitype.ItemViewBinder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CustomServiceScoreAdapter(private val listener: ItemClickListener):ItemViewBinder<ScoreKefu,CustomServiceScoreAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemKefuBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ScoreKefu) {
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ScoreKefu) {
        holder.bind(item)
        // These visibility and icon changes turn the shared item_kefu layout into this list's
        // variant, and they are applied again on every bind.
        holder.binding.root.findViewById<ImageView>(R.id.iv_go).visibility = View.GONE
        holder.binding.root.findViewById<QMUIRoundButton>(R.id.bt_copy).visibility = View.VISIBLE
        // Entries are numbered from 1 by adapter position, so the row at position 0 is titled with
        // 1.
        holder.binding.root.findViewById<TextView>(R.id.tv_title).text = "财务客服${holder.adapterPosition +1}：${item.moneyService}"
        holder.binding.root.findViewById<TextView>(R.id.tv_sub_title).text = "服务时间：${item.serviceTime}"
        holder.binding.root.findViewById<ImageView>(R.id.iv_logo).setImageResource(R.mipmap.icon_kefu_wechat)
        holder.binding.root.findViewById<QMUIRoundButton>(R.id.bt_copy).setOnClickListener {
            // Only the copy button is clickable in this list, and the index is read at tap time.
            listener.onClick(it,holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemKefuBinding>(LayoutInflater.from(parent.context), R.layout.item_kefu,parent,false)
        return ViewHolder(binding)
    }
}
