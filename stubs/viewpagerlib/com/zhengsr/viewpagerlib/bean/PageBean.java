/* Stand-in for viewpagerlib (com.zhengsr.viewpagerlib), written from this app's calls. */
package com.zhengsr.viewpagerlib.bean;

import android.view.View;

import com.zhengsr.viewpagerlib.indicator.TransIndicator;

import java.util.List;

/**
 * What a pager shows: the page data, an optional indicator and an optional view for the last page.
 */
public class PageBean {

    public final List<?> datas;
    public final TransIndicator indicator;
    public final View openView;

    private PageBean(List<?> datas, TransIndicator indicator, View openView) {
        this.datas = datas;
        this.indicator = indicator;
        this.openView = openView;
    }

    /** Collects the fields of a {@link PageBean}. */
    public static class Builder<T> {
        private List<T> datas;
        private TransIndicator indicator;
        private View openView;

        public Builder<T> setDataObjects(List<T> datas) {
            this.datas = datas;
            return this;
        }

        public Builder<T> setIndicator(TransIndicator indicator) {
            this.indicator = indicator;
            return this;
        }

        public Builder<T> setOpenView(View openView) {
            this.openView = openView;
            return this;
        }

        public PageBean builder() {
            return new PageBean(datas, indicator, openView);
        }
    }
}
