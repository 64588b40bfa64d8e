/*
 * Screen for resetting a password: the user enters a name, a phone number, an SMS code and the new
 * password twice, and a valid form is posted to the reset endpoint. Requesting a code starts a
 * 60-second countdown and fetches a token for the phone number through Token.getToken. Once the
 * token arrives, it posts an SMS-code request. The countdown drives the isDownTime flag, which
 * blocks further code requests until the countdown ends. Each server reply is decoded, parsed into
 * a CertificationInfoBean, and its response_desc is shown as a toast.
 */
package com.dh.assistantdaoner.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.CertificationInfoBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.http.Token;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.Examine;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.dh.assistantdaoner.utils.datasecurity.DesUtils;
import com.githang.statusbar.StatusBarCompat;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class ForgetPassActivity extends BaseActivity {
    @BindView(R.id.tv_title_mid)
    TextView mTvTitle;
    @BindView(R.id.forgetpass_tv_sure)
    TextView forgetpassTvSure;
    @BindView(R.id.forgetpass_et_phone)
    EditText forgetpassEtPhone;
    @BindView(R.id.forgetpass_et_name)
    EditText forgetpassEtName;
    @BindView(R.id.forgetpass_tv_getcode)
    TextView forgetpassTvGetcode;
    @BindView(R.id.forgetpass_et_newpass)
    EditText forgetpassEtNewpass;
    @BindView(R.id.forgetpass_et_surepass)
    EditText forgetpassEtSurepass;
    @BindView(R.id.forgetpass_et_code)
    EditText forgetpassEtCode;
    @BindView(R.id.rl_left)
    RelativeLayout mRlback;
    /**
     * Holds the values read from the form. They are overwritten on every tap of the confirm view.
     */
    public String name,phonenum,edcode,newcode,confirm_newcode;
    private CountDownTimer countDownTimer;//验证码倒计时以及防止连续点击
    /**
     * True when a new code may be requested. onTick clears it, onFinish sets it back, and the
     * get-code branch returns early while it is false.
     */
    private boolean isDownTime=true;
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mRlback.setVisibility(View.VISIBLE);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white), true);
    }

    @Override
    protected void setListener() {
        mRlback.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                ForgetPassActivity.this.finish();
            }
        });

    }

    @Override
    protected void initContent() {
        mTvTitle.setText("忘记密码");
        // Runs for 60000 ms with a 1000 ms tick. The label shows millisUntilFinished / 1000
        // truncated, so 59400 ms left displays 59.
        countDownTimer=new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                forgetpassTvGetcode.setText(millisUntilFinished / 1000 + "秒后重新获取");
                // Making the view unfocusable does not stop clicks. The actual guard against
                // repeat requests is the isDownTime flag.
                forgetpassTvGetcode.setFocusable(false);
                isDownTime=false;
            }

            @Override
            public void onFinish() {
                forgetpassTvGetcode.setText("获取验证码");
                forgetpassTvGetcode.setFocusable(true);
                isDownTime=true;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.forgetpass_tv_sure, R.id.forgetpass_tv_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgetpass_tv_sure:
                // Every field is trimmed, so input made only of spaces counts as empty in the
                // check below.
                name=forgetpassEtName.getText().toString().trim();
                phonenum=forgetpassEtPhone.getText().toString().trim();
                edcode=forgetpassEtCode.getText().toString().trim();
                newcode=forgetpassEtNewpass.getText().toString().trim();
                confirm_newcode=forgetpassEtSurepass.getText().toString().trim();
                if(name.equals("")||phonenum.equals("")||edcode.equals("")
                        ||newcode.equals("")||confirm_newcode.equals("")){
                    ToastUtil.showToast("您输入的信息不完整");
                    return;
                }
                // The reset request is refused while the shared token_yihuo is empty. The same
                // value serves as the key when the reply is logged in decrypted form.
                if(EmptyUtil.isEmpty(ApiString.token_yihuo)){
                    ToastUtil.showToast("请获取验证码");
                    return;
                }
                // Both password fields must pass Examine.isPassWord before they are compared. A
                // mismatch message can therefore appear only when both entries are acceptable on
                // their own.
                if(!Examine.isPassWord(newcode)||!Examine.isPassWord(confirm_newcode)){
                    ToastUtil.showToast("请输入六位以上密码!");
                    return;
                }
                if(!newcode.equals(confirm_newcode)){
                    ToastUtil.showToast("您输入的密码不一致");
                    return;
                }
                // ApiWrapper builds the request map, and only its q and p entries are sent, each
                // cast to String.
                HashMap reset=(HashMap) ApiWrapper.getRetritievePWD("forgetpwd",name,phonenum,edcode,newcode);
                OkHttpUtils.post().url(Constant.reSetCode_url)
                        .addParams("q", (String) reset.get("q"))
                        .addParams("p", (String) reset.get("p"))
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("brosue","changepwdfial"+e.toString());
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LogUtils.e("请求"+DesUtils.decode(response.toString(), ApiString.token_yihuo + ""));
                            // The reply is decoded with Utils.deCode before Gson parsing. Any
                            // exception thrown in this block, including from null getters, is
                            // caught and ignored.
                            CertificationInfoBean bean = GsonUtils.json2Bean(Utils.deCode(response.toString()), CertificationInfoBean.class);
                            if (bean != null) {
                                // Only status SUCCESS with response 00 closes the screen. Response
                                // 01 shows the message and keeps the screen open, and any other
                                // combination shows nothing.
                                if (bean.getStatus().equals("SUCCESS") && bean.getData().getResponse().equals("00")) {
                                    ToastUtil.showToast(bean.getData().getResponse_desc());
                                    finish();
                                } else if (bean.getStatus().equals("SUCCESS") && bean.getData().getResponse().equals("01")) {

                                    ToastUtil.showToast(bean.getData().getResponse_desc());
                                }
                            }
                        }catch (Exception e){

                        }
                    }
                });
                break;
            case R.id.forgetpass_tv_getcode:
                String phone=forgetpassEtPhone.getText().toString().trim();
                // Blank or space-only input is rejected before the timer starts.
                if(phone==null||phone.equals("")){
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                // Ignores taps while the countdown runs, so at most one code request is started
                // per 60-second window.
                if(!isDownTime){
                    return;
                }
                // The timer starts before the token and SMS requests, so the button stays locked
                // even if those requests fail.
                countDownTimer.start();
                forgetpassEtCode.setFocusable(true);
                forgetpassEtCode.setFocusableInTouchMode(true);
                forgetpassEtCode.requestFocus();
                // The SMS request is sent only from afterToken. badToken does nothing, so the
                // countdown keeps running with no request sent.
                Token.getToken(phone + "", new Token.Tokenhere() {
                    @Override
                    public void afterToken() {
                        HashMap sms_code = (HashMap) ApiWrapper
                                .getSmsCode("smscode", phone + "", "forgetpwd", ApiString.REGFROM_APP);
                        OkHttpUtils.post().url(Constant.smsCode_url)
                                .addParams("q", (String) sms_code.get("q"))
                                .addParams("p", (String) sms_code.get("p"))
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.i("forgetpwd_fail", "" + e.toString());
                                ToastUtil.showToast(e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    // Logging and the toast share one try block, so a failure
                                    // while decrypting for the log also skips the toast.
                                    Log.i("forgetpwd_success", DesUtils.decode(response.toString(), ApiString.token_yihuo + "").toString());
                                    CertificationInfoBean bean = GsonUtils.json2Bean(Utils.deCode(response.toString()), CertificationInfoBean.class);
                                    if (bean != null) {
                                        ToastUtil.showToast(bean.getData().getResponse_desc());
                                    }
                                }catch (Exception e){

                                }
                            }
                        });
                    }

                    @Override
                    public void badToken() {

                    }
                });
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forgetpass;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching views after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
