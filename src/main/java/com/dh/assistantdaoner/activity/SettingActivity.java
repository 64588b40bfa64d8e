/*
 * Shows the settings screen. It titles the page, displays the value that Utils.packageName returns
 * for the context, and routes five clickable views through one handler. That handler opens the
 * service agreement or the privacy policy in WebActivity, goes back, opens the login-password
 * reset screen, or logs out. Logging out wipes stored preferences, closes this screen and the main
 * screen, and starts LoginActivity in a fresh task.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.githang.statusbar.StatusBarCompat;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_left)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title_mid)
    TextView mTvTitle;
    @BindView(R.id.set_tv_versioncode)
    TextView mTvCode;
    @BindView(R.id.setting_iv_exit)
    Button settingIvExit;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        // Fills the @BindView fields, which stay null until this call runs and are read in
        // initContent.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);
    }

    @Override
    protected void initContent() {
        // The back control is made visible here; its click is handled as the rl_left case below.
        mRlBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("设置");
        mTvCode.setText(Utils.packageName(mContext));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    /**
     * Every id listed here must also have a case in the switch, or its click is silently ignored.
     */
    @OnClick({R.id.rl_left, R.id.setting_iv_exit,R.id.setting_rl_updata_loginpass,R.id.user_agreement,R.id.hide_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_agreement://服务协议
                Intent intent=new Intent(SettingActivity.this, WebActivity.class);
                intent.putExtra("title","服务协议");
                intent.putExtra("url", "http://www.app-host.example:8095/donkey/static/html/service_agreementxms.html");
                startActivity(intent);
                break;
            case R.id.hide_agreement://隐私协议
                startActivity(new Intent(SettingActivity.this, WebActivity.class)
                .putExtra("title","服务隐私政策")
                .putExtra("url","http://www.app-host.example:8095/xmsysxy.htm"));
                break;
            case R.id.rl_left://返回
                finish();
                break;
            case R.id.setting_iv_exit://退出登陆
                // Removes every value kept through SharedPreferenceUtil for the application
                // context before the screen closes.
                SharedPreferenceUtil.clearAll(MyApplication.context);
                finish();
                // MainActivity.instance is a static reference that may be null when no main screen
                // exists, hence the check before finishing it.
                if(MainActivity.instance!=null){
                    MainActivity.instance.finish();
                }
                ToastUtil.showToast("安全退出成功");
                // NEW_TASK together with CLEAR_TASK clears the existing task before LoginActivity
                // starts, so Back cannot return to screens opened before the logout.
                Intent intent1= new Intent(SettingActivity.this, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);

                intent1.putExtra("exit","exit");
                startActivity(intent1);
                break;
            case R.id.setting_rl_updata_loginpass:
                // The from extra records which screen opened the reset page.
                startActivity(new Intent(SettingActivity.this, ResetLoginPassWordActivity.class)
                    .putExtra("from","SettingActivity"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
