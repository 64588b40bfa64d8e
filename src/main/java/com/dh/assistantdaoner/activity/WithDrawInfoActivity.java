/*
 * Changes the withdrawal password after SMS verification. init reads the agent id and the bank
 * phone from shared preferences, shows the phone and prepares a sixty-second countdown. The
 * get-code button calls sendCode, and a successful send starts that countdown. The next button
 * validates the three fields before changePs submits the code and the hashed password. Both
 * requests encrypt their parameters, send the session id stored under "sessinID" and decode the
 * reply. A "code" of "000" counts as success; otherwise the reply's "message" is shown. A
 * successful change closes the page.
 */
package com.dh.assistantdaoner.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.http.ParameterProcessing;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.ActivityManager;
import com.dh.assistantdaoner.utils.MD5Utils;
import com.dh.assistantdaoner.utils.MyLoadingUtils;
import com.dh.assistantdaoner.utils.RxUtil;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.githang.statusbar.StatusBarCompat;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class WithDrawInfoActivity extends BaseActivity {
    @BindView(R.id.pubheader_text)
    TextView pubheaderText;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_ps)
    EditText etPs;
    @BindView(R.id.et_ps_again)
    EditText etPsAgain;
    /**
     * Both values are read once in init with empty-string defaults, so they are non-null for the
     * life of the page.
     */
    private String mAgentId;
    private String mPhone;
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_withdrawinfo;
    }

    @Override
    protected void initViews() {
        StatusBarCompat.setStatusBarColor(this , getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        mAgentId = SharedPreferenceUtil.getSharedStringData(this, "agentID", "");
        mPhone=SharedPreferenceUtil.getSharedStringData(this,"bank_tel","");
        tvPhone.setText(mPhone);
        pubheaderText.setText("修改提现密码");
        // Counts 60 seconds in one-second ticks. It is started only after a code has been sent
        // successfully.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //每隔一秒执行的代码
                tvGetCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
                // The label uses whole seconds, so 59400 ms left shows 59. Each tick keeps the
                // button unclickable, so no second code can be requested during the wait.
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                //倒计时结束逻辑
                tvGetCode.setText("重新发送");
                // Re-enables the button so the user can request another code.
                tvGetCode.setClickable(true);
            }
        };
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending ticks from updating views after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.rl_pubheader_back, R.id.tv_get_code, R.id.withdraw_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pubheader_back:
                //返回按钮
                finish();
                break;
            case R.id.tv_get_code:
                //发送验证码按钮
                if (mPhone.length() != 11) {
                    // The stored phone must be exactly 11 characters long before a code is
                    // requested.
                    ToastUtil.showToast("手机号错误");
                    return;
                }
                sendCode();
                break;
            case R.id.withdraw_btn_next:
                //点击下一步按钮
                String code = etCode.getText().toString().trim();
                String ps = etPs.getText().toString().trim();
                String psAgain = etPsAgain.getText().toString().trim();
                // The checks run in order and stop at the first failure: code present, both
                // passwords present, passwords equal, then a length of exactly 6.
                if (code.equals("")) {
                    ToastUtil.showlongToast("请输入验证码");
                    return;
                }
                if (ps.equals("")) {
                    ToastUtil.showlongToast("请输入新密码");
                    return;
                }
                if (psAgain.equals("")) {
                    ToastUtil.showlongToast("请再次输入新密码");
                    return;
                }
                if (!ps.equals(psAgain)) {
                    ToastUtil.showlongToast("请确认两次密码相同");
                    return;
                }
                if (ps.length() != 6 || psAgain.length() != 6) {
                    ToastUtil.showlongToast("请输入6位数字密码");
                    return;
                }
                MyLoadingUtils.Companion.getInstance().showLoadingDialog(this);
                changePs(code, ps);
                break;
            default:
                break;
        }
    }


    /**
     * 发送短信验证码接口
     */
    private void sendCode() {
        MyLoadingUtils.Companion.getInstance().showLoadingDialog(this);
        Map<String, String> params = new HashMap<>();
        // Sends the phone with type "updatePwd". The loading dialog is dismissed in either
        // callback.
        params.put("phone", mPhone);
        params.put("type","updatePwd");
        RequestManager.postJson(ParameterProcessing.encryptionParameter(params), CInterface.SENDCODE, SharedPreferenceUtil.getSharedStringData(this, "sessinID"), new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                MyLoadingUtils.Companion.getInstance().dismisssLoading();
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLoadingUtils.Companion.getInstance().dismisssLoading();
                String de = Utils.deCode(response);
                // Success is detected by the substring "code":"000" in the decoded text rather
                // than by parsing, so the exact spacing of the reply matters.
                if (de.contains("\"code\":\"000\"")) {
                    //发送验证码成功
                    countDownTimer.start();
                } else {
                    // Any other reply is parsed for its "message" text. A reply that is not JSON,
                    // or that lacks that key, shows no toast.
                    try {
                        JSONObject jsonObject = new JSONObject(de);
                        String msg = jsonObject.getString("message");
                        ToastUtil.showToast(msg);
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

    /**
     * 修改密码接口
     *
     * @param code
     * @param ps
     */
    private void changePs(String code, String ps) {
        MyLoadingUtils.Companion.getInstance().showLoadingDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("agent_id", mAgentId);
        params.put("phone", mPhone);
        params.put("code", code);
        // Only the MD5 hash of the password is sent, together with the agent id, phone and code.
        params.put("pwd", MD5Utils.md5(ps));
        RequestManager.postJson(ParameterProcessing.encryptionParameter(params), CInterface.CHANGEPSTWO,
                SharedPreferenceUtil.getSharedStringData(this, "sessinID"), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLoadingUtils.Companion.getInstance().dismisssLoading();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLoadingUtils.Companion.getInstance().dismisssLoading();
                        String de = Utils.deCode(response);
                        if (de.contains("\"code\":\"000\"")) {
                            //修改密码成功
                            ToastUtil.showToast("修改成功");
                            // After the success toast, closing the page is deferred through RxUtil
                            // with argument 1 instead of finishing at once.
                            RxUtil.performMethodsAfter(1, new RxUtil.DealEvent() {
                                @Override
                                public void deal() {
                                    ActivityManager.INSTANCE.finishCurrentActivity();
                                }
                            });
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(de);
                                String msg = jsonObject.getString("message");
                                ToastUtil.showToast(msg);
                            } catch (Exception e) {
                            }

                        }
                    }
                });
    }

}
