/*
 * Stand-in for androidx.databinding's ViewDataBinding: base of a layout's binding class, holding
 * the inflated root view.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Nothing to do: no layout here binds expressions.
     */
    public void executePendingBindings() {
    }
}
