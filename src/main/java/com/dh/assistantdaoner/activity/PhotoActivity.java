/*
 * Lets the user crop an image whose file path arrives in the path extra, then uploads the crop as
 * a multipart file. The CropImageView is the shared state. The first button replaces the shown
 * image with its cropped area, so repeated presses crop further. The second button crops, writes
 * the result to app-private storage through saveFile, and posts it, logging the server's reply or
 * error.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dh.assistantdaoner.R;
import com.edmodo.cropper.CropImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

public class PhotoActivity extends AppCompatActivity {

    private Bitmap croppedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        Intent intent = getIntent();
        final CropImageView cropImageView = findViewById(R.id.CropImageView);
        cropImageView.setGuidelines(1);
        // A missing, empty or nonexistent path leaves the crop view without an image.
        String path = intent.getStringExtra("path");
        if (path != null && !path.equals("")) {
            File file = new File(path);
            if (file.exists()) {
                cropImageView.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                croppedImage = cropImageView.getCroppedImage();
                cropImageView.setImageBitmap(croppedImage);
            }
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crops again from the current view rather than reusing the first button's result.
                // The upload is skipped when no cropped bitmap comes back.
                croppedImage = cropImageView.getCroppedImage();
                if (croppedImage != null) {
                    try {
                        File myCaptureFile = saveFile(croppedImage, "保存图片的名字以.png结尾");
                        // The target URL comes from the system property agentp.photo_test_url,
                        // with a built-in default. The request runs asynchronously, and both
                        // callbacks only log.
                        OkHttpUtils.post()//
                                .url(System.getProperty("agentp.photo_test_url", "http://203.0.113.1:8080/imgtest/img.do?code=0"))//
                                .addFile("bitmap", "bitmap.jpg", myCaptureFile)//
                                .build()//
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("上传图片测试", e + "");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Log.e("上传图片测试", response);
                                    }
                                });
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(PhotoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }

    /**
     * Writes bm as JPEG at quality 100 into the app's private files directory, replacing any file
     * of the same name. It returns a File built from getFilesDir and the same name, so the caller
     * can read that file back for the upload.
     */
    public File saveFile(Bitmap bm, String fileName) throws IOException {
        FileOutputStream fileOutputStream = openFileOutput(fileName, MODE_PRIVATE);
        BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
        File f = new File(getFilesDir(), fileName);
        Log.e("myCaptureFile", f.getPath());
        return f;
    }
}
