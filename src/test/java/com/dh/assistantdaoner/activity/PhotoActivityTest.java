/*
 * Writes a 400x300 solid blue PNG into the app cache and opens PhotoActivity on it. It then
 * presses its two buttons and polls the test server until the uploaded image can be fetched. The
 * uploaded bytes must equal the file the activity saved in its files directory. Decoded, they must
 * be narrower and shorter than the source, with a non-white pixel near the corner, so the upload
 * is a crop of the blue picture.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** Cropping a photo and sending the crop to the test upload (PhotoActivity). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoActivityTest extends ServerTest {

    /**
     * Returns the body for a 200 response and null for any other status, so waitFor can poll until
     * the upload exists; connection or read errors become an AssertionError and end the test
     * instead of being retried.
     */
    private static byte[] fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cropIsUploaded() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class,
                new Intent().putExtra("path", photo.getPath())).setup().get();
        a.findViewById(R.id.button).performClick();
        a.findViewById(R.id.button2).performClick();
        String url = "http://127.0.0.1:" + SERVER.port() + "/imgtest/bitmap.jpg";
        waitFor(() -> fetch(url) != null);
        byte[] sent = fetch(url);
        // Byte-for-byte equality ties the upload to the exact file the activity wrote, not merely
        // to some valid image.
        assertArrayEquals(Files.readAllBytes(new File(a.getFilesDir(), "保存图片的名字以.png结尾").toPath()), sent);
        Bitmap crop = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertTrue(crop.getWidth() < 400 && crop.getHeight() < 300 && crop.getPixel(1, 1) != Color.WHITE);
    }
}
