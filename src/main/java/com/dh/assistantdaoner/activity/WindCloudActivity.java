/*
 * Displays a ranking list for one month. The user can pick the current month or one of the five
 * before it, and can switch between a customer ranking and an agent ranking. initViews builds the
 * month strip and an empty list adapter, and initContent requests the current month. Each month
 * tap or tab switch calls getFyb again with the stored year and month. The ranking kind lives in
 * the shared static Constant.fybtype: the tab handlers set it and onDestroy resets it to "0".
 */
package com.dh.assistantdaoner.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.WindCloudCustomerAdpater;
import com.dh.assistantdaoner.adapter.WindCloudMonthAdpater;
import com.dh.assistantdaoner.bean.WindCloudCustomerBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

//风云榜页面
public class WindCloudActivity extends BaseActivity {

    @BindView(R.id.recycleview_monthchoice)
    RecyclerView recycleviewMonthchoice;
    @BindView(R.id.rl_fyb)
    RecyclerView rlFyb;
    @BindView(R.id.tv_fybcustomerchoice)
    TextView tvFybcustomerchoice;
    @BindView(R.id.tv_fybagentchoice)
    TextView tvFybagentchoice;
    @BindView(R.id.rl_nothingyet)
    RelativeLayout rlNothingyet;
    @BindView(R.id.loadingview)
    RelativeLayout loadingview;
    /**
     * Month keys as "yyyyMM" strings, oldest first once initViews finishes. The click handler
     * reads from this list by adapter position.
     */
    List mCourseList;
    /**
     * Working cursor for building the month list. After the loop it holds the oldest month, which
     * is why originaldate keeps the current one.
     */
    private String date;
    String newdate;
    /**
     * Year and month of the last request. The tab handlers reuse them so that switching the
     * ranking kind reloads the same month.
     */
    private String choiceyear, choicemonth;
    private WindCloudCustomerBean bean;
    private WindCloudCustomerAdpater customerAdpater;
    private String originaldate;

    @Override
    protected int getContentView() {
        return R.layout.activity_windcloud;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        MyUtils.fullScreen(this);
        //获取当前年月
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        Log.i("brousedata", "year=" + year + "month=" + month);
        // Pads the month to two digits so the key parses as "yyyyMM". For example, year 2024 and
        // month 3 give "202403".
        if (month >= 10) {
            date = year + "" + month;
            originaldate = year + "" + month;
        } else {
            date = year + "" + "0" + month;
            originaldate = year + "" + "0" + month;
        }

        choiceyear = year + "";
        choicemonth = month + "";
        mCourseList = new ArrayList();
        //获取包括本月在内的六个月份
        for (int i = 0; i < 6; i++) {
            try {
                // Each pass after the first steps back one month from the previous key. Starting
                // from "202403", the list becomes "202403", "202402", "202401", "202312",
                // "202311", "202310".
                if (i == 0) {
                    newdate = date;
                } else {
                    newdate = dateMinusMonth(date);
                }
                mCourseList.add(newdate);
                date = newdate;
            } catch (Exception e) {

            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleviewMonthchoice.setLayoutManager(layoutManager);
        WindCloudMonthAdpater adpater = new WindCloudMonthAdpater();
        recycleviewMonthchoice.setAdapter(adpater);
        // Reversing puts the oldest month first. This is the same order in which the click handler
        // reads mCourseList by position.
        Collections.reverse(mCourseList);
        adpater.setDatas(mCourseList);
        adpater.setItemClickListener(new WindCloudMonthAdpater.OnMonthListClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //获取日期
                String datechoice = mCourseList.get(position).toString();
                // The first four characters are the year and the last two are the month. For
                // example, "202312" gives "2023" and "12".
                String year = datechoice.substring(0, 4);
                String month = datechoice.substring(datechoice.length() - 2);
                Log.i("brousedatechoice", "date=" + year + "-" + month + "newdata=" + datechoice);
                choiceyear = year;
                choicemonth = month;
                getFyb(year, month);

            }
        });
        // Scrolls to the last entry, the current month, so that it is visible at start.
        recycleviewMonthchoice.scrollToPosition(mCourseList.size() - 1);
        adpater.notifyDataSetChanged();

        //风云榜列表
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlFyb.setLayoutManager(linearlayoutManager);
        customerAdpater = new WindCloudCustomerAdpater();
        rlFyb.setAdapter(customerAdpater);
    }

