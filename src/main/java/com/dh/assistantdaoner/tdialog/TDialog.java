/*
 * Shows a dialog built from a layout resource, with window size, gravity, dim and outside-touch
 * behaviour set through Builder. Builder writes each setting straight into one TDialog, and create
 * returns it. When the view is created, the dialog inflates the layout, passes a holder of the
 * root to the bind listener, then attaches a click handler to each registered id. onStart applies
 * the size, gravity and dim to the window, and show adds the dialog to the manager given to
 * Builder.
 */
package com.dh.assistantdaoner.tdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dh.assistantdaoner.tdialog.base.BindViewHolder;
import com.dh.assistantdaoner.tdialog.listener.OnBindViewListener;
import com.dh.assistantdaoner.tdialog.listener.OnViewClickListener;

/**
 * A DialogFragment built through Builder from a layout, a size relative to the screen, a gravity
 * and click ids; show adds it to the Builder's FragmentManager.
 */
public class TDialog extends DialogFragment {

    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    /**
     * Width and height stay WRAP_CONTENT unless a screen aspect is set, after which they hold
     * pixels.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Left at 0 unless setGravity is called; the value is written to the window as given.
     */
    private int mGravity;
    private float mDimAmount = 0.5f;
    private boolean mCancelableOutside = true;
    private OnBindViewListener mBindViewListener;
    /**
     * Empty by default, so no click handlers are attached unless ids are registered.
     */
    private int[] mClickIds = new int[0];
    private OnViewClickListener mViewClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a title bar, the inflated layout is the whole dialog content.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutRes, container, false);
        final BindViewHolder holder = new BindViewHolder(view);
        if (mBindViewListener != null) {
            // The bind listener runs before the click handlers are attached, and it gets the same
            // holder that later clicks pass on.
            mBindViewListener.bindView(holder);
        }
        for (int id : mClickIds) {
            // Each registered id must exist in the inflated layout, because findViewById's result
            // is used directly.
            view.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so with none set a tap does nothing.
                    if (mViewClickListener != null) {
                        mViewClickListener.onViewClick(holder, v, TDialog.this);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // These settings are applied on every start, so they still hold when the dialog is shown
        // again.
        getDialog().setCanceledOnTouchOutside(mCancelableOutside);
        Window window = getDialog().getWindow();
        // A transparent background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mWidth;
        params.height = mHeight;
        params.gravity = mGravity;
        params.dimAmount = mDimAmount;
        window.setAttributes(params);
    }

    public void show() {
        // Uses the FragmentManager passed to Builder, and every TDialog shares the same fixed tag.
        show(mFragmentManager, "TDialog");
    }

    /**
     * Collects the settings of one TDialog.
     */
    public static class Builder {

        /**
         * Each Builder makes one dialog, and create returns this same instance every time.
         */
        private final TDialog mDialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            mDialog.mFragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            mDialog.mLayoutRes = layoutRes;
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float aspect) {
            // Example: on a 1080-pixel-wide screen an aspect of 0.8 gives 864 pixels; the cast
            // truncates any fraction.
            mDialog.mWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * aspect);
            return this;
        }

        public Builder setScreenHeightAspect(Context context, float aspect) {
            mDialog.mHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * aspect);
            return this;
        }

        public Builder setGravity(int gravity) {
            mDialog.mGravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            mDialog.mDimAmount = dimAmount;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            mDialog.mCancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            mDialog.mBindViewListener = listener;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            // A later call replaces the earlier ids rather than adding to them.
            mDialog.mClickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            mDialog.mViewClickListener = listener;
            return this;
        }

        public TDialog create() {
            return mDialog;
        }
    }
}
