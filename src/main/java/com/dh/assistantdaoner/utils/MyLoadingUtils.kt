/*
 * Shows and hides one full-screen loading dialog, reached through the shared instance so every
 * caller works on the same dialog field. showLoadingDialog replaces any earlier dialog,
 * dismisssLoading clears it, and isDialogLoading reads its state.
 */
package com.dh.assistantdaoner.utils

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.dh.assistantdaoner.R
import com.dh.assistantdaoner.tdialog.TDialog

class MyLoadingUtils {

    private var mDialog: TDialog? = null

    fun showLoadingDialog(activity: FragmentActivity) {
        // Each call builds a new full-screen, dimmed dialog that outside touches cannot cancel,
        // dismissing any earlier one first.
        mDialog?.dismiss()
        mDialog = TDialog.Builder(activity.supportFragmentManager)
            .setLayoutRes(R.layout.my_loading)
            .setScreenWidthAspect(activity, 1f)
            .setScreenHeightAspect(activity, 1f)
            .setGravity(Gravity.CENTER)
            .setDimAmount(0.6f)
            .setCancelableOutside(false)
            .create()

        if (mDialog?.isAdded()!!) {
            mDialog?.dismiss()
        } else {
            mDialog?.show()
        }
    }

    fun dismisssLoading() {
        if (mDialog != null) {
            mDialog?.dismiss()
            // Clearing the field makes isDialogLoading return false and lets the next show start
            // fresh.
            mDialog = null //重要
        }
    }

    fun isDialogLoading(): Boolean {
        // With no dialog, the ?. call yields null, which is not equal to false, so the result is
        // false.
        return mDialog?.isHidden == false
    }

    companion object {
        private var mDefaultInstance: MyLoadingUtils? = null
        val instance: MyLoadingUtils
            get() {
                // Checks once without the lock and again inside it, so only the first caller
                // creates the instance.
                if (mDefaultInstance == null) {
                    synchronized(MyLoadingUtils::class.java) {
                        if (mDefaultInstance == null) {
                            mDefaultInstance = MyLoadingUtils()
                        }
                    }
                }
                return mDefaultInstance as MyLoadingUtils
            }
    }
}
