/* Stand-in for viewpagerlib (com.zhengsr.viewpagerlib), written from this app's calls. */
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

/**
 * Pager that shows one inflated layout per data object. The bean's indicator follows the pages
 * and its open view shows on the last page only.
 */
public class GlideViewPager extends ViewPager {

    public GlideViewPager(Context context) {
        this(context, null);
    }

    public GlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inflates layoutId for each page and lets listener fill it with that page's data. */
    public <T> void setPageListener(final PageBean bean, final int layoutId, final PageHelperListener<T> listener) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bean.datas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                listener.getItemView(view, (T) bean.datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (bean.indicator != null) {
            bean.indicator.addPagerData(bean, this);
        }
        if (bean.openView != null) {
            showOpenView(bean, getCurrentItem());
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showOpenView(bean, position);
                }
            });
        }
    }

    private void showOpenView(PageBean bean, int position) {
        bean.openView.setVisibility(position == bean.datas.size() - 1 ? VISIBLE : GONE);
    }
}
