/*
 * Shows a full-screen TDialog anchored to the bottom that displays a title and phone number and
 * reports confirmation to the caller. showDialog stores the caller's lambda in the shared
 * clickListener and binds both texts when the view is built. The ok button dismisses the dialog
 * and then invokes the lambda with "ok", while cancel only dismisses. Because the listener lives
 * in a singleton, a later showDialog call replaces it for any dialog that is still open.
 */
package com.dh.assistantdaoner.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.dh.assistantdaoner.R
import com.dh.assistantdaoner.tdialog.TDialog
import com.dh.assistantdaoner.tdialog.base.BindViewHolder
import com.dh.assistantdaoner.tdialog.listener.OnBindViewListener
import com.dh.assistantdaoner.tdialog.listener.OnViewClickListener

object PhoneSureDialog {

    /**
     * Shared across calls, and a no-op until showDialog sets it.
     */
    var clickListener: (String) -> Unit = {}

    fun showDialog(
        context: Context,
        fragmentManager: FragmentManager,
        title: String,
        phone: String,
        str: (String) -> Unit
    ) {
        clickListener = str
        TDialog.Builder(fragmentManager)
            .setLayoutRes(R.layout.dialog_phone_sure)
            .setScreenWidthAspect(context, 1f)
            .setScreenHeightAspect(context, 1f)
            .setGravity(Gravity.BOTTOM)
            .setDimAmount(0.6f)
            .setCancelableOutside(false)
            .setOnBindViewListener(object : OnBindViewListener {
                override fun bindView(viewHolder: BindViewHolder?) {
                    val tv_name = viewHolder!!.bindView.findViewById<TextView>(R.id.tv_name)
                    val tv_phone = viewHolder.bindView.findViewById<TextView>(R.id.tv_phone)

                    tv_name.text = title
                    tv_phone.text = phone
                }
            })
            .addOnClickListener(R.id.bt_ok, R.id.bt_cancel)
            .setOnViewClickListener(object : OnViewClickListener {
                override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
                    // Only bt_ok and bt_cancel are registered through addOnClickListener, so any
                    // other id falls through and does nothing.
                    when (view!!.id) {
                        R.id.bt_cancel -> {
                            tDialog!!.dismiss()
                        }
                        R.id.bt_ok -> {
                            tDialog!!.dismiss()
                            clickListener.invoke("ok")
                        }
                    }
                }
            })
            .create().show()
    }


}
