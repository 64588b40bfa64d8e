/* Stand-in for the BottomTabBar library (com.hjm.bottomtabbar), written from this app's calls. */
package com.hjm.bottomtabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment area above a row of tabs (icon over name). The first tab added is shown at once;
 * tapping a tab shows its fragment, hides the others and swaps icons and text colours.
 */
public class BottomTabBar extends LinearLayout {

    /** Told which tab was tapped. */
    public interface OnTabChangeListener {
        void onTabChange(int position, String name, View view);
    }

    private static class Tab {
        String name;
        int selectedRes;
        int unselectedRes;
        Class<? extends Fragment> fragmentClass;
        Fragment fragment;
        ImageView icon;
        TextView text;
    }

    private final FrameLayout content;
    private final View divider;
    private final LinearLayout row;
    private final List<Tab> tabs = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabChangeListener listener;
    private int imgWidth = LayoutParams.WRAP_CONTENT;
    private int imgHeight = LayoutParams.WRAP_CONTENT;
    private float fontSize = 14;
    private int paddingTop;
    private int paddingMiddle;
    private int paddingBottom;
    private int selectedColor = Color.BLACK;
    private int unselectedColor = Color.GRAY;

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        divider.setVisibility(GONE);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomTabBar init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Icon size in dp, for tabs added afterwards. */
    public BottomTabBar setImgSize(float width, float height) {
        imgWidth = dp(width);
        imgHeight = dp(height);
        return this;
    }

    /** Tab name size in sp, for tabs added afterwards. */
    public BottomTabBar setFontSize(float size) {
        fontSize = size;
        return this;
    }

    /** Space in dp above the icon, between icon and name, and below the name. */
    public BottomTabBar setTabPadding(float top, float middle, float bottom) {
        paddingTop = dp(top);
        paddingMiddle = dp(middle);
        paddingBottom = dp(bottom);
        return this;
    }

    /** Name colours of the selected and the other tabs. */
    public BottomTabBar setChangeColor(int selected, int unselected) {
        selectedColor = selected;
        unselectedColor = unselected;
        return this;
    }

    public BottomTabBar addTabItem(String name, int selectedRes, int unselectedRes, Class<? extends Fragment> fragmentClass) {
        final Tab tab = new Tab();
        tab.name = name;
        tab.selectedRes = selectedRes;
        tab.unselectedRes = unselectedRes;
        tab.fragmentClass = fragmentClass;
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, paddingTop, 0, paddingBottom);
        tab.icon = new ImageView(getContext());
        view.addView(tab.icon, new LayoutParams(imgWidth, imgHeight));
        tab.text = new TextView(getContext());
        tab.text.setText(name);
        tab.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = paddingMiddle;
        view.addView(tab.text, textParams);
        final int position = tabs.size();
        view.setOnClickListener(v -> {
            select(position);
            if (listener != null) {
                listener.onTabChange(position, tab.name, v);
            }
        });
        tabs.add(tab);
        row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (position == 0) {
            select(0);
        } else {
            tab.icon.setImageResource(unselectedRes);
            tab.text.setTextColor(unselectedColor);
        }
        return this;
    }

    public BottomTabBar isShowDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public BottomTabBar setDividerColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
        return this;
    }

    private void select(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean selected = i == position;
            tab.icon.setImageResource(selected ? tab.selectedRes : tab.unselectedRes);
            tab.text.setTextColor(selected ? selectedColor : unselectedColor);
            if (selected && tab.fragment == null) {
                tab.fragment = fragmentManager.getFragmentFactory().instantiate(getContext().getClassLoader(), tab.fragmentClass.getName());
                transaction.add(content.getId(), tab.fragment, tab.name);
            } else if (selected) {
                transaction.show(tab.fragment);
            } else if (tab.fragment != null) {
                transaction.hide(tab.fragment);
            }
        }
        transaction.commitNow();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
