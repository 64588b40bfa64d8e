/*
 * Presents a non-dismissable update dialog built from a VersionInfoBean, fetches the new APK on a
 * worker thread and starts the system installer once the file is complete. The update button first
 * goes through a MyUtils permission request; its callback either installs an APK already on disk
 * whose version code equals the server's, or launches a thread that copies the download URL into
 * Constant.DOWNLOAD_APK_PATH. That thread talks back only through mHandler, using what 0 for a
 * percentage, 1 for the finished File and 2 for the failed path. mIsDownloading and mIsCancled are
 * read and written by both the UI thread and the worker, and the cancel link raises mIsCancled to
 * end the copy loop.
 */
package com.dh.assistantdaoner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.VersionInfoBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.manager.AppManager;
import com.dh.assistantdaoner.tools.NumberProgressBar;
import com.dh.assistantdaoner.utils.AppInstallUtils;
import com.dh.assistantdaoner.utils.DisplayUtil;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.FileUtil;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载
 */

public class VersionDialog2 extends Dialog implements View.OnClickListener {

    /**
     * Server data read as getData().getData() for the title, notes, forced flag, app key, version
     * code and APK URL; every read expects both levels to be present.
     */
    private VersionInfoBean versionInfoBean;
    private TextView mTvTitle, mTvContent, mTvBottom, mTvCancel;
    private Button mBtnSure;
    /**
     * Tied to the Activity passed in; used for the storage request before downloading and the
     * install-permission request on Android O and newer.
     */
    protected RxPermissions rxPermissions;
    private LinearLayout mLayoutProgress;
    private NumberProgressBar mPbBar;

    private OnCustomDialogClickListener mListener;
    /**
     * Raised by the worker as it starts and lowered by the handler when the outcome arrives; the
     * cancel link checks it before deleting the partial file.
     */
    private boolean mIsDownloading = false;//是否正在下载
    /**
     * Copies the server flag: "1" means forced, which hides the cancel link and shows the bottom
     * notice.
     */
    private boolean mIsForceUpdate = true; //是否强制更新
    /**
     * Read on each pass of the copy loop, so raising it stops the transfer after the current chunk
     * and makes downloadFile return false.
     */
    private boolean mIsCancled = false;//是否取消下载


