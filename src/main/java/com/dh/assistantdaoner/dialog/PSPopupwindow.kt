/*
 * Shows a popup built from the ps_pop_new layout and passes user actions to a PopClickListener.
 * When the PasswordEditText reports input over, it sends code 1 with the typed text. The
 * tv_forgetpw view sends code 0 with an empty string, and cancel only dismisses.
 * setPSCallbackListener must be called before either callback fires, because callBack is lateinit
 * and reading it while unset throws.
 */
package com.dh.assistantdaoner.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.dh.assistantdaoner.R
import com.dh.assistantdaoner.view.PasswordEditText

import razerdp.basepopup.BasePopupWindow

// The getter is renamed so it does not clash with BasePopupWindow.getContext()
class PSPopupwindow(@get:JvmName("getContext_2") var context: Context) : BasePopupWindow(context) {
     lateinit var callBack: PopClickListener

    override fun onCreateContentView(): View
   {
         val  view =createPopupById(R.layout.ps_pop_new)
        return  view
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<PasswordEditText>(R.id.passworded).setOnInputOverListener(object : PasswordEditText.onInputOverListener {
            override fun onInputOver(s: String) {
                callBack.onClick(1,s)
            }
        } )
        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tv_forgetpw).setOnClickListener {
            callBack.onClick(0,"")
        }
    }

    fun  setPSCallbackListener(listener: PopClickListener)
    {
        callBack=listener
    }
    interface PopClickListener{
        fun onClick(position:Int,content: String )
    }
}
