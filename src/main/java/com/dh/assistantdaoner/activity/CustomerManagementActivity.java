/*
 * Shows merchant counts for the agent stored under "agentID". initContent fetches them through
 * ApiWrapper, parses the JSON with Gson and fills the text views only when the status is "SUCCESS"
 * and the inner response is "00". Four of the daily and monthly numbers are also kept in fields
 * and later passed as extras to ZsCustomerTendActivity. The direct-merchant list can be gated
 * behind a dialog that checks the last six characters of an ID number saved in shared preferences.
 * Once that check passes, the pass is stored under "system_time", so later clicks skip the dialog.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.CustomermanagerBean;
import com.dh.assistantdaoner.dialog.CustomDialog;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;

public class CustomerManagementActivity extends BaseActivity {

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.amt_zsteam)
    TextView amtZsteam;
    @BindView(R.id.amt_allteam)
    TextView amtAllteam;
    @BindView(R.id.amt_addtodayzs)
    TextView amtAddtodayzs;
    @BindView(R.id.amt_addmonthzs)
    TextView amtAddmonthzs;
    @BindView(R.id.amt_addtodayteam)
    TextView amtAddtodayteam;
    @BindView(R.id.tv_teamamtallto)
    TextView tvTeamamtallto;
    @BindView(R.id.amt_addmonthteam)
    TextView amtAddmonthteam;
     /**
      * Created anew on every showDialog call. The dialog's listener reads input from this field
      * and dismisses through it.
      */
     CustomDialog customDialog;

    /**
     * These stay 0 until a fetch succeeds. A click on the direct-merchant trend before the
     * response arrives sends zeros as extras.
     */
    private int dayamtzs;
    private int dayamtzsstand;
    private int monthamtzs;
    private int monthamtzsstand;

    @Override
    protected int getContentView() {
        return R.layout.activity_customermanager;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvUsername.setText("团队商户");
    }

    @Override
    protected void initContent() {
        // The agent id is read from shared preferences at call time, and the outcome arrives
        // through the LinkCallback methods.
        ApiWrapper.getCustomermanager(SharedPreferenceUtil.getSharedStringData(this, "agentID"), new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String json) {
                CustomermanagerBean customermanagerBean = GsonUtils.json2Bean(json, CustomermanagerBean.class);
                // Any other status or response leaves every view with its layout text and every
                // count field at its earlier value.
                if (customermanagerBean.getStatus().equals("SUCCESS")) {
                    if (customermanagerBean.getData().getResponse().equals("00")) {
                        amtZsteam.setText(customermanagerBean.getData().getData().getAll_person_cus_num() + "");
                        amtAllteam.setText(customermanagerBean.getData().getData().getAll_cus_num() + "");
                        dayamtzs = customermanagerBean.getData().getData().getDay_per_cus_num();
                        // Concatenating "" turns the int into text. Calling setText with a bare
                        // int would treat the number as a string resource id.
                        amtAddtodayzs.setText(dayamtzs + "");
                        // The "_A" values are never displayed. They are only forwarded as the
                        // "standard" extras.
                        dayamtzsstand = customermanagerBean.getData().getData().getDay_per_cus_num_A();
                        monthamtzs = customermanagerBean.getData().getData().getMonth_per_cus_num();
                        amtAddmonthzs.setText(monthamtzs + "");
                        monthamtzsstand = customermanagerBean.getData().getData().getMonth_per_cus_num_A();
                        amtAddtodayteam.setText(customermanagerBean.getData().getData().getDay_cus_num() + "");
                        amtAddmonthteam.setText(customermanagerBean.getData().getData().getMonth_cus_num() + "");
                    }
                }
            }

            @Override
            public void afterLinkFailed(String error) {
                // A failure is only logged, so the screen keeps its layout text.
                Log.i("brousecustomerfail", error);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Each destination can be reached from both a row and a text view, so the ids come in pairs
     * that share a branch.
     */
    @OnClick({R.id.customer_ll_check, R.id.tv_checkzscustomer, R.id.tv_checkcustomerteam, R.id.customer_ll_team, R.id.customer_ll_zhishu, R.id.tv_checkcustomerzs, R.id.rlheader_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_ll_check:
            case R.id.tv_checkzscustomer:
                // "system_time" becomes "1" once the ID check in showDialog passes and stays
                // stored, so later clicks skip the dialog. If OneCode is not "0" no check is asked.
                String flag = SharedPreferenceUtil.getSharedStringData(this, "system_time");
                // The dialog is shown only when "OneCode" is "0" and the check has not yet been
                // passed. Otherwise the list opens directly.
                if ("0".equals(SharedPreferenceUtil.getSharedStringData(this, "OneCode")) && !"1".equals(flag)) {
                    showDialog();
                } else {
                    Intent zsintent = new Intent(this, ZsCustomerActivity.class);
                    startActivity(zsintent);
                }
                break;
            case R.id.tv_checkcustomerteam:
            case R.id.customer_ll_team:
                Intent intent = new Intent(this, TeamCustomerTendActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_checkcustomerzs:
            case R.id.customer_ll_zhishu:
                Intent zsintents = new Intent(this, ZsCustomerTendActivity.class);
                // These are the values from the last successful fetch, or zero if none has
                // succeeded yet.
                zsintents.putExtra("zsdayamt", dayamtzs);
                zsintents.putExtra("zsdayamtstandard", dayamtzsstand);
                zsintents.putExtra("zsmonthamt", monthamtzs);
                zsintents.putExtra("zsmonthamtstandard", monthamtzsstand);
                startActivity(zsintents);
                break;
            case R.id.rlheader_image:
                finish();
                break;
        }
    }

    /**
     * Opens an edit-text dialog. The left button only dismisses it. The right button compares the
     * entry with the end of the ID number stored under "manincard".
     */
    private void showDialog() {
        customDialog = new CustomDialog(this, CustomDialog.ContentType.EDITTEXT);
        customDialog.show();
        customDialog.init("请输入身份证后六位", "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case LEFT:
                        customDialog.dismiss();
                        break;
                    case RIGHT:
                        String manincard = customDialog.getEtContent();
                        // An empty entry shows a toast and returns, which leaves the dialog open
                        // for another try.
                        if (EmptyUtil.isEmpty(manincard)) {
                            ToastUtil.showToast("请输入身份证后六位!");
                            return;
                        }
                        String idcard = SharedPreferenceUtil.getSharedStringData(CustomerManagementActivity.this, "manincard");
                        // Takes the last six characters, for example "56789X" from
                        // "ABCDEF123456789X". Because the comparison ignores case, "56789x" is
                        // accepted as well.
                        String certificationid = idcard.substring(idcard.length() - 6, idcard.length());
                        if (certificationid.equalsIgnoreCase(manincard)) {
                            // Saving "1" here is what makes later clicks in onViewClicked skip the
                            // dialog.
                            SharedPreferenceUtil.setSharedStringData(CustomerManagementActivity.this, "system_time", "1");
                            customDialog.dismiss();
                            Intent intent = new Intent(CustomerManagementActivity.this, ZsCustomerActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("身份证验证失败!");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Takes no arguments and does nothing. The same id is also listed on onViewClicked(View),
     * whose branch for it calls finish().
     */
    @OnClick(R.id.rlheader_image)
    public void onViewClicked() {

    }
}
