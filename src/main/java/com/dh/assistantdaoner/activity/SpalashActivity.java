/*
 * Shows the first-launch guide or skips straight to login. If the "FirstTime" value read through
 * SPUtils is "1", LoginActivity opens and this activity finishes at once. Otherwise a
 * GlideViewPager pages through four guide images with a TransIndicator and a start button.
 * Pressing the start button stores "1", so later launches skip the guide, and then opens
 * LoginActivity.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.utils.SPUtils;
import com.githang.statusbar.StatusBarCompat;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.GlideViewPager;

import java.util.ArrayList;
import java.util.List;

public class SpalashActivity extends BaseActivity {
    private String firstTimeFlag;
    /**
     * Guide image resources in the order they are paged.
     */
    private static final int[] RES = {R.mipmap.page1, R.mipmap.page2, R.mipmap.page3, R.mipmap.page4};

    TransIndicator transIndicator;

    @Override
    protected void initViews() {
        /* 设置状态栏是否为黑色字体 */
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // The default "0" applies when the key was never written, so a fresh install shows the
        // guide; the cast requires the stored value to be a String.
        firstTimeFlag = (String) SPUtils.get(mContext,"FirstTime","0");
        if(firstTimeFlag.equals("1")){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }else {
            GlideViewPager viewPager =  (GlideViewPager) findViewById(R.id.splase_viewpager);
            transIndicator = (TransIndicator) findViewById(R.id.splase_bottom_layout);
            Button starBtn = (Button) findViewById(R.id.splase_start_btn);
            // Resource ids go into the pager as Integer data objects, and getItemView casts each
            // one back to set the image.
            List<Integer> urlList = new ArrayList<>();
            for (int i = 0; i < RES.length; i++) {
                urlList.add(RES[i]);
            }
            PageBean pageBean = new PageBean.Builder<Integer>()
                    .setDataObjects(urlList)
                    //指示器设置
                    .setIndicator(transIndicator)
                    //设置进入按钮
                    .setOpenView(starBtn)
                    .builder();
            viewPager.setPageListener(pageBean, R.layout.image_layout, new PageHelperListener() {
                @Override
                public void getItemView(View view, Object data) {
                    ImageView imageView =  view.findViewById(R.id.icon);
                    imageView.setImageResource((Integer) data);
                }
            });

            starBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is stored before leaving, so the guide is shown until the start
                    // button is pressed once.
                    SPUtils.put(mContext,"FirstTime","1");
                    startActivity(new Intent(SpalashActivity.this,LoginActivity.class));
                    finish();
                }
            });
        }
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_spalash;
    }

    @Override
    protected void setListener() {
    }
}