    public VersionDialog2(Context context, VersionInfoBean versionBean) {
        super(context, R.style.dialog);
        // 隐藏title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置返回键不消失
       setCancelable(false);
        // 设置点击外部不消失
        setCanceledOnTouchOutside(false);

        // The layout has to be in place before the findViewById lookups that follow, or they
        // return no views.
        setContentView(R.layout.dialog_version);
        this.versionInfoBean = versionBean;

        Window window = getWindow();

        WindowManager.LayoutParams Params = window.getAttributes();
        // Width equals screen width minus 80dp, a 40dp margin per side; with 1080px and 80dp at
        // 240px the dialog becomes 840px.
        Params.width =
                context.getResources().getDisplayMetrics().widthPixels
                        - DisplayUtil.dip2px(context, 80);
        window.setAttributes(Params);

        // 实例化控件
        mBtnSure = (Button) findViewById(R.id.dialog_btn_sure);
        mTvCancel = (TextView) findViewById(R.id.dialogtrundown);
        mTvTitle = (TextView) findViewById(R.id.textView);
        mTvContent = (TextView) findViewById(R.id.version_content);
        mTvBottom = (TextView) findViewById(R.id.version_bottom);
        mLayoutProgress = (LinearLayout) findViewById(R.id.dialog_version_layout_progress);
        mPbBar = (NumberProgressBar) findViewById(R.id.dialog_progress_pb_progressbar);
        // The number beside the bar is hidden, leaving only the bar to show progress.
        mPbBar.setProgressTextVisibility(
                NumberProgressBar.ProgressTextVisibility.Invisible
        );

        mBtnSure.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        // Casting means the context must be an Activity; passing another kind of Context throws
        // ClassCastException.
        rxPermissions = new RxPermissions((Activity) context);

        // A non-empty server title wins; otherwise the version code fills the template, so "5"
        // yields "新版本V 5.0来啦，快去体验吧！".
        if (!EmptyUtil.isEmpty(versionInfoBean.getData().getData().getA_u_title())) {
            mTvTitle.setText(versionInfoBean.getData().getData().getA_u_title());
        } else {
            mTvTitle.setText("新版本V " + versionInfoBean.getData().getData().getA_u_appversioncode() + ".0来啦，快去体验吧！");
        }

        String a_u_upgradedes = versionInfoBean.getData().getData().getA_u_upgradedes();
        // Each space in the notes turns into a newline, so "a b c" prints on three lines; an empty
        // string passes through as is.
        mTvContent.setText(a_u_upgradedes.isEmpty() ? a_u_upgradedes : a_u_upgradedes.replace(" ", "\n"));


        // Only the string "1" marks the update as forced; null or anything else leaves it
        // optional.
        if ("1".equals(versionInfoBean.getData().getData().getA_u_isforced())) {
            //强制更新
            mIsForceUpdate = true;
            mTvBottom.setVisibility(View.VISIBLE);
        } else {
            //不强制更新
            mIsForceUpdate = false;
            mTvBottom.setVisibility(View.GONE);
        }
        mTvCancel.setVisibility(mIsForceUpdate ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //立即更新按钮
            case R.id.dialog_btn_sure:
                //设置权限
                MyUtils.getDwonPermissions(rxPermissions, new MyUtils.DealEvent() {
                    @Override
                    public void deal() {
                        mBtnSure.setVisibility(View.GONE);
                        mTvCancel.setVisibility(View.GONE);
                        mLayoutProgress.setVisibility(View.VISIBLE);

                        mPbBar.setProgressTextVisibility(
                                NumberProgressBar.ProgressTextVisibility.Invisible
                        );
                        mPbBar.setProgress(0);

                        String path = Constant.DOWNLOAD_APK_PATH;
                        // The name is the app key with dots replaced by underscores, e.g.
                        // "com.example.app" gives "daoner_com_example_app.apk"; the cancel branch
                        // builds the same name again.
                        String name = "daoner_" + versionInfoBean.getData().getData().getA_u_appkey().replace(".", "_") + ".apk";
                        File file = new File(path + name);

                        // An existing file is installed at once when its version code matches; one
                        // with another code, or one that cannot be parsed, is deleted and fetched
                        // again.
                        if (file.exists()) {
                            if (same(path + name, versionInfoBean.getData().getData().getA_u_appversioncode())) {
                                installApk(getContext(), file);
                                mBtnSure.setVisibility(View.GONE);
                                mTvCancel.setVisibility(View.GONE);
                                mLayoutProgress.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                FileUtil.deleteFile(path + name);
                            }
                        }

                        //开启线程 下载文件
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mIsDownloading = true;
                                if (downloadFile(getContext(), versionInfoBean.getData().getData().getA_u_apkname(), path, name, mHandler)) {
                                    mHandler.obtainMessage(1, file).sendToTarget();
                                } else {
                                    mHandler.obtainMessage(2, path + name).sendToTarget();
                                }
                            }

                        });
                        thread.start();
                    }
                });
                break;
            //button
            case R.id.dialogtrundown:
                // While a transfer is running, the partial file at the shared download path is
                // deleted.
                if (mIsDownloading) {
                    String dwPath = Constant.DOWNLOAD_APK_PATH;
                    String dwName = "daoner_" + versionInfoBean.getData().getData().getA_u_appkey().replace(".", "_") + ".apk";
                    FileUtil.deleteFile(dwPath + dwName);
                }

                //非强制更新 取消更新
                if (!mIsForceUpdate) {
                    // Only an optional update sets the cancel flag, which the running copy loop
                    // sees on its next pass.
                    mIsCancled = true;
                }
                dismiss();
                break;
            default:
                break;
        }
    }



    /**
     * Built during construction, so messages are handled on that thread's looper, where view
     * updates posted from the worker are applied.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //更新进度
                case 0:
                    // The Integer boxed by downloadFile is unboxed to move the bar.
                    int progress = (int) msg.obj;
                    mPbBar.setProgress(progress);
                    break;
                //下载完成
                case 1:
                    mIsDownloading = false;
                    File apkFile = (File) msg.obj;
                    // The installer starts before the dismiss; resetting the button and progress
                    // only matters if the dialog is reused.
                    installApk(getContext(), apkFile);
                    mBtnSure.setEnabled(true);
                    mBtnSure.setText("立即更新");
                    mBtnSure.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(mIsForceUpdate ? View.VISIBLE : View.VISIBLE);
                    mLayoutProgress.setVisibility(View.GONE);
                    dismiss();
                    break;
                //下载失败
                case 2:
                    mIsDownloading = false;
                    // A cancelled transfer arrives here as a failure too; returning skips the
                    // toast and the reset since the dialog has already closed.
                    if (mIsCancled) {
                        //如果用户取消了下载
                        return;
                    }
                    mBtnSure.setEnabled(true);
                    mBtnSure.setText("立即更新");
                    mBtnSure.setVisibility(View.VISIBLE);
                    mLayoutProgress.setVisibility(View.GONE);
                    // The half-written file is removed so no incomplete APK is left behind.
                    FileUtil.deleteFile((String) msg.obj);
                    mTvCancel.setVisibility(mIsForceUpdate ? View.GONE : View.VISIBLE);
                    Toast.makeText(VersionDialog2.this.getContext(), "更新失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };


    /*
     * 下载文件
     */
    private boolean downloadFile(Context context, String urlStr, String path, String fileName, Handler handler) {
        // Empty arguments, absent external storage or missing storage permission return false
        // before any connection, which the caller reports as message 2.
        if (urlStr.isEmpty() || !FileUtil.isSDCardExist() || !FileUtil.isHasSDCardPermission(context) || path.isEmpty() || fileName.isEmpty()) {
            return false;
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;
        HttpURLConnection conn = null;
        int bufferSize = 1024;
        boolean isSucceed = false;
        try {
            int totalSize = 0;
            URL url = new URL(urlStr);
            LogUtils.d("brousedownload", "url=" + url);

            conn = (HttpURLConnection) url.openConnection();
            // Ten seconds to connect and twenty per blocking read; a timeout throws and is caught
            // below, yielding false.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(20 * 1000);
            conn.connect();

            // Content-Length from the response, used only as the denominator for percentages.
            int fileSize = conn.getContentLength();// 根据响应获取文件大小
            inputStream = conn.getInputStream();// 获取输入流

            File file = FileUtil.createDirFile(context, path);
            File resultFile = new File(file, fileName);
            // Any earlier file at the target path is removed before writing starts.
            if (resultFile.exists()) {
                resultFile.delete();
            }

            outputStream = new FileOutputStream(resultFile);
            byte[] buffer = new byte[bufferSize];
            int length;
            int pre = 0;
            while (!mIsCancled) {
                length = inputStream.read(buffer);
                // End of stream (-1) is the only exit that sets success; the cancel flag or an
                // exception leaves it false.
                if (length <= 0) {
                    //读取完毕
                    isSucceed = true;
                    break;
                }
                totalSize += length;
                // Bytes so far as a whole percentage, e.g. 256000 of 1024000 bytes gives 25.
                int progress = (int) (((float) totalSize / fileSize) * 100);
                //写入到文件中
                outputStream.write(buffer, 0, length);

                // Progress is posted only when the whole percentage increases, about 100 messages
                // per download instead of one per chunk.
                if (handler != null && progress > pre) {
                    pre = progress;
                    handler.sendMessage(handler.obtainMessage(0, progress));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // These closes run whatever way the try block ended, before the connection is
            // released.
            try {
                if (outputStream != null) outputStream.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) conn.disconnect();
        }
        return isSucceed;
    }

    /**
     * Succeeds only when the archive parses and its versionCode as text equals the server code,
     * e.g. "7" against 7; a null PackageInfo gives false.
     */
    private boolean same(String filePath, String appVersionCode) {

        //获取将要安装的apk信息
        PackageInfo packageInfo = getContext().getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null && appVersionCode.equals("" + packageInfo.versionCode)) {
            return true;
        }
        return false;
    }


    /**
     * Overrides the constructor's title and content and keeps the listener, returning this for
     * chaining.
     */
    public VersionDialog2 init(String titile, String content, VersionDialog2.OnCustomDialogClickListener mListener) {
        this.mListener = mListener;
        mTvTitle.setText(titile);
        mTvContent.setText(content);

        return this;
    }


    /**
     * Direction values passed to the listener callback.
     */
    public enum Type {
        UP, DOWN//向上，向下。
    }

    /**
     * Callback taking a VersionDialog and a Type, stored by init.
     */
    public interface OnCustomDialogClickListener {
        void onClick(VersionDialog v, Type type);
    }

    /**
     * @param context 上下文对象
     * @param file    安装文件
     */
    public void installApk(final Context context, File file) {
        // From Android O the install-permission request comes first and its callback opens
        // settings on the current activity; the installer call below does not wait for that
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置权限
            MyUtils.getbig8Permissions(rxPermissions, new MyUtils.DealEvent() {
                @Override
                public void deal() {
                    startInstallPermissionSettingActivity(AppManager.currentActivity());
                }
            });
        }
        AppInstallUtils.installApk(context, file);
    }

    //开启安装包权限
    public static void startInstallPermissionSettingActivity(Context context) {
        // A null context, for example from AppManager.currentActivity(), returns without opening
        // anything.
        if (context == null) {
            return;
        }
        // The context has to be an Activity because it is cast to launch the settings screen for a
        // result with request code 12.
        Intent intent = new Intent();
        // The package URI makes the settings screen open on this app's own entry.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Android O and newer shows the per-app unknown sources page; older releases show the
        // security settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);

        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ((Activity) context).startActivityForResult(intent, 12);
        // The toast accompanies the settings screen and asks the user to allow installing unknown
        // apps.
        ToastUtil.showToast("请开启未知应用安装权限");
    }
}
