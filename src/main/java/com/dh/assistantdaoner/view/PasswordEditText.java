package com.dh.assistantdaoner.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input for the 6-digit payment password. When the sixth digit is typed the listener receives the
 * whole password.
 */
public class PasswordEditText extends EditText {

    private static final int LENGTH = 6;
    private onInputOverListener mListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    public void setOnInputOverListener(onInputOverListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before mListener exists.
        if (mListener != null && lengthAfter > 0 && text.length() == LENGTH) {
            mListener.onInputOver(text.toString());
        }
    }

    public interface onInputOverListener {
        void onInputOver(String s);
    }
}
