/*
 * Binds each phone-contact row into the shared item_kefu layout, writing the number and the
 * service time into the text views by id. Taps on the row root are reported to the listener that
 * the activity supplies.
 */
package com.dh.assistantdaoner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dh.assistantdaoner.R
import com.dh.assistantdaoner.bean.PosKefu
import com.dh.assistantdaoner.databinding.ItemKefuBinding
import com.drakeet.multitype.ItemViewBinder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout

class CustomServicePosAdapter(private val listener: ItemClickListener):ItemViewBinder<PosKefu,CustomServicePosAdapter.ViewHolder>
    () {
    class ViewHolder(val binding: ItemKefuBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only flushes pending data-binding work; the row's text is set directly in
         * onBindViewHolder instead.
         */
        fun bind(data: PosKefu) {
            binding.executePendingBindings()
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, item: PosKefu) {

        holder.bind(item)
        holder.binding.root.findViewById<QMUIRoundRelativeLayout>(R.id.rl_root).setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so the index matches
            // the row's current place in the list.
            listener.onClick(it,holder.adapterPosition)
        }
        holder.binding.root.findViewById<TextView>(R.id.tv_title).text = "电话客服：${item.serviceTel}"
        holder.binding.root.findViewById<TextView>(R.id.tv_sub_title).text = "服务时间：${item.serviceTime}"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemKefuBinding>(LayoutInflater.from(parent.context),R.layout.item_kefu,parent,false)
        return ViewHolder(binding)
    }
}