    @Override
    protected void initContent() {
        try {
            // Uses originaldate because date was moved back to the oldest month while the list was
            // built.
            getFyb(originaldate.substring(0, 4), originaldate.substring(originaldate.length() - 2));
        } catch (Exception e) {

        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 日期减一个月
     *
     * @param str
     * @return
     * @throws Exception
     */
    public static String dateMinusMonth(String str) throws Exception {
        // The same "yyyyMM" pattern both parses and formats, so the result is again a
        // six-character key.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");//小写的mm表示的是分钟
        Date date = sdf.parse(str);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar handles the year rollover: "202401" minus one month gives "202312".
        calendar.add(Calendar.MONTH, -1);
        Date resultDate = calendar.getTime(); //结果
        return sdf.format(resultDate);
    }


    /**
     * 获取风云榜
     *
     * @param year
     * @param month
     */
    public void getFyb(final String year, final String month) {
        // The loading overlay stays visible until one of the two callbacks hides it.
        loadingview.setVisibility(View.VISIBLE);
        // The request carries the ranking kind from Constant.fybtype and the agent id saved under
        // "agentID".
        ApiWrapper.getFyb(Constant.fybtype, SharedPreferenceUtil.getSharedStringData(WindCloudActivity.this, "agentID"), year, month, new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String result) {
                loadingview.setVisibility(View.GONE);
                bean = GsonUtils.json2Bean(result, WindCloudCustomerBean.class);
                // The list is filled only when status is "SUCCESS" and data holds a non-empty
                // list. Every other outcome shows the empty-state view.
                if (bean.getStatus().equals("SUCCESS")) {
                    if (bean.getData() != null) {
                        List<WindCloudCustomerBean.DataBean.DatasBean> list = bean.getData().getDatas();
                        if (list != null && list.size() > 0) {
                            rlNothingyet.setVisibility(View.GONE);
                            // The new rows replace the adapter's data, and the empty-state view is
                            // hidden.
                            customerAdpater.setDatas(list);
                            customerAdpater.notifyDataSetChanged();
                        } else {
                            rlNothingyet.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlNothingyet.setVisibility(View.VISIBLE);
                    }

                } else {
                    rlNothingyet.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterLinkFailed(String result) {

                // On failure only the overlay is hidden; the list and the empty-state view keep
                // what they were showing.
                Log.i("brousefybfail", result);
                loadingview.setVisibility(View.GONE);
            }
        });

    }

    @OnClick({R.id.tv_fybcustomerchoice, R.id.tv_fybagentchoice, R.id.header_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //用户风云榜
            case R.id.tv_fybcustomerchoice:
                // The chosen tab gets the white background and orange text, while the other tab
                // takes the red background and white text. The agent case below mirrors this.
                tvFybagentchoice.setBackgroundResource(R.drawable.shape_windcloudred);
                tvFybagentchoice.setTextColor(Color.parseColor("#FFFFFF"));
                tvFybcustomerchoice.setBackgroundResource(R.drawable.shape_windcloudwhite);
                tvFybcustomerchoice.setTextColor(getResources().getColor(R.color.clor_FDAA3C));
                // "0" selects the customer ranking, and the stored month is reloaded with the new
                // kind.
                Constant.fybtype = "0";
                getFyb(choiceyear, choicemonth);
                break;
            //代理商风云榜
            case R.id.tv_fybagentchoice:
                tvFybcustomerchoice.setBackgroundResource(R.drawable.shape_windcloudred);
                tvFybcustomerchoice.setTextColor(Color.parseColor("#FFFFFF"));
                tvFybagentchoice.setBackgroundResource(R.drawable.shape_windcloudwhite);
                tvFybagentchoice.setTextColor(getResources().getColor(R.color.clor_FDAA3C));
                // "1" selects the agent ranking.
                Constant.fybtype = "1";
                getFyb(choiceyear, choicemonth);
                break;
            case R.id.header_image:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared kind, so the next opening of this page requests the customer ranking.
        Constant.fybtype = "0";
    }
}
