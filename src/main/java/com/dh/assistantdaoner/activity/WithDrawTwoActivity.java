/*
 * Lets the user withdraw part of an available balance to a bank card. initViews reads the balance
 * and agreement texts from the launching intent, binds the views and installs input handling on
 * the amount field. A text watcher and a two-decimal input filter keep the amount well formed, and
 * the next button is enabled only for a non-empty amount within the balance. Pressing next with
 * the agreement box checked opens a password popup. Confirming it posts the agent id, amount and
 * hashed password, and a success response opens WithDrawThreeActivity with the returned order id,
 * while onResume refreshes the masked card number each time the screen is shown.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.dialog.PSPopupwindow;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.http.ParameterProcessing;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.MD5Utils;
import com.dh.assistantdaoner.utils.MyLoadingUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.dh.assistantdaoner.utils.ToolUtis;
import com.dh.assistantdaoner.utils.ViewExtension;
import com.githang.statusbar.StatusBarCompat;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawTwoActivity extends BaseActivity {

    @BindView(2131231191)
    TextView pubheaderText;
    @BindView(R.id.tv_moneybalance)
    TextView tvMoneybalance;
    @BindView(R.id.tv_accesscardno)
    TextView tvAccesscardno;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.withdraw_two_next)
    Button withdrawTwoNext;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_updownorder)
    TextView tvSubtitle;
    @BindView(R.id.tviv_updownorder)
    TextView tvSubtitleImg;
    @BindView(R.id.rl_updownorder)
    RelativeLayout rlUpdownorder;
    @BindView(R.id.tv_daohejiaxieyi)
    TextView mTvServerTitle;
    @BindView(R.id.checkbox_xieyi)
    CheckBox mIsAgree;
    @BindView(R.id.withdraw_tv_tishi)
    TextView mTvTishi;
    @BindView(R.id.withdraw_rl_showbalance)
    RelativeLayout mRlShowBalance;
    @BindView(R.id.withdraw_rl_deal)
    RelativeLayout mRlDeal;

    private String url;
    int tixianlock = 1;
    /**
     * Recreated on every tixian call; intoCardMoney dismisses whichever instance is current when a
     * submission fails.
     */
    private PSPopupwindow pop;
    //是否实名认证  1 已实名
    private String mIsCertification;
    //能提现的钱
    private double mCanUserMoney = 0;
    private String mBankCard = "";
    private String mHintTitle;
    private String mHintUrl;
    private String mHintContent;

    /**
     * Read from shared preferences in initViews, empty when none is stored, and sent as agent_id
     * on submission.
     */
    private String mAgaintId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdrawtwo;
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initViews() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must come before any view field is used, because init and the click wiring below
        // touch the bound views.
        ButterKnife.bind(this);
        // A missing money extra gives 0, so any positive amount then shows the over-balance hint
        // and keeps the button disabled.
        mCanUserMoney = getIntent().getDoubleExtra("money", 0);
        mHintTitle = getIntent().getStringExtra("hint_title");
        mHintUrl = getIntent().getStringExtra("hint_url");
        mHintContent = getIntent().getStringExtra("hint_content");
        mIsCertification = getIntent().getStringExtra("is_certification");
        if (!StringUtils.isEmpty(mHintTitle)) {
            mTvServerTitle.setText(mHintTitle);
        }
        mAgaintId = SharedPreferenceUtil.getSharedStringData(this, "agentID", "");
        // init installs the watcher and filter, so they are active before the user types anything.
        init();
        if (!StringUtils.isEmpty(mHintContent)) {
            // The hint text carries literal backslash-n pairs, which are turned into real line
            // breaks here.
            mTvRule.setText(mHintContent.replace("\\n", "\n"));
        }

        // The handler is registered through ViewExtension.clickWithTrigger with 1000L; the lambda
        // returns null only to satisfy the callback's return type.
        ViewExtension.INSTANCE.clickWithTrigger(withdrawTwoNext, 1000L, button -> {
            if (mIsAgree.isChecked()) {
                String content = etBalance.getText().toString().trim();

                // Constant.TrimMoney is a shared static holding the amount being withdrawn; the
                // take-all button sets it too.
                Constant.TrimMoney = etBalance.getText().toString().trim();
                tixian(content);
            } else {
                ToastUtil.showToast("请先阅读并同意" + mHintTitle);
            }
            return null;
        });
    }

    private void init() {
        url = getIntent().getStringExtra("url");
        pubheaderText.setText("余额提现");
        rlUpdownorder.setVisibility(View.VISIBLE);
        tvSubtitleImg.setVisibility(View.GONE);
        tvSubtitle.setText("提现明细");
        tvSubtitle.setTextColor(Color.parseColor("#F98824"));
        // The next button starts gray and disabled; only the text watcher turns it on once an
        // amount is typed.
        withdrawTwoNext.setBackgroundResource(R.drawable.viewconer_gray);
        withdrawTwoNext.setEnabled(false);
        EditTextSet();
        // The balance shown here is the same value the watcher compares against, formatted by
        // MyUtils.save2.
        tvMoneybalance.setText("可提现" + MyUtils.save2(Double.valueOf(mCanUserMoney)));
    }

    private void link(String agentId, String pay, String paypwd) {
        // The button stays disabled while the request runs, so the amount cannot be submitted
        // twice; both callbacks in intoCardMoney enable it again.
        withdrawTwoNext.setEnabled(false);
        MyLoadingUtils.Companion.getInstance().showLoadingDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("agent_id", agentId);
        params.put("pay", pay);
        // Only the value returned by MD5Utils.md5 for the password goes into the map, and the
        // whole map then passes through ParameterProcessing.encryptionParameter before sending.
        params.put("paypwd", MD5Utils.md5(paypwd));
        Map<String, String> stringStringMap = ParameterProcessing.encryptionParameter(params);
        intoCardMoney(stringStringMap);
    }

    private void intoCardMoney(Map<String, String> paper) {

        // Posts to CInterface.TIXIANNEW with the session id stored under sessinID in shared
        // preferences.
        RequestManager.postJson(paper, CInterface.TIXIANNEW, SharedPreferenceUtil.getSharedStringData(this, "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a request failure the loading dialog closes and the exception message is
                // shown, while the password popup stays open for another try.
                MyLoadingUtils.Companion.getInstance().dismisssLoading();
                ToastUtil.showToast(e.getMessage());
                withdrawTwoNext.setEnabled(true);
                LogUtils.e("test_money", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The body is decoded with Utils.deCode first; success is a plain substring match
                // on "code":"000" in the decoded text, not a JSON field read.
                response = Utils.deCode(response);
                LogUtils.e("test_money", response);
                MyLoadingUtils.Companion.getInstance().dismisssLoading();
                withdrawTwoNext.setEnabled(true);
                if (response.contains("\"code\":\"000\"")) {
                    String id1 = "";
                    try {
                        JSONObject obj = new JSONObject(response);
                        // If parsing fails, id1 stays empty and WithDrawThreeActivity is still
                        // opened with an empty order id.
                        id1 = obj.getString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.setClass(WithDrawTwoActivity.this, WithDrawThreeActivity.class);
                    // The next screen receives type 0 and the order id; finish removes this form
                    // so back does not return to it.
                    intent.putExtra("type", 0);
                    intent.putExtra("order_id", id1);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other code is a failure: the popup closes and the server's message field
                    // is toasted, and a body that is not JSON or lacks message is ignored
                    // silently.
                    tixianlock = 1;
                    try {
                        if (pop.isShowing())
                            pop.dismiss();
                        JSONObject obj = new JSONObject(response);
                        ToastUtil.showToast(obj.getString("message"));
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

    @OnClick({R.id.rl_pubheader_back, R.id.rl_updownorder, R.id.ll_changecardno, R.id.tv_daohejiaxieyi, R.id.tv_takeallmoney})
    public void onViewClicked(View view) {
        // One handler serves all five ids in the annotation and picks the action by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.rl_pubheader_back:
                finish();
                break;
            case R.id.rl_updownorder:
                startActivity(new Intent(WithDrawTwoActivity.this, WithDrawListActivity.class));
                break;
            case R.id.ll_changecardno://修改银行卡号
                //需要先实名认证
                if (StringUtils.isEmpty(mIsCertification) || !mIsCertification.equals("1")) {
                    ToastUtil.showToast("修改银行卡号需要先实名认证，请联系管理员！");
                } else {
                    startActivity(new Intent(WithDrawTwoActivity.this, ModifyBankCardActivity.class));
                }
                break;
            case R.id.tv_daohejiaxieyi:
                // Without a hint title a fixed agreement title is used; the page url comes from
                // hint_url either way.
                if (StringUtils.isEmpty(mHintTitle)) {
                    startActivity(new Intent(WithDrawTwoActivity.this, WebActivity.class).putExtra("url", mHintUrl).putExtra("title", "《云账户》费用结算服务协议"));
                } else {
                    startActivity(new Intent(WithDrawTwoActivity.this, WebActivity.class).putExtra("url", mHintUrl).putExtra("title", mHintTitle));
                }
                break;
            case R.id.tv_takeallmoney:
                Constant.TrimMoney = MyUtils.save2(mCanUserMoney);
                String inputcontent = MyUtils.save2(mCanUserMoney);
                // Setting the whole balance fires the text watcher, which checks it against the
                // balance again; the cursor is then moved to the end.
                etBalance.setText(inputcontent);
                etBalance.setSelection(etBalance.getText().toString().length());
                break;
        }
    }

    private void EditTextSet() {
        etBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // judge fixes leading zeros and dots first; its edits re-enter this method, so the
                // checks below end up running on the final text.
                judge(s);
                // Empty text shrinks the font and disables the button; any text enlarges it and
                // enables the button before the balance check.
                if (s.length() == 0) {
                    etBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    //灰色不可点
                    withdrawTwoNext.setBackgroundResource(R.drawable.viewconer_gray);
                    withdrawTwoNext.setEnabled(false);
                } else {
                    etBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
                    withdrawTwoNext.setBackgroundResource(R.drawable.bg_shap_yeji);
                    withdrawTwoNext.setEnabled(true);

                }
                // This check overrides the state set just above: with a balance of 100, typing 150
                // shows the hint, hides the balance row and disables the button, while 80 enables
                // it.
                if (!EmptyUtil.isEmpty(etBalance.getText().toString().trim())) {
                    if (mCanUserMoney < Double.valueOf(etBalance.getText().toString().trim())) {
                        mTvTishi.setVisibility(View.VISIBLE);
                        mRlShowBalance.setVisibility(View.GONE);
                        withdrawTwoNext.setBackgroundResource(R.drawable.viewconer_gray);
                        withdrawTwoNext.setEnabled(false);
                    } else {
                        mTvTishi.setVisibility(View.GONE);
                        mRlShowBalance.setVisibility(View.VISIBLE);
                        withdrawTwoNext.setBackgroundResource(R.drawable.bg_shap_yeji);
                        withdrawTwoNext.setEnabled(true);
                    }
                }
            }
        });

        // 过滤规则
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Allows one decimal point and at most two decimals. With 12.34 in the field,
                // typing at the end gives dend 5 past the point index 2 with two decimals already,
                // so the input is rejected; typing before the point passes.
                String temp = dest.toString().trim();
                if (temp.contains(".")) {
                    // A second decimal point is rejected.
                    if (source.toString().contains(".")) {
                        return "";
                    } else {
                        int index = temp.indexOf(".");
                        int len = dend - index;
                        if (dend > index && temp.split("\\.").length > 1 && temp.split("\\.")[1].length() >= 2) {
                            return "";
                        } else if (len > 2) {
                            // When the edit ends more than two places after the point, the
                            // replaced text itself is returned, so the field stays unchanged.
                            CharSequence newSource = temp.subSequence(dstart, dend);
                            return newSource;
                        }
                    }
                }
                // Null accepts the source unchanged.
                return null;
            }
        };
        // setFilters replaces any filters set on the field earlier, such as a length limit from
        // the layout.
        etBalance.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected void onResume() {
        super.onResume();
        //银行卡号
        mBankCard = SharedPreferenceUtil.getSharedStringData(this, Constant.BANKCARDNUM, "暂无");
        if (mBankCard != null && !mBankCard.equals("")) {
            if (ToolUtis.isNumeric(mBankCard)) {
                // Numbers that ToolUtis.isNumeric accepts and that are longer than 8 characters
                // keep the first and last four, so 1234567890123 becomes 1234****0123; shorter
                // ones are shown in full.
                if (mBankCard.length() > 8) {
                    String cardno = StringUtils.left(mBankCard, 4).concat("****").concat(StringUtils.right(mBankCard, 4));
                    tvAccesscardno.setText(cardno);
                } else {
                    tvAccesscardno.setText(mBankCard);
                }
            } else {
                tvAccesscardno.setText(mBankCard);
            }
        } else {
            tvAccesscardno.setText("暂无");
        }
    }

    private void judge(Editable s) {
        // Examples of the fixes below: "." becomes "0.", "00" becomes "0" and "05" becomes "5",
        // while "0.5" is kept because its point sits at index 1.
        String itemStr = s.toString().trim();
        int len = itemStr.indexOf(".");
        if (len == 0) {
            s.insert(0, "0");
        } else if (itemStr.equals("00")) {
            s.delete(1, 2);
        } else if (itemStr.startsWith("0") && itemStr.length() > 1) {
            if (len == -1 || len > 1) {
                // Only one zero is removed per pass, and the edit re-triggers the watcher, so
                // "005" becomes "05" and then "5".
                s.delete(0, 1);
            }
        }
    }

    public void tixian(final String moneynum) {
        if (moneynum.equals("")) {
            ToastUtil.showToast("提现金额不能为空");
        } else {
            // A new popup is built for each attempt; its listener captures this amount, so
            // confirming sends the amount as it was when next was pressed.
            pop = new PSPopupwindow(this);
            pop.setPSCallbackListener(new PSPopupwindow.PopClickListener() {
                @Override
                public void onClick(int type, String content) {
                    switch (type) {
                        case 0:
                            // Type 0 opens WithDrawInfoActivity and closes the popup.
                            startActivity(new Intent(WithDrawTwoActivity.this, WithDrawInfoActivity.class));
                            if (pop.isShowing())
                                pop.dismiss();
                            break;
                        case 1://密码确认
                            // Type 1 carries the typed password in content. The popup stays open
                            // until the response, which closes it on failure or finishes the
                            // screen on success.
                            link(mAgaintId, moneynum, content);
                            break;
                        default:
                            break;
                    }
                }
            });
            // The popup adjusts for the keyboard and opens it on the security_et field as soon as
            // it is shown.
            pop.setAdjustInputMethod(true)
                    .setAutoShowInputMethod((EditText) pop.findViewById(R.id.security_et), true)
                    .setAdjustInputMode(655360).showPopupWindow();
        }
    }

    @Override
    protected void setListener() {

    }

}
