/*
 * Stand-in for androidx.databinding's DataBindingUtil: inflates a layout and makes its binding
 * class, found by name as <package>.databinding.<LayoutName>Binding with a static bind(View).
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        StringBuilder name = new StringBuilder(inflater.getContext().getPackageName()).append(".databinding.");
        for (String part : inflater.getContext().getResources().getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("Binding");
        try {
            return (T) Class.forName(name.toString()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class " + name, e);
        }
    }
}
