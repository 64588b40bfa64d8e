/*
 * Shows a fixed-width dialog that cannot be cancelled and reports which of its two controls was
 * tapped to the listener handed to init. init returns the dialog so it can be chained before show.
 * Nothing here dismisses the dialog, so the listener has to do that itself.
 */
package com.dh.assistantdaoner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.utils.DisplayUtil;

/**
 * Prompt to complete the certification, with one confirm button and one "later" text; clicks are
 * forwarded to the listener set through init.
 */
public class CertificationDialog extends Dialog implements View.OnClickListener {

    private Button mBtnSure;
    private TextView mTvCancel;
    private OnCustomDialogClickListener mListener;

    public CertificationDialog(Context context) {
        super(context, R.style.dialog);
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_certification);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The dialog is 80 dp narrower than the screen; for example, on a 1080 px screen where 80
        // dp comes to 240 px, the dialog is 840 px wide.
        params.width = width - DisplayUtil.dip2px(context, 80);
        dialogWindow.setAttributes(params);
        // Back and outside taps cannot close it, so only a listener that calls dismiss ends it.
        setCancelable(false);

        mBtnSure = (Button) findViewById(R.id.dialog_btn_sure);
        mTvCancel = (TextView) findViewById(R.id.dialog_tv_later);
        mBtnSure.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Until init has supplied a listener, clicks do nothing.
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.dialog_btn_sure:
                mListener.onClick(this, Type.UP);
                break;
            case R.id.dialog_tv_later:
                mListener.onClick(this, Type.DOWN);
                break;
        }
    }

    /**
     * UP is reported for the confirm button and DOWN for the "later" text.
     */
    public enum Type {
        UP,
        DOWN
    }

    public CertificationDialog init(OnCustomDialogClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnCustomDialogClickListener {
        void onClick(CertificationDialog dialog, Type flag);
    }
}
