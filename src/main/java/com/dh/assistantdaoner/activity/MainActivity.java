/*
 * Hosts three bottom tabs, each shown by its own fragment class. At startup it also fetches a
 * proof URL and saves it under "isproof". Back needs a second press within 2 seconds before it
 * leaves, and destroying the activity resets "system_time" to "0" and removes "isproof", so the
 * saved URL lasts only as long as this screen.
 */
package com.dh.assistantdaoner.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.ProofBean;
import com.dh.assistantdaoner.fragment.FragmentHome;
import com.dh.assistantdaoner.fragment.FragmentManage;
import com.dh.assistantdaoner.fragment.FragmentMe;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.hjm.bottomtabbar.BottomTabBar;

import java.util.Date;

public class MainActivity extends BaseActivity {

    public static MainActivity instance;
    @BindView(R.id.bottom_tabbar)
    BottomTabBar bottomTabBar;
    private long longTime;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Runs asynchronously; the tabs are built without waiting for the reply.
        getProof();
        //底部栏
        bottomTabBar.init(getSupportFragmentManager()).setImgSize(50, 50).setFontSize(12f).setTabPadding(16f, 4f, 8f)
                .setChangeColor(getResources().getColor(R.color.yellow), getResources().getColor(R.color.color_666666)).addTabItem("首页", R.mipmap.tab_img_home_true, R.mipmap.tab_img_home_flase, FragmentHome.class)
                .addTabItem("消息", R.mipmap.tab_img_manage_true, R.mipmap.tab_img_manage_false, FragmentManage.class)
                .addTabItem("我的", R.mipmap.tab_img_my_true, R.mipmap.tab_img_my_false, FragmentMe.class)
                .isShowDivider(true).setDividerColor(getResources().getColor(R.color.color_F1F1F1))
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    @Override
                    public void onTabChange(int position, String name, View view) {
                        // Tab changes are only logged; switching fragments is left to the tab bar.
                        Log.e("position",position+"");
                    }
                });
    }

    /**
     * 获取凭证地址，成功时保存到本地
     */
    private void getProof() {
        // Reads the agent id saved in shared preferences under "agentID" and sends it with the
        // request.
        ApiWrapper.getProof(SharedPreferenceUtil.getSharedStringData(MainActivity.this, "agentID"), new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String response) {
                ProofBean proofBean = GsonUtils.json2Bean(response, ProofBean.class);
                // Both the outer status "SUCCESS" and the inner response "00" must match; any
                // other reply saves nothing.
                if (proofBean.getStatus().equals("SUCCESS")){
                    if (proofBean.getData().getResponse().equals("00")){
                        SharedPreferenceUtil.setSharedStringData(MainActivity.this,"isproof",proofBean.getData().getData().getProof_url());
                    }
                }
            }

            // A failure is ignored, so "isproof" stays unset for this session.
            @Override
            public void afterLinkFailed(String e) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Date currentTime = new Date();
            long l = currentTime.getTime();
            // longTime starts at 0, so the first press always passes this test, shows the toast
            // and is consumed. Example: a press at t, then another at t+1500 ms, lets the second
            // one fall through to super, which handles back normally. A second press at t+2500 ms
            // would just toast again and restart the window.
            if ((l - longTime) > 2000) {
                ToastUtil.showToast("再按一次退出程序！");
                longTime = l;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets these on every destroy, so the next launch does not reuse them.
        SharedPreferenceUtil.setSharedStringData(this, "system_time", "0");
        SharedPreferenceUtil.remove(this,"isproof");
    }
}
