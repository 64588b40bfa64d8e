/*
 * Shows the result of one withdrawal: its status, amount, card number and, when finished, the
 * arrival time. The "type" extra picks between two modes. Type 0, the default, shows a pending
 * state and fills in details fetched by order_id. Any other value draws everything from a list row
 * passed as JSON in "result". In both modes the card row is shown only when a card number is
 * present.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.WithDrawListBean;
import com.dh.assistantdaoner.bean.WithdrawBackBean;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.http.ParameterProcessing;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.MyLoadingUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.TimeUtils;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.githang.statusbar.StatusBarCompat;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;

public class WithDrawThreeActivity extends BaseActivity {

    @BindView(R.id.pubheader_text)
    TextView pubheaderText;
    @BindView(R.id.iv_tixian)
    ImageView ivTixian;
    @BindView(R.id.tv_titletixian)
    TextView tvTitletixian;
    @BindView(R.id.tv_contnttixian)
    TextView tvContnttixian;
    @BindView(R.id.tv_tixiannum)
    TextView tvTixiannum;
    @BindView(R.id.tv_accessnotixian)
    TextView tvAccessnotixian;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.rl_dao)
    RelativeLayout mRlDao;
    @BindView(R.id.tv_daonum)
    TextView mTvDao;
    @BindView(R.id.login_register_btn)
    Button mBtOk;
    @BindView(R.id.ll_other)
    LinearLayout mLOther;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    private String mOrderId;
    /**
     * Holds the row's status string in list mode and decides which of the three layouts is shown.
     */
    private String mType = "0";
    private WithDrawListBean.DataDTO orderBean;
    /**
     * 0 when the intent carries no "type" extra.
     */
    private int mJumpType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        pubheaderText.setText("提现结果");
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("order_id");
        mJumpType = intent.getIntExtra("type", 0);
        // Default mode keeps the OK button visible and sets only the title here, leaving the rest
        // to getData's response.
        if (mJumpType == 0) {
            tvTitletixian.setText("待到账");
            getData(mOrderId);
        } else {//提现明细跳转过来的
            // Opened from the list, so the OK button is hidden and the header back button remains.
            mBtOk.setVisibility(View.GONE);
            // The row must carry a status, because equals is called on it directly below.
            orderBean = GsonUtils.json2Bean(intent.getStringExtra("result"), WithDrawListBean.DataDTO.class);
            mType = orderBean.getStatus();
            // Status "0" is pending and "1" is completed. Every other value, including unknown
            // ones, falls through to the failed layout.
            if (mType.equals("0")) {//待到账
                ivTixian.setImageResource(R.mipmap.withdraw_wait);
                tvTitletixian.setText("待到账");
                tvContnttixian.setText("预计" + orderBean.getDescribe());
            } else if (mType.equals("1")) {//提现完成
                mRlDao.setVisibility(View.VISIBLE);
                ivTixian.setImageResource(R.mipmap.withdraw_success);
                tvTitletixian.setText("提现完成");
                // Shows the record's updateTime with minutes, formatted through TimeUtils.
                tvContnttixian.setText("到账时间：" + TimeUtils.longToString(orderBean.getUpdateTime(), "yyyy-MM-dd HH:mm"));
                // payArrive is parsed with Double.valueOf, so it must be a numeric string. It is
                // then passed through MyUtils.save2 for display.
                mTvDao.setText("￥" + MyUtils.save2(Double.valueOf(orderBean.getPayArrive())));

            } else {//提现失败
                // The failed layout hides mLOther and reveals the customer-service link.
                mLOther.setVisibility(View.GONE);
                ivTixian.setImageResource(R.mipmap.withdraw_failed);
                tvTitletixian.setText("提现失败");
                tvContnttixian.setText("如有疑问，请联系客服");
                tvKefu.setVisibility(View.VISIBLE);
            }
            // StringUtils.isEmpty treats both null and an empty string as absent, so either one
            // hides the card row.
            if (StringUtils.isEmpty(orderBean.getCardNo())){
                rlCard.setVisibility(View.GONE);
            }else {
                rlCard.setVisibility(View.VISIBLE);
                tvAccessnotixian.setText(orderBean.getCardNo());
            }
            // Shown for every status, parsed and formatted the same way as the arrival amount.
            tvTixiannum.setText("￥" + MyUtils.save2(Double.valueOf(orderBean.getPay())));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdrawthree;
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.rl_pubheader_back, R.id.tv_kefu,R.id.login_register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The OK button and the back header both close the screen.
            case R.id.login_register_btn:
            case R.id.rl_pubheader_back:
                finish();
                break;
            case R.id.tv_kefu:
                startActivity(new Intent(WithDrawThreeActivity.this, CustomServiceActivity.class));
                break;
        }
    }

    /**
     * Shows a loading dialog, then posts the encrypted order_id to TIXIANFEEDBACK and parses the
     * decoded reply. Inside the callbacks, the name id refers to their int parameter, not to this
     * order id.
     */
    private void getData(final String id) {
        MyLoadingUtils.Companion.getInstance().showLoadingDialog(WithDrawThreeActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", id);

        RequestManager.postJson(ParameterProcessing.encryptionParameter(map), CInterface.TIXIANFEEDBACK,
                SharedPreferenceUtil.getSharedStringData(this, "sessinID"), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLoadingUtils.Companion.getInstance().dismisssLoading();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String s = com.dh.assistantdaoner.tools.Utils.deCode(response);
                        MyLoadingUtils.Companion.getInstance().dismisssLoading();
                        WithdrawBackBean bean = GsonUtils.json2Bean(s, WithdrawBackBean.class);
                        // Only code "000" fills in the views. Any other code, or a network error,
                        // leaves the pending layout from init in place, with a toast shown only on
                        // error.
                        if (bean.getCode().equals("000")) {
                            if (StringUtils.isEmpty(bean.getData().getCardNo())){
                                rlCard.setVisibility(View.GONE);
                            }else {
                                rlCard.setVisibility(View.VISIBLE);
                                tvAccessnotixian.setText(bean.getData().getCardNo());
                            }
                            // The fetched pay string is parsed and formatted the same way as in
                            // list mode.
                            tvTixiannum.setText("￥" + MyUtils.save2(Double.valueOf(bean.getData().getPay())));
                            tvContnttixian.setText("预计" + bean.getData().getDescribe());
                        }
                    }
                });
    }
}
