/*
 * Drives sign-in for two modes, account name with password and phone number with SMS code, plus a
 * delayed automatic sign-in from values kept in shared preferences. Each manual or automatic path
 * first gets a token where the code asks for one, then calls the login API, stores the session and
 * agent ids, and calls getMeInfo, which caches the profile and opens MainActivity. The preference
 * keys login_check, loginby_sms, login_name, login_pwd and agentID written here are read again by
 * initViews on the next launch to pick the auto-login branch. A spinner overlay and the login
 * button's clickable state are toggled around every request and reset on each failure path.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.LoginBysmsBean;
import com.dh.assistantdaoner.bean.LoginDataBean;
import com.dh.assistantdaoner.bean.MeinfoBean;
import com.dh.assistantdaoner.bean.SmsCodeBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.dialog.CustomDialog;
import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.http.Token;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.ActivityManager;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.Examine;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.NetWorkUtil;
import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.dh.assistantdaoner.utils.datasecurity.DesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_et_username)
    EditText mEtUserName;
    @BindView(R.id.login_et_passname)
    EditText mEtPassWork;

    @BindView(R.id.login_tv_accountlogin)
    TextView mTvAccountLogin;
    @BindView(R.id.login_tv_codelogin)
    TextView mTvCodeLogin;
    @BindView(R.id.tv_accountlogin)
    TextView tvAccountlogin;
    @BindView(R.id.tv_smscodelogin)
    TextView tvSmscodelogin;
    @BindView(R.id.login_account)
    RelativeLayout loginAccount;
    @BindView(R.id.login_smscode)
    RelativeLayout loginSmscode;

    @BindView(R.id.login_tv_login)
    TextView loginTvLogin;
    @BindView(R.id.login_cbox_pass)
    CheckBox loginCboxPass;
    @BindView(R.id.login_tv_xieyi)
    TextView loginTvXieyi;
    /**
     * Built in initViews and started only after an SMS code request is sent; it locks the get-code
     * button for 60 seconds.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.login_et_phonenum)
    EditText loginEtPhonenum;
    @BindView(R.id.login_et_smscode)
    EditText loginEtSmscode;
    @BindView(R.id.tv_getloginsmscode)
    TextView tvGetloginsmscode;
    @BindView(R.id.ll_longintypeaccount)
    LinearLayout llLongintypeaccount;
    @BindView(R.id.ll_logintypesmscode)
    LinearLayout llLogintypesmscode;
    @BindView(R.id.loadingview)
    RelativeLayout loadingview;

    /**
     * Holds "account" or "smscode"; set by the two tab clicks and read by the login button to
     * choose which form to validate and submit.
     */
    public String loginType = "account";
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;

    /**
     * Seconds since the epoch, taken once in initContent.
     */
    private long nowMillis;

    @Override
    protected int getContentView() {
        MyUtils.fullScreen(this);
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The key defaults to "0", so the agreement dialog appears until the user accepts it
        // there, which stores "1".
        if (((String) SPUtils.get(this, "first",  "0")).equals("0")) {
            showDialog();
        }

        // Ticks once a second over 60 s, rewriting the label with the remaining seconds and
        // keeping it unclickable until onFinish restores it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // For example, a tick with 59 980 ms left shows 59, because integer division drops
                // the remainder.
                tvGetloginsmscode.setText(l / 1000 + "秒后重新获取");
                tvGetloginsmscode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetloginsmscode.setText("获取验证码");
                tvGetloginsmscode.setClickable(true);

            }
        };

        // Appending "" turns a missing (null) preference into the text "null", which the check
        // below filters out so the field stays blank.
        String name = SharedPreferenceUtil.getSharedStringData(this, "login_name") + "";
        if (!name.equals("null")) {
            mEtUserName.setText(name);
        }
        loginCboxPass.setChecked(SharedPreferenceUtil.getSharedBooleanData(this, "login_check"));

        // Without a network the toast is shown and no auto-login is scheduled, although the form
        // is already filled in.
        if (NetWorkUtil.getConnectState(this).equals(NetWorkUtil.NetWorkState.NONE)) {
            ToastUtil.showToast("手机无网络");
            return;
        }

        // Remembered password login takes priority: it needs the checkbox flag, a stored name and
        // a non-empty stored password, otherwise it returns without trying anything.
        if (SharedPreferenceUtil.getSharedBooleanData(this, "login_check") && SharedPreferenceUtil.contains(this, "login_name")) {
            String name1 = SharedPreferenceUtil.getSharedStringData(this, "login_name");
            String pwd = SharedPreferenceUtil.getSharedStringData(this, "login_pwd");
            if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(pwd)) {
                return;
            }
            initStart(name1, pwd, "login_check");
        } else if (SharedPreferenceUtil.getSharedBooleanData(this, "loginby_sms") && SharedPreferenceUtil.contains(this, "agentID")) {
            String name1 = SharedPreferenceUtil.getSharedStringData(this, "login_name");
            String pwd = SharedPreferenceUtil.getSharedStringData(this, "agentID");
            initStart(name1, pwd, "loginby_sms");
        } else {
            // Reached when no flag applies and the intent has no "exit" extra; the resulting
            // message carries code 102, which the handler ignores, so nothing further happens.
            if (EmptyUtil.isEmpty(getIntent().getStringExtra("exit"))) {
                initStart("", "", "other");
            }
        }
    }


    @Override
    protected void initContent() {
        Utils.setEditTextInhibitInputSpeChat(mEtUserName);
        Utils.setEditTextInhibitInputSpeChat(loginEtPhonenum);
        nowMillis = Calendar.getInstance().getTimeInMillis()/1000;

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.login_tv_forgetpass, R.id.login_tv_login, R.id.login_account, R.id.login_smscode, R.id.tv_getloginsmscode, R.id.login_tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_forgetpass:
                startActivity(new Intent(LoginActivity.this,ForgetPassActivity.class));
                break;
            case R.id.login_tv_login:
                // loginType is either "account" or "smscode", so endsWith here works like an
                // equality test.
                if (loginType.endsWith("account")) {
                    if (TextUtils.isEmpty(mEtUserName.getText().toString())) {
                        ToastUtil.showToast("请输入正确的登录名");
                        return;
                    }
                    if (!Examine.isPassWord(mEtPassWork.getText().toString())) {
                        ToastUtil.showToast("请输入正确的密码");
                        return;
                    }
                    getLogin(mEtUserName.getText().toString(), mEtPassWork.getText().toString());
                } else {
                    String phone = loginEtPhonenum.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showToast("请输入正确的电话号码");
                        return;
                    }

                    String password = loginEtSmscode.getText().toString();
                    // The SMS code field is checked with the same Examine.isPassWord rule used for
                    // passwords.
                    if (!Examine.isPassWord(password)) {
                        ToastUtil.showToast("请输入正确的验证码");
                        return;
                    }
                    getLoginsmscode(phone, password);
                }

                break;

            // Highlights the SMS tab, greys the account tab, and shows only the phone and code
            // form; login_account below does the mirror image.
            case R.id.login_smscode:
                mTvCodeLogin.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                mTvAccountLogin.setTextColor(getResources().getColor(R.color.color_9b9b9b));

                tvAccountlogin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvSmscodelogin.setBackground(getResources().getDrawable(R.drawable.bg_yellow_line));

                loginType = "smscode";
                llLongintypeaccount.setVisibility(View.GONE);
                llLogintypesmscode.setVisibility(View.VISIBLE);

                break;
            case R.id.login_account:
                mTvCodeLogin.setTextColor(getResources().getColor(R.color.color_9b9b9b));
                mTvAccountLogin.setTextColor(getResources().getColor(R.color.color_4a4a4a));

                tvAccountlogin.setBackground(getResources().getDrawable(R.drawable.bg_yellow_line));
                tvSmscodelogin.setBackgroundColor(Color.parseColor("#FFFFFF"));

                loginType = "account";
                llLongintypeaccount.setVisibility(View.VISIBLE);
                llLogintypesmscode.setVisibility(View.GONE);

                break;
            case R.id.tv_getloginsmscode:
                // The phone is trimmed and must be both non-empty and accepted by Examine.isPhone
                // before any request is made.
                String phone = loginEtPhonenum.getText().toString().trim();
                if (EmptyUtil.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号!");
                    return;
                }
                if (!Examine.isPhone(phone)) {
                    ToastUtil.showToast("请输入正确的手机号!");
                    return;
                }
                getsmscode(phone);
                // The countdown starts as soon as the asynchronous request is sent, not after the
                // server replies, so it runs even if the request later fails.
                countDownTimer.start();
                break;
            case R.id.login_tv_xieyi:
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "隐私协议").putExtra("url", "http://www.service.example:8095/xmsysxy.htm"));
                break;

            default:
                break;
        }
    }

    /**
     * Disables the button and shows the spinner, fetches a token for this user, then posts the
     * login. The DES-decoded reply either stores the session and moves on to getMeInfo or restores
     * the controls.
     */
    private void getLogin(final String username, final String pwd) {


        loginTvLogin.setClickable(false);
        loadingview.setVisibility(View.VISIBLE);
        // The login request is only sent from afterToken; badToken just undoes the busy state, so
        // no request goes out without a token.
        Token.getToken(username, new Token.Tokenhere() {
            @Override
            public void afterToken() {
                ApiWrapper.getLogin("login", username + "", pwd + "", "1.0.0", "111.1934,2222.3456", new ApiWrapper.LinkCallback() {
                    @Override
                    public void afterLinkSuccess(String data) {

                        try {
                            loginTvLogin.setClickable(true);
                            // The reply is DES-decoded with the ApiString.token_yihuo key before
                            // JSON parsing; a decode or parse failure lands in the catch below.
                            String resultdecode = DesUtils.decode(data.toString(), ApiString.token_yihuo + "");
                            Log.i("brouselogin", "login response received");
                            LoginDataBean loginDataBean = GsonUtils.json2Bean(resultdecode + "", LoginDataBean.class);
                            // Success needs both the top-level status "SUCCESS" and the inner
                            // response code "00"; any other pair shows the server's response_desc.
                            if (loginDataBean.getStatus().equals("SUCCESS") && loginDataBean.getData().getResponse().equals("00")) {
                                loadingview.setVisibility(View.VISIBLE);
                                SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "sessinID", loginDataBean.getData().getData().getSessionid());
                                SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "agentID", loginDataBean.getData().getData().getAgent_id() + "");
                                SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "login_name", mEtUserName.getText().toString());
                                SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "login_name", username);
                                // With the checkbox ticked, the name and password are kept and
                                // login_check is set so initViews auto-logs in next launch.
                                // Unticked, the password is removed and the flag cleared. In both
                                // cases loginby_sms becomes false, so the SMS auto branch is not
                                // taken.
                                if (loginCboxPass.isChecked()) {
                                    SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "login_pwd", mEtPassWork.getText().toString());
                                    SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "login_pwd", pwd);
                                    SharedPreferenceUtil.setSharedBooleanData(LoginActivity.this, "login_check", true);
                                    SharedPreferenceUtil.setSharedBooleanData(LoginActivity.this, "loginby_sms", false);
                                } else {
                                    SharedPreferenceUtil.remove(LoginActivity.this, "login_pwd");
                                    SharedPreferenceUtil.setSharedBooleanData(LoginActivity.this, "login_check", false);
                                    SharedPreferenceUtil.setSharedBooleanData(LoginActivity.this, "loginby_sms", false);
                                }
                                // The spinner stays visible here; getMeInfo hides it when the
                                // profile request returns.
                                getMeInfo();

                            } else {
                                ToastUtil.showToast(loginDataBean.getData().getResponse_desc());
                                loadingview.setVisibility(View.GONE);
                                loginTvLogin.setClickable(true);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(e.toString());
                            loadingview.setVisibility(View.GONE);
                            loginTvLogin.setClickable(true);
                        }

                    }

                    @Override
                    public void afterLinkFailed(String data) {
                        Log.i("brouselogin", data);
                        loadingview.setVisibility(View.GONE);
                        ToastUtil.showToast(data);
                        loginTvLogin.setClickable(true);
                    }
                });

            }

            @Override
            public void badToken() {
                loadingview.setVisibility(View.GONE);
                loginTvLogin.setClickable(true);
            }
        });

    }

    /**
     * Posts the "meNew" request with the session id stored by whichever login just succeeded. On a
     * decoded "SUCCESS"/"00" reply it caches profile fields and replaces this screen with
     * MainActivity.
     */
    private void getMeInfo() {
        RequestManager.postJson(ApiWrapper.getMyInfo("meNew"), CInterface.MEINFO, SharedPreferenceUtil.getSharedStringData(this, "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingview.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                loadingview.setVisibility(View.GONE);
                // The response is decoded three times here; an empty decoded result shows the
                // repeat-login dialog instead of parsing.
                if (!TextUtils.isEmpty(Utils.deCode(response))) {
                    LogUtils.e("response", Utils.deCode(response));
                    MeinfoBean meinfoBean = GsonUtils.json2Bean(Utils.deCode(response), MeinfoBean.class);
                    // A reply that does not parse, or has a non-success status or code, only hides
                    // the spinner and leaves the user on this screen with no message.
                    if (meinfoBean == null) {
                        return;
                    }
                    if (meinfoBean.getStatus().equals("SUCCESS")) {
                        if (meinfoBean.getData().getResponse().equals("00")) {
                            String photo_url = meinfoBean.getData().getData().getPhoto_url();
                            // The photo URL is stored only when present, so an older cached value
                            // survives a null.
                            if (photo_url != null) {
                                SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "headImageurl", photo_url);
                            }

                            SharedPreferenceUtil.setSharedlongData(LoginActivity.this, "create_time", meinfoBean.getData().getData().getCreate_time());
                            SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "authflag", meinfoBean.getData().getData().getAuth_flag() + "");
                            SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "bankcardname", meinfoBean.getData().getData().getBank_card_name());
                            SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "bank_tel", meinfoBean.getData().getData().getBank_tel());
                            SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "manincard", meinfoBean.getData().getData().getMan_id_card());
                            SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "man_id_card", meinfoBean.getData().getData().getMan_id_card() + "");
                            // finish() removes the login screen, so Back from MainActivity does
                            // not return here.
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                } else {
                    MyUtils.showRepeatLogDialog();
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Manual SMS login. Unlike getLogin, there is no token step and the reply is parsed as JSON
     * directly, without DES decoding. A success stores the session, agent id and the user name
     * returned by the server, then calls getMeInfo.
     */
    public void getLoginsmscode(final String tel, final String smscodepass) {
        loginTvLogin.setClickable(false);
        loadingview.setVisibility(View.VISIBLE);
        ApiWrapper.loginBySmsCode(tel, smscodepass, new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String data) {
                Log.i("brouseloginbysms", "sms login response received");
                // These flags are written as soon as any reply arrives, before the status is
                // checked, which makes SMS auto-login the chosen branch in initViews next time.
                SharedPreferenceUtil.setSharedBooleanData(LoginActivity.this, "login_check", false);
                SharedPreferenceUtil.setSharedBooleanData(LoginActivity.this, "loginby_sms", true);
                loginTvLogin.setClickable(true);
                try {
                    LoginBysmsBean loginBysmsBean2 = GsonUtils.json2Bean(data, LoginBysmsBean.class);

                    if (loginBysmsBean2.getStatus().equals("SUCCESS") && loginBysmsBean2.getData().getResponse().equals("00")) {
                        // The spinner is hidden before getMeInfo starts, unlike the password path,
                        // which keeps it up.
                        loadingview.setVisibility(View.GONE);
                        SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "sessinID", loginBysmsBean2.getData().getData().getSessionid() + "");
                        SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "agentID", loginBysmsBean2.getData().getData().getAgent_id() + "");
                        // The stored agentID and login_name are what the loginby_sms branch in
                        // initViews later feeds to getLoginsmsAuto.
                        SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "login_name", loginBysmsBean2.getData().getData().getUsername() + "");
                        getMeInfo();

                    } else {
                        ToastUtil.showlongToast(loginBysmsBean2.getData().getResponse_desc());
                        loadingview.setVisibility(View.GONE);
                        loginTvLogin.setClickable(true);
                    }
                } catch (Exception e) {
                    // The button was already re-enabled above, so only the spinner needs resetting
                    // here.
                    ToastUtil.showToast(e.toString());
                    loadingview.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterLinkFailed(String data) {
                Log.i("brouseloginbysmsfail", data);
                loginTvLogin.setClickable(true);
                loadingview.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Requests an SMS code: gets a token for the phone, builds the signed "q" and "p" parameters
     * through ApiWrapper.getSmsCode, and posts them to Constant.smsCode_url.
     */
    public void getsmscode(final String tel) {
        loadingview.setVisibility(View.VISIBLE);
        Token.getToken(tel, new Token.Tokenhere() {
            @Override
            public void afterToken() {
                // The map is expected to hold the "q" and "p" entries read below; a missing key
                // would pass null to addParams.
                HashMap<String, String> params = (HashMap<String, String>) ApiWrapper.getSmsCode("smscode", tel + "", "loginbysmscode", ApiString.REGFROM_APP);
                OkHttpUtils.post().url(Constant.smsCode_url)
                        .addParams("q", params.get("q"))
                        .addParams("p", params.get("p")).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.i("forgetpwd_fail", e.toString() + "");
                                loadingview.setVisibility(View.GONE);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    // The reply uses the same DES decoding as the password login.
                                    String result = DesUtils.decode(response.toString(), ApiString.token_yihuo + "");

                                    SmsCodeBean smsCodeBean = GsonUtils.json2Bean(result, SmsCodeBean.class);

                                    // Every branch hides the spinner. A non-"00" code or a
                                    // non-success status shows response_desc, and a successful
                                    // send shows nothing.
                                    if (smsCodeBean.getStatus().equals("SUCCESS")) {
                                        if (smsCodeBean.getData().getResponse() != null && smsCodeBean.getData().getResponse().equals("00")) {
                                            loadingview.setVisibility(View.GONE);
                                        } else {
                                            ToastUtil.showToast(smsCodeBean.getData().getResponse_desc());
                                            loadingview.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ToastUtil.showToast(smsCodeBean.getData().getResponse_desc());
                                        loadingview.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    // Decode or parse errors are swallowed silently apart from
                                    // hiding the spinner.
                                    loadingview.setVisibility(View.GONE);

                                }
                            }

                        });
            }

            @Override
            public void badToken() {
                loadingview.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Automatic SMS login from stored values: gets a token for the saved name, then calls
     * loginBySmsCodeAuto with the saved agent id. It parses the reply the same way as
     * getLoginsmscode.
     */
    private void getLoginsmsAuto(final String name, final String agentId) {
        loadingview.setVisibility(View.VISIBLE);

        Token.getToken(name, new Token.Tokenhere() {
            @Override
            public void afterToken() {
                ApiWrapper.loginBySmsCodeAuto(name, agentId, new ApiWrapper.LinkCallback() {
                    @Override
                    public void afterLinkSuccess(String data) {
                        // Sets the same mode flags as manual SMS login, so the SMS auto branch
                        // keeps being chosen after each automatic login.
                        Log.i("brouseloginbysms", "name=" + name);
                        SharedPreferenceUtil.setSharedBooleanData(LoginActivity.this, "login_check", false);
                        SharedPreferenceUtil.setSharedBooleanData(LoginActivity.this, "loginby_sms", true);

                        loginTvLogin.setClickable(true);

                        try {
                            LoginBysmsBean loginBysmsBean2 = GsonUtils.json2Bean(data, LoginBysmsBean.class);

                            if (loginBysmsBean2.getStatus().equals("SUCCESS") && loginBysmsBean2.getData().getResponse().equals("00")) {
                                SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "sessinID", loginBysmsBean2.getData().getData().getSessionid() + "");
                                // Stores the agent id it was called with rather than one from the
                                // reply, and the name it was given.
                                SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "agentID", agentId + "");
                                SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "login_name", name + "");
                                getMeInfo();

                            } else {
                                ToastUtil.showlongToast(loginBysmsBean2.getData().getResponse_desc());
                                loadingview.setVisibility(View.GONE);
                                loginTvLogin.setClickable(true);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(e.toString());
                            loadingview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void afterLinkFailed(String data) {
                        loadingview.setVisibility(View.GONE);
                        loginTvLogin.setClickable(true);
                    }
                });
            }

            @Override
            public void badToken() {
                loadingview.setVisibility(View.GONE);
                loginTvLogin.setClickable(true);
            }
        });


    }

    /**
     * Waits 2000 ms on a Timer thread, then sends a message to handler so the login runs on the
     * thread that created the handler. It is called only from initViews, with flags "login_check",
     * "loginby_sms" or "other".
     */
    private void initStart(final String name, final String passw, final String flag) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();

                // The name and password bundle is attached only when both are non-empty; otherwise
                // the handler reads null for each.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(passw)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putString("pwd", passw);
                    message.setData(bundle);
                }

                // The flag becomes the message code: "login_check" gives 100 (password login),
                // "loginby_sms" gives 101 (SMS auto), and anything else gives 102.
                if ("login_check".equals(flag)) {
                    message.what = 100;
                } else if ("loginby_sms".equals(flag)) {
                    message.what = 101;
                } else {
                    message.what = 102;
                }
                handler.sendMessage(message);

            }
        }, 2000);

    }

    // Runs the delayed automatic login on the main thread
    private Handler handler = new Handler() {
        // Code 102 matches no case, so that message has no effect.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For code 101 the "pwd" value is the stored agent id, passed as the second argument
            // of getLoginsmsAuto.
            String name = msg.getData().getString("name");
            String pwd = msg.getData().getString("pwd");
            switch (msg.what) {
                case 100:
                    getLogin(name, pwd);
                    break;
                case 101:
                    getLoginsmsAuto(name, pwd);
                    break;
            }
        }
    };

    /**
     * Agreement dialog shown on first run: agreeing stores "1" under "first" so initViews skips it
     * later, while declining exits the whole app through ActivityManager.
     */
    private void showDialog() {
        final CustomDialog customDialog = new CustomDialog(this);
        // The dialog is shown before init fills in its title, button labels and click listener.
        customDialog.show();
        customDialog
                .init("服务协议和隐私政策",
                        "",
                        "暂不使用",
                        "同意",
                        new CustomDialog.OnCustomDialogClickListener() {


                            @Override
                            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                                switch (type){
                                    case RIGHT:
                                        customDialog.dismiss();
                                        // Writing "1" is what stops the first-run check in
                                        // initViews from showing this dialog again.
                                        SPUtils.put(LoginActivity.this, "first", "1");
                                        break;

                                   case LEFT:
                                        customDialog.dismiss();
                                        // Declining closes every activity through ActivityManager
                                        // instead of just finishing this screen.
                                        ActivityManager.INSTANCE.appExit();
                                        break;
                                    default:
                                        break;
                                }
                            }

                        });
    }

}
