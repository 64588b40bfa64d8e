/*
 * Changes the account phone number with an SMS code. initViews reads the current number from the
 * "phone" extra and builds a 60-second countdown for the get-code button; that button, when a new
 * number is entered and no countdown runs, calls sendCode and starts the countdown. sendCode
 * obtains a token for the new number and then requests an SMS code, while the confirm button runs
 * postModifyPhone, which posts login name, code and new number and closes the screen on success.
 * onDestroy cancels the countdown.
 */
package com.dh.assistantdaoner.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.http.Token;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.githang.statusbar.StatusBarCompat;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class ModifyPhoneActivity extends BaseActivity {
    
    @BindView(R.id.tv_title_mid)
    TextView mTvTitle;
    @BindView(R.id.rl_left)
    RelativeLayout mRlBack;
    @BindView(R.id.phone_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.phone_et_newphone)
    EditText mEtNewPhone;
    @BindView(R.id.phone_et_code)
    EditText mEtCode;
    @BindView(R.id.modifyphone_btn_getcode)
    Button mBtnGetCode;
    @BindView(R.id.modifyphone_btn_sure)
    Button mButSure;
    @BindView(R.id.loadingview)
    RelativeLayout mRlLoading;

    /**
     * Created in initViews and cancelled in onDestroy, so no tick or finish callback updates the
     * button after the screen is destroyed.
     */
    private CountDownTimer countDownTimer;
    String phone;
    /**
     * True while no countdown is running; onTick clears it and onFinish sets it back, so get-code
     * clicks during the 60 seconds do nothing.
     */
    private boolean isDownTime = true;
    @Override
    protected void initContent() {
        mTvTitle.setText("修改手机号");
        mRlBack.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(phone)) {
            mTvPhone.setText(phone);
        }
    }
    
    @Override
    protected int getContentView() {
        return R.layout.activity_modifyphone;
    }
    
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        phone = getIntent().getStringExtra("phone");
        // 60 000 ms with a 1 000 ms interval; each tick shows whole seconds left, e.g. 42 700 ms
        // remaining shows 42 because the integer division truncates.
        countDownTimer = new CountDownTimer(1000*60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnGetCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
                // The button is unfocusable during the countdown and focusable again in onFinish;
                // clicks themselves are gated by isDownTime, not by focus.
                mBtnGetCode.setFocusable(false);
                isDownTime = false;
            }

            @Override
            public void onFinish() {
                mBtnGetCode.setText("获取验证码");
                mBtnGetCode.setFocusable(true);
                isDownTime = true;

            }
        };
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }
    
    @Override
    protected void setListener() {
    
    }
    @OnClick({R.id.rl_left, R.id.modifyphone_btn_getcode, R.id.modifyphone_btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.modifyphone_btn_getcode:
                if(EmptyUtil.isEmpty(mEtNewPhone.getText().toString().trim())){
                    ToastUtil.showToast("请输入新手机号!");
                    return;
                }
                // The countdown starts right after sendCode is called, whatever the outcome of the
                // token or SMS request.
                if(isDownTime) {
                    sendCode();
                    countDownTimer.start();
                }
                break;
            case R.id.modifyphone_btn_sure:
                postModifyPhone();
                
                break;
        }
    }

    private void sendCode() {
        final String phone = mEtNewPhone.getText().toString().trim();
        // Repeats the empty check from onViewClicked; an empty number returns before any request
        // is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入新手机号！");
            return;
        }
        // The SMS request is sent only from afterToken; badToken is empty, so that path sends
        // nothing and shows nothing.
        Token.getToken(phone, new Token.Tokenhere() {
            @Override
            public void afterToken() {
                // Parameters are the literal "smscode", the new number, "editTel" and
                // ApiString.REGFROM_APP, posted to Constant.smsCode_url with the stored
                // "sessinID".
                RequestManager.postJson(ApiWrapper.getSmsCode("smscode", phone, "editTel", ApiString.REGFROM_APP), Constant.smsCode_url, SharedPreferenceUtil.getSharedStringData(mContext, "sessinID"), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("验证码"+ Utils.deCode(response));
                        CertificationInfoBean resultBean = GsonUtils.json2Bean(Utils.deCode(response), CertificationInfoBean.class);
                        if (resultBean != null) {
                            // A message appears only for status SUCCESS with response "00";
                            // any other reply is silent.
                            if (resultBean.getStatus().equals("SUCCESS")) {
                                if (resultBean.getData().getResponse().equals("00")) {
                                    ToastUtil.showToast(resultBean.getData().getResponse_desc());
                                }
                            }
                        }

                    }
                });
            }

            @Override
            public void badToken() {

            }
        });

    }


     private void postModifyPhone(){
            String code=mEtCode.getText().toString().trim();
            String phone=mEtNewPhone.getText().toString().trim();
            // The code is validated before the number, so with both empty only the code prompt
            // appears.
            if(TextUtils.isEmpty(code)){
                ToastUtil.showToast("请输入验证码");
                return;
            }
         if(TextUtils.isEmpty(phone)){
             ToastUtil.showToast("请输入新手机号");
             return;
         }
         // The login name comes from preference "login_name"; together with "sendTel", the code
         // and the new number it forms the request map.
         Map paramsMap= ApiWrapper.getModfifyPhone("sendTel",SharedPreferenceUtil.getSharedStringData(mContext,"login_name"),code,phone);
         mRlLoading.setVisibility(View.VISIBLE);
         RequestManager.postJson(paramsMap, CInterface.MODIFYPHONE, SharedPreferenceUtil.getSharedStringData(mContext, "sessinID"), new StringCallback() {
             @Override
             public void onError(Call call, Exception e, int id) {
        mRlLoading.setVisibility(View.GONE);
                 ToastUtil.showToast(e.getMessage());
             }

             @Override
             public void onResponse(String response, int id) {
                 mRlLoading.setVisibility(View.GONE);
                 CertificationInfoBean resultBean = GsonUtils.json2Bean(Utils.deCode(response), CertificationInfoBean.class);
                 // Only status SUCCESS with response "00" toasts the reply text and finishes; any
                 // other reply just hides the overlay, leaving the inputs for another try.
                 if (resultBean != null) {
                     if (resultBean.getStatus().equals("SUCCESS")) {
                         if (resultBean.getData().getResponse().equals("00")) {
                             ToastUtil.showToast(resultBean.getData().getResponse_desc());
                             ModifyPhoneActivity.this.finish();

                         }
                     }
                 }
             }
         });
     }

}
