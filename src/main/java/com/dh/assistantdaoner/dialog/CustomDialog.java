/*
 * Builds a fixed-width dialog that cannot be cancelled; its body is either a text or an input
 * field, chosen once at construction. A caller constructs it, calls init to fill the texts and
 * attach the listener, then shows it. Button clicks go to the listener, which has to dismiss the
 * dialog itself, because nothing here does.
 */
package com.dh.assistantdaoner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.utils.DisplayUtil;

/**
 * Dialog with a title, a text or an input field, and a left and a right button; clicks are
 * forwarded to the listener set through init.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvContent;
    private EditText mEtContent;
    private TextView mBtnLeft;
    private TextView mBtnRight;
    private OnCustomDialogClickListener mListener;

    public CustomDialog(Context context) {
        // Defaults to the text body.
        this(context, ContentType.TEXT);
    }

    public CustomDialog(Context context, ContentType contentType) {
        super(context, R.style.dialog);
        // The window feature has to be requested before setContentView, because Android rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The dialog is 80 dp narrower than the screen; for example, on a 1080 px screen where 80
        // dp is 240 px, it is 840 px wide.
        params.width = width - DisplayUtil.dip2px(context, 80);
        dialogWindow.setAttributes(params);
        // Back and outside taps cannot close it, so a button handler has to.
        setCancelable(false);

        mTvTitle = (TextView) findViewById(R.id.custom_tv_title);
        mTvContent = (TextView) findViewById(R.id.custom_tv_content);
        mEtContent = (EditText) findViewById(R.id.custom_et_content);
        mBtnLeft = (TextView) findViewById(R.id.custom_btn_left);
        mBtnRight = (TextView) findViewById(R.id.custom_btn_right);
        // Exactly one of the two body views is visible, and the other is GONE.
        boolean edit = contentType == ContentType.EDITTEXT;
        mTvContent.setVisibility(edit ? View.GONE : View.VISIBLE);
        mEtContent.setVisibility(edit ? View.VISIBLE : View.GONE);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Before init no listener exists, so clicks do nothing.
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.custom_btn_left:
                mListener.onClick(this, Type.LEFT);
                break;
            case R.id.custom_btn_right:
                mListener.onClick(this, Type.RIGHT);
                break;
        }
    }

    /**
     * An empty button text hides that button.
     */
    public CustomDialog init(String title, String content, String leftBtn, String rightBtn, OnCustomDialogClickListener listener) {
        mTvTitle.setText(title);
        // The content text is set even in input mode, where its view stays hidden.
        mTvContent.setText(content);
        mBtnLeft.setText(leftBtn);
        mBtnRight.setText(rightBtn);
        // Buttons are only ever hidden here, never shown again, so a button hidden by one init
        // call stays hidden after the next.
        if (TextUtils.isEmpty(leftBtn)) {
            mBtnLeft.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rightBtn)) {
            mBtnRight.setVisibility(View.GONE);
        }
        this.mListener = listener;
        return this;
    }

    /**
     * Hides the button of the given side.
     */
    public void setDismissButton(Type type) {
        (type == Type.LEFT ? mBtnLeft : mBtnRight).setVisibility(View.GONE);
    }

    public String getEtContent() {
        // Surrounding spaces are trimmed, so a field holding only blanks gives empty text.
        return mEtContent.getText().toString().trim();
    }

    public enum ContentType {
        TEXT,
        EDITTEXT
    }

    public enum Type {
        LEFT,
        RIGHT
    }

    public interface OnCustomDialogClickListener {
        void onClick(CustomDialog dialog, Type type);
    }
}
