/*
 * Captures a hand-drawn signature, saves it as a PNG on external storage, Base64-encodes the file
 * and uploads it. init creates the directory and wires the clear and save buttons. save writes the
 * file through SignatureView.save, broadcasts a media scan and fills imagePath. The save click
 * passes imagePath to ApiWrapper.uploadPng along with the agent and session ids from shared
 * preferences. When the server replies with status "SUCCESS" and response "00", the proof URL is
 * stored under "isproof". If "authflag" is not "2", CertificationActivity opens; otherwise
 * RESULT_OK is set and the activity finishes.
 */
package com.dh.assistantdaoner.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.LoadproofBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.BASE64Utils;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.dh.assistantdaoner.view.MyRelayout;
import com.dh.assistantdaoner.view.SignatureView;
import com.githang.statusbar.StatusBarCompat;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import okhttp3.Call;

public class SignatureActivity extends BaseActivity {
    /**
     * Folder name directly under the external storage root that receives the signature PNG.
     */
    private final String APP_DIR = "daoner_signature";
    @BindView(R.id.sv_main_activity)
    SignatureView sv;
    @BindView(R.id.bt_clear_main_activity)
    Button bt_clear;

    @BindView(R.id.bt_save_main_activity)
    Button bt_save;
    @BindView(R.id.llback)
    LinearLayout mLlBack;

    @BindView(R.id.loadingview)
    MyRelayout loadingview;

    /**
     * Despite its name, this holds the Base64 text of the PNG bytes, not a file path; save sets it
     * and the upload reads it.
     */
    String imagePath;

    @Override
    protected void initContent() {
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        init();
    }

    private void init() {
        // The path ends with a separator, for example "<external root>/daoner_signature/", and the
        // directory is created on first use.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + APP_DIR + File.separator;
        final File fileDir = new File(path);
        if (!fileDir.exists()) {

            fileDir.mkdirs();
        }
        sv = (SignatureView) findViewById(R.id.sv_main_activity);
        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sv.clear();
                // Clearing also resets the shared Constant.sign_file along with the drawn strokes.
                Constant.sign_file = null;
            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upload starts only after save has written and encoded the file, so imagePath
                // holds this signature's bytes.
                if (save(fileDir)) {
                    String agentId = SharedPreferenceUtil.getSharedStringData(SignatureActivity.this, "agentID");
                    String sessionid = SharedPreferenceUtil.getSharedStringData(SignatureActivity.this, "sessinID");
                    // The loading overlay stays up until onError or onResponse hides it.
                    loadingview.setVisibility(View.VISIBLE);
                    ApiWrapper.uploadPng(agentId, imagePath, sessionid, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e("image", e);
                            loadingview.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            loadingview.setVisibility(View.GONE);
                            // A null bean, a status other than "SUCCESS" or a response other than
                            // "00" only hides the overlay, with no message and no navigation.
                            final LoadproofBean bean = GsonUtils.json2Bean(response, LoadproofBean.class);
                            if (bean != null) {
                                if (bean.getStatus().equals("SUCCESS")) {
                                    if (bean.getData().getResponse().equals("00")) {
                                        ToastUtil.showToast(bean.getData().getResponse_desc());
                                        SharedPreferenceUtil.setSharedStringData(SignatureActivity.this, "isproof", bean.getData().getProofurl());
                                        // For any "authflag" other than "2", CertificationActivity
                                        // opens and this activity stays open underneath.
                                        if (!SharedPreferenceUtil.getSharedStringData(SignatureActivity.this, "authflag").equals("2")) {
                                            startActivity(new Intent(SignatureActivity.this, CertificationActivity.class));
                                        } else {
                                            Intent intent = new Intent();
                                            // This result reaches ShowSignatureActivity's request
                                            // code 2 and closes that screen as well.
                                            setResult(RESULT_OK, intent);
                                            // finish is not called directly; it runs from the
                                            // callback passed to MyUtils.performMethodsAfter with
                                            // argument 2.
                                            MyUtils.performMethodsAfter(2, new MyUtils.DealEvent() {
                                                @Override
                                                public void deal() {
                                                    finish();
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    });
                } else if (sv.isEmpty()) {
                    Toast.makeText(SignatureActivity.this, "签名不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_signature;
    }

    @Override
    protected void setListener() {
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 保存签名图片至 fileDir 目录，并将其 Base64 编码存入 imagePath。
     * 保存失败时弹出吐司提示
     *
     * @param fileDir
     * @return 是否成功
     */
    private boolean save(File fileDir) {
        boolean isSuc = true;
        // The file name depends only on the agent id, so each save for the same agent overwrites
        // the previous PNG.
        String path = getFilePath(fileDir);
        boolean isSaveSuc = sv.save(path);
        if (isSaveSuc) {
            // 通知图库更新
            Intent scannerIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast makes the newly written PNG visible to media and gallery apps.
            scannerIntent.setData(Uri.fromFile(new File(path)));
            sendBroadcast(scannerIntent);
            try {
                // If reading or encoding throws, or sv.save fails, save shows "保存失败" and returns
                // false; the caller adds its empty-signature toast only when nothing was drawn.
                imagePath = BASE64Utils.encode(readStream(path));

            } catch (Exception es) {
                es.printStackTrace();
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                isSuc = false;
            }
        } else {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            isSuc = false;
        }
        return isSuc;
    }

    /**
     * @param fileDir
     * @return 以 agentid 命名的图片路径
     */
    private String getFilePath(File fileDir) {
        // The stored "agentID" goes straight into the name. For example, "123" gives
        // ".../daoner_signature/agentid_123.png".
        String agentid = SharedPreferenceUtil.getSharedStringData(this, "agentID");
        DateFormat formatter = DateFormat.getDateTimeInstance();
        SimpleDateFormat sd = (SimpleDateFormat) formatter;
        String filename = "agentid_" + agentid + ".png";
        Log.e("filename", "---" + filename);
        return new File(fileDir, filename).getAbsolutePath();
    }

    /**
     * @param imagepath
     * @return 获取图片的字节流
     * @throws Exception
     */
    public static byte[] readStream(String imagepath) throws Exception {
        // Reads the whole file into memory in 1024-byte chunks. read returns -1 at end of file,
        // and only len bytes of each chunk are copied. For example, a 2500-byte file is copied as
        // 1024 + 1024 + 452 bytes.
        FileInputStream fs = new FileInputStream(imagepath);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = fs.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        fs.close();
        return outStream.toByteArray();

    }

    /**
     * RxPermissions emits a single true only when both storage permissions are granted; save then
     * runs and its result is discarded, while a denial is only logged.
     */
    public void getCameraPermissions(RxPermissions rxPermissions, final File fileDir) {
        //权限申请
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            save(fileDir);
                        } else {
                            Log.e("brouse", "nonoquanxian");
                        }
                    }
                });
    }

}
