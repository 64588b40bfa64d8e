/*
 * Home tab screen. initViews starts five asynchronous requests: banner images, the focus headline,
 * the hot headline list, a version check and a code lookup. Each callback decodes the response
 * with Utils.deCode, parses it into a bean and acts only when status is "SUCCESS" and response is
 * "00". Banner and list taps open web or detail screens. Four feature entries are gated on the
 * "authflag" and "isproof" preferences: a value of "1" shows the certification dialog, an
 * "isproof" of "0" shows the agreement dialog, and otherwise the feature screen opens.
 */
package com.dh.assistantdaoner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.activity.CustomerManagementActivity;
import com.dh.assistantdaoner.activity.MessageDetailsActivity;
import com.dh.assistantdaoner.activity.ShareProfitActivity;
import com.dh.assistantdaoner.activity.ShowSignatureActivity;
import com.dh.assistantdaoner.activity.TeamManagementActivity;
import com.dh.assistantdaoner.activity.WebActivity;
import com.dh.assistantdaoner.activity.WindCloudActivity;
import com.dh.assistantdaoner.activity.YeJiActivity;
import com.dh.assistantdaoner.adapter.HomeAdapter;
import com.dh.assistantdaoner.bean.BannerBean;
import com.dh.assistantdaoner.bean.Banners;
import com.dh.assistantdaoner.bean.CodeBean;
import com.dh.assistantdaoner.bean.FocusTopBean;
import com.dh.assistantdaoner.bean.HotTopBean;
import com.dh.assistantdaoner.bean.VersionInfoBean;
import com.dh.assistantdaoner.dialog.CertificationDialog;
import com.dh.assistantdaoner.dialog.VersionDialog;
import com.dh.assistantdaoner.dialog.agreeDialog;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.manager.ImageManagerLoader;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.GlideUtils;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.DisplayUtil;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.view.MyListView;
import com.dh.assistantdaoner.view.XCRoundRectImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentHome extends BaseFragment {

    @BindView(R.id.hv_home_header)
    Banner mBanner;//banner
    @BindView(R.id.home_iv_image)
    XCRoundRectImageView mIvFocusTopImage;//焦点头图
    @BindView(R.id.home_tv_content)
    TextView mTvFocusTopContent;//头图文字
    @BindView(R.id.home_listview)
    MyListView mListView;//热点头条
    private HomeAdapter mAdapter;

    /**
     * This same list object is handed to HomeAdapter, so row positions in the list view index into
     * it directly.
     */
    private ArrayList<HotTopBean.DataBeans> mArrayList = new ArrayList<>();
    /**
     * Kept parallel to mArrayImageUrl: banner slide j shows the image of mBannersList entry j, and
     * the click handler reads the title and URL from that same index.
     */
    private ArrayList<Banners> mBannersList = new ArrayList<>();//从网络请求回来的轮播图数据
    private ArrayList<String> mArrayImageUrl = new ArrayList<>();//轮播图集合
    /**
     * A new instance is created each time the dialog is shown, replacing the previous reference.
     */
    private CertificationDialog mCertificationDialog;//认证弹框
    private VersionDialog versionDialog;
    private ViewGroup.LayoutParams vParams;

    Unbinder unbind;
    @BindView(R.id.home_ll_windcloud)
    LinearLayout homeLlWindcloud;
    @BindView(R.id.home_ll_teammanage)
    LinearLayout homeLlTeammanage;
    @BindView(R.id.home_ll_shardprofit)
    LinearLayout homeLlShardprofit;
    @BindView(R.id.home_tv_activity)
    TextView homeTvActivity;
    @BindView(R.id.home_ll_customer)
    LinearLayout homellCustomer;
    private agreeDialog mAgreeDialog;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initViews() {
        MyUtils.fullScreen(mActivity);
        // These requests only start network calls. Their results arrive later in the callbacks and
        // fill the views and the adapter.
        getLunboTu();
        getFocusTopic();
        getHotTopic();
        //获取版本信息
        postVersionInfo();
        getCode();
    }


    @Override
    protected void setListener() {
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is used to index mBannersList, which holds the same order as the
                // image URLs given to the banner.
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("title", mBannersList.get(position).getTitle()).putExtra("url", mBannersList.get(position).getH5_url()));
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String content = mArrayList.get(position).getContent();
                // A "$$" marker in the content turns the row into a web link. Everything after the
                // first "$$" is used as the URL, so "news$$page" opens "page" (indexOf plus 2
                // skips the marker itself).
                if (content.contains("$$")) {
                    String brouseurl = content.substring(content.indexOf("$$") + 2);
                    Log.i("brouseurl", brouseurl);
                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("title", "示例头条").putExtra("url", brouseurl));
                } else {
                    // Rows without the marker open the detail screen, passing the row's image,
                    // content, title and time plus a "from" tag naming this fragment.
                    startActivity(new Intent(getContext(), MessageDetailsActivity.class).putExtra("img_url", mArrayList.get(position).getImg_url())
                            .putExtra("content", mArrayList.get(position).getContent()).putExtra("Uptitle", mArrayList.get(position).getTitle())
                            .putExtra("time", mArrayList.get(position).getCreate_time()).putExtra("from", "FragmentHome"));
                }
            }
        });
    }


    @Override
    protected void initContent() {
        //轮播图高度自适应
        vParams = mBanner.getLayoutParams();
        // Makes the banner twice as wide as it is tall. A width of 1080 gives a height of 540.
        vParams.height = DisplayUtil.getWidth(getContext()) / 2;
        mBanner.setLayoutParams(vParams);

        mAdapter = new HomeAdapter(mArrayList, getContext());
        mListView.setAdapter(mAdapter);

        // At startup a dialog appears only if both preferences are non-empty. An "authflag" of "1"
        // shows certification. An "authflag" of "2" together with an "isproof" of "0" shows
        // agreement. Any other combination shows nothing.
        if (!EmptyUtil.isEmpty(SharedPreferenceUtil.getSharedStringData(getContext(), "authflag"))
                && !EmptyUtil.isEmpty(SharedPreferenceUtil.getSharedStringData(getContext(), "isproof"))) {
            if (SharedPreferenceUtil.getSharedStringData(getContext(), "authflag").equals("1"))
            {
                showDialog();
            } else if (SharedPreferenceUtil.getSharedStringData(getContext(), "authflag").equals("2")) {
                if (SharedPreferenceUtil.getSharedStringData(getContext(), "isproof").equals("0"))
                {
                    agreeDialog();
                }
            }
        }

    }

    /**
     * The two wind-cloud entries open directly. The other four share one gate: with an empty
     * "authflag" the tap does nothing. With "1" it shows certification. Unlike the startup check,
     * any other "authflag" value leads to the "isproof" test, where "0" shows agreement and
     * anything else opens the screen.
     */
    @OnClick({R.id.home_ll_customer, R.id.home_ll_shardprofit, R.id.home_ll_teammanage, R.id.home_ll_windcloud, R.id.home_ll_yeji, R.id.rl_fybtemp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fybtemp:
                startActivity(new Intent(getContext(), WindCloudActivity.class));
                break;
            case R.id.home_ll_customer:
                if (!EmptyUtil.isEmpty(SharedPreferenceUtil.getSharedStringData(getContext(), "authflag"))) {
                    if (SharedPreferenceUtil.getSharedStringData(getContext(), "authflag").equals("1"))
                    {
                        showDialog();
                    } else if (SharedPreferenceUtil.getSharedStringData(getContext(), "isproof").equals("0"))
                    {
                        agreeDialog();
                    } else {
                        startActivity(new Intent(getContext(), CustomerManagementActivity.class));
                    }
                }
                break;
            case R.id.home_ll_shardprofit:
                if (!EmptyUtil.isEmpty(SharedPreferenceUtil.getSharedStringData(getContext(), "authflag"))) {
                    if (SharedPreferenceUtil.getSharedStringData(getContext(), "authflag").equals("1"))
                    {
                        showDialog();
                    } else if (SharedPreferenceUtil.getSharedStringData(getContext(), "isproof").equals("0"))
                    {
                        agreeDialog();
                    } else {
                        startActivity(new Intent(getContext(), ShareProfitActivity.class));
                    }
                }
                break;
            case R.id.home_ll_teammanage:
                if (!EmptyUtil.isEmpty(SharedPreferenceUtil.getSharedStringData(getContext(), "authflag"))) {
                    if (SharedPreferenceUtil.getSharedStringData(getContext(), "authflag").equals("1"))
                    {
                        showDialog();
                    } else if (SharedPreferenceUtil.getSharedStringData(getContext(), "isproof").equals("0"))
                    {
                        agreeDialog();
                    } else {
                        startActivity(new Intent(getContext(), TeamManagementActivity.class));
                    }
                }
                break;
            case R.id.home_ll_windcloud:
                startActivity(new Intent(getContext(), WindCloudActivity.class));
                break;
            case R.id.home_ll_yeji:
                if (!EmptyUtil.isEmpty(SharedPreferenceUtil.getSharedStringData(getContext(), "authflag"))) {
                    if (SharedPreferenceUtil.getSharedStringData(getContext(), "authflag").equals("1"))
                    {
                        showDialog();
                    } else if (SharedPreferenceUtil.getSharedStringData(getContext(), "isproof").equals("0"))
                    {
                        agreeDialog();
                    } else {
                        startActivity(new Intent(getContext(), YeJiActivity.class));
                    }
                }
                break;
        }
    }


    //轮播图
    private void getLunboTu() {
        // The stored "sessinID" preference is sent as the session on this request and on every
        // other request in this class.
        RequestManager.postJson((HashMap) ApiWrapper.GetLunBoTu("getLunBoTu"), CInterface.LUNBOTU, SharedPreferenceUtil.getSharedStringData(getContext(), "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
                // Parsing errors in this callback are caught and printed. On failure the banner
                // simply stays empty.
                if (s != null) {
                    try {
                        s = Utils.deCode(s);
                        BannerBean bannerBean = GsonUtils.json2Bean(s, BannerBean.class);
                        if (bannerBean.getStatus().equals("SUCCESS")) {
                            if (bannerBean.getData().getResponse().equals("00")) {
                                // Entries are appended rather than replaced, so any items already
                                // in the lists from an earlier response remain.
                                mBannersList.addAll(bannerBean.getData().getDatas());
                                // Copies each banner's image URL in list order, which keeps slide
                                // positions aligned with mBannersList.
                                for (int j = 0; j < mBannersList.size(); j++) {
                                    mArrayImageUrl.add(mBannersList.get(j).getImg_url());
                                }
                                initLuBoTu(mArrayImageUrl);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    //加载轮播图
    private void initLuBoTu(ArrayList<String> mImageUrl) {
        ImageManagerLoader imageManagerLoader = new ImageManagerLoader();
        mBanner.setImageLoader(imageManagerLoader);
        mBanner.setIndicatorGravity(6);
        // Each slide stays for 3000 milliseconds before the banner advances.
        mBanner.setDelayTime(3000);
        mBanner.setImages(mImageUrl);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.start();
    }


    //请求焦点头图
    private void getFocusTopic() {

        RequestManager.postJson((HashMap) ApiWrapper.getFocusTopic("getFocusTopic", "1", "1"), CInterface.FOCUSTOPIC, SharedPreferenceUtil.getSharedStringData(getContext(), "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
                // Unlike the banner callback, this one parses without a try block or a null check
                // on s.
                s = Utils.deCode(s);
                FocusTopBean focusTopBean = GsonUtils.json2Bean(s, FocusTopBean.class);
                if (focusTopBean.getStatus().equals("SUCCESS")) {
                    if (focusTopBean.getData().getResponse().equals("00") && focusTopBean.getData().getDatas().size() > 0) {
                        // Only the first returned item is shown. With none, the headline keeps
                        // what it shows.
                        GlideUtils.loadRound(getContext(), focusTopBean.getData().getDatas().get(0).getImg_url(), mIvFocusTopImage);
                        // The text comes from the item's vice title, not its main title.
                        mTvFocusTopContent.setText(focusTopBean.getData().getDatas().get(0).getVice_title());
                    }
                }
            }
        });
    }

    //请求热点头条

    private void getHotTopic() {
        RequestManager.postJson((HashMap) ApiWrapper.getHotTopic("getHotTopic", "1", "50"), CInterface.HOTTOPIC, SharedPreferenceUtil.getSharedStringData(getContext(), "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
                s = Utils.deCode(s);
                HotTopBean hotTopBean = GsonUtils.json2Bean(s, HotTopBean.class);
                if (hotTopBean.getStatus().equals("SUCCESS")) {
                    if (hotTopBean.getData().getResponse().equals("00")) {
                        // New items are appended to the list the adapter already holds.
                        // setListDate and notifyDataSetChanged then refresh the rows.
                        mArrayList.addAll(hotTopBean.getData().getDatas());
                        mAdapter.setListDate(mArrayList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }


    /**
     * 显示dialog
     */
    private void showDialog() {
        mCertificationDialog = new CertificationDialog(getContext());
        // The dialog is shown before its listener is attached. Any tap before init returns is
        // ignored by the dialog.
        mCertificationDialog.show();
        mCertificationDialog.init(new CertificationDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CertificationDialog dialog, CertificationDialog.Type flag) {
                switch (flag) {
                    case UP:
                        // The signature screen is started before the dialog is dismissed, and it
                        // is a plain launch with no result expected.
                        startActivity(new Intent(getContext(), ShowSignatureActivity.class));
                        mCertificationDialog.dismiss();
                        break;
                    case DOWN:
                        mCertificationDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Same flow as showDialog, but confirming launches the signature screen with request code 1.
     */
    private void agreeDialog() {
        mAgreeDialog = new agreeDialog(getContext());
        mAgreeDialog.show();
        mAgreeDialog.init(new agreeDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(agreeDialog dialog, agreeDialog.Type flag) {
                switch (flag) {
                    case UP:
                        startActivityForResult(new Intent(getContext(), ShowSignatureActivity.class), 1);
                        mAgreeDialog.dismiss();
                        break;
                    case DOWN:
                        mAgreeDialog.dismiss();
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super, so the result from request code 1 triggers nothing in this
        // fragment.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取版本信息，服务端版本号大于本地版本号时弹出更新框
    private void postVersionInfo() {
        RequestManager.postJson(ApiWrapper.getVersionInfo(), CInterface.APPVERSION, SharedPreferenceUtil.getSharedStringData(getContext(), "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String o, int i) {
                o = Utils.deCode(o);
                VersionInfoBean bean = GsonUtils.json2Bean(o, VersionInfoBean.class);
                if (bean.getStatus().equals("SUCCESS")) {
                    if (bean.getData().getResponse().equals("00")) {
                        if (!TextUtils.isEmpty(bean.getData().getData().getA_u_appversioncode())) {
                            // The dialog opens only when the local package code is lower than the
                            // server's. Local 12 with server "13" shows it, while "12" does not.
                            // Integer.valueOf throws NumberFormatException for a non-numeric code.
                            if (Utils.packageCode(getContext()) < Integer.valueOf(bean.getData().getData().getA_u_appversioncode())) {
                                new VersionDialog(getContext(), bean).show();
                            }
                        }
                    }
                }
            }
        });
    }


    private void getCode() {
        ApiWrapper.getCode(new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String bodyStr) {
                CodeBean codeBean = GsonUtils.json2Bean(bodyStr, CodeBean.class);
                // The constant-first equals makes a null status compare as false instead of
                // throwing. On success the code is saved under the "OneCode" preference.
                if ("SUCCESS".equals(codeBean.getStatus()) && "00".equals(codeBean.getData().getResponse())) {
                    SharedPreferenceUtil.setSharedStringData(getActivity(), "OneCode", codeBean.getData().getOneCode());
                }
            }

            @Override
            public void afterLinkFailed(String errorMess) {
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This binding keeps the Unbinder that onDestroyView releases. BaseFragment binds again in
        // onViewCreated.
        unbind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view hierarchy is gone.
        unbind.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on every show or hide transaction, whether hidden is true or false, and reapplies
        // the full-screen setting each time.
        MyUtils.fullScreen(mActivity);
    }
}
