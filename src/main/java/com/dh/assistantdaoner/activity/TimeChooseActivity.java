/*
 * Lets the user pick a start and an end date and returns them to the caller as "startTime" and
 * "endTime" extras, with the caller's "from" extra sent back unchanged. initViews fills the start
 * field with the first of the current month and the end field with today, then builds one shared
 * date picker. Both date fields open that same picker, and mTimeSelectPisition records which field
 * receives the picked date. The confirm button sets RESULT_OK and finishes; the back button
 * dismisses the picker and finishes with no result. onDestroy clears three preference keys and a
 * shared constant.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.utils.SPUtils;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *   流水详情 ——选择时间页面
 */
public class TimeChooseActivity extends BaseActivity {
    @BindView(R.id.tv_title_right)
    TextView mTvRight;
    @BindView(R.id.rl_left)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title_mid)
    TextView mTvTitle;
    @BindView(R.id.timechoose_et_starttime)
    TextView mTvStartTime;
    @BindView(R.id.timechoose_et_endtime)
    TextView mTvEndTime;
    @BindView(R.id.timechoose_btn)
    Button mButSure;
    @BindView(R.id.llLayout)
    LinearLayout mLLayout;
    /**
     * Built once in initTimePicker. The date-field click handlers call it without a null check, so
     * they depend on initViews having run first.
     */
    TimePickerView pvTime;
    Calendar calendar;
    /**
     * Holds today's full date string, not a month, and is the initial end-field text.
     */
    String month;
    String fromActivity;

    private int mTimeSelectPisition = 0;// 0：选择起始时间，1：选择结束时间

    @Override
    protected int getContentView() {
        return R.layout.fragment_timechoose;
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        calendar = Calendar.getInstance();
        mRlBack.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvTitle.setText("流水详情");
        mTvRight.setText("时间筛选");
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; nothing here is zero-padded, so month 3 day
        // 7 shows as year-3-7, while a picked date is formatted yyyy-MM-dd.
        int monthcurrent = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String starttime = year + "-" + monthcurrent + "-01";
        month = year + "-" + monthcurrent + "-" + day;
        mTvStartTime.setText(starttime);
        mTvEndTime.setText(month);
        // Stored only to be sent back in the result, so the caller can tell which path opened this
        // screen.
        fromActivity = getIntent().getStringExtra("from");
        initTimePicker();
    }

    @Override
    protected void setListener() {
        mTvStartTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Must be set before the picker is shown, because onTimeSelect reads it to decide
                // which field to overwrite.
                mTimeSelectPisition = 0;
                // Skips show() when the picker is already open, so a second tap only switches the
                // target field.
                if (!pvTime.isShowing()) {
                    pvTime.show();
                }
            }
        });
        mTvEndTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mTimeSelectPisition = 1;
                if (!pvTime.isShowing()) {
                    pvTime.show();
                }

            }
        });
        mButSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Returns whatever text the fields show, whether prefilled or picked, so the
                // formats can differ between the two dates.
                Intent intent = new Intent();
                intent.putExtra("startTime", mTvStartTime.getText().toString().trim());
                intent.putExtra("endTime", mTvEndTime.getText().toString().trim());
                intent.putExtra("from", fromActivity);
                // The caller reloads when it receives a non-null intent; finishing by the back
                // button sends none, so the caller keeps its range.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRlBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Dismisses an open picker before leaving so its view is not left showing.
                if (pvTime != null && pvTime.isShowing()) {
                    pvTime.dismiss();
                }
                finish();
            }
        });

    }

    /**
     * 初始化时间选择器，可选范围为三年前的1月1日至今天
     */
    public void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year = selectedDate.get(Calendar.YEAR);
        selectedDate.set(year,selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE));

        Calendar startDate = Calendar.getInstance();
        // Months are zero-based here, so (year - 3, 0, 1) is January 1 three years back, the
        // earliest date the wheels allow.
        startDate.set(year - 3, 0, 1);
        // The range ends at the current moment, so future dates cannot be chosen.
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 0 means the start field and any other value the end field; the picker itself has
                // no link to either field.
                if(mTimeSelectPisition == 0){
                    mTvStartTime.setText(getTime(date));
                }else{
                    mTvEndTime.setText(getTime(date));
                }
            }
        })
                .setLayoutRes(R.layout.select_time_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report its current wheel date to
                                // onTimeSelect, which writes the field; only then is it closed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without returning data, so the field
                                // keeps its previous text.
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","","","")
                .isDialog(false)
                .setTextColorCenter(Color.parseColor("#4A4A4A"))//设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#A2A4A6"))//设置没有被选中项的文字颜色
                .setDividerColor(Color.parseColor("#FFFFFF"))//设置分割线的颜色
                .setDividerType(WheelView.DividerType.FILL)//设置分割线的样式
                .setItemVisibleCount(3)//设置每页可以显示的个数
                .setLineSpacingMultiplier(3.2f)//设置两横线之间的间隔倍数
                .setContentTextSize(15)//设置选项的文字大小
                .setOutSideCancelable(false)
                .setDate(selectedDate)//设置系统时间
                .setRangDate(startDate, endDate)//设置时间限制
                .build();
        // Together with setOutSideCancelable(false), the picker can be closed only by its own
        // finish and cancel buttons or by the title bar's back button.
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

    private String getTime(Date date) {
        // The pattern pads month and day to two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the picker if it is still showing when the activity goes away.
        if(pvTime!=null&&pvTime.isShowing()) {
            pvTime.dismiss();
        }
        //清空数据
        SPUtils.remove(this, "updownyear");
        SPUtils.remove(this, "updownmonth");
        SPUtils.remove(this, "updownday");
        // Resets the shared static to an empty string at the same time the stored keys are
        // removed.
        Constant.customer_action = "";
    }
}
