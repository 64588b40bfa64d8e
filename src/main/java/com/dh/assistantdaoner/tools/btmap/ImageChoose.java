/*
 * Offers a two-item dialog to take a photo or pick one from the gallery, then starts the matching
 * activity for a result. The camera writes into the caller's file and reports under the caller's
 * request code, while the gallery reports under 201. A non-null fragment receives the result;
 * otherwise the activity does.
 */
package com.dh.assistantdaoner.tools.btmap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Lets the user take a photo into a given file (result under the caller's request code) or pick
 * one from the gallery (result under 201, the picked Uri in the data), for an activity or a fragment.
 */
public class ImageChoose {

    /**
     * Used for every gallery pick, so callers' camera request codes must differ from it.
     */
    public static final int REQUEST_GALLERY = 201;

    public static void selectPhotoget(final Activity activity, final String outPath, final int requestCode) {
        selectPhotoget(activity, null, outPath, requestCode);
    }

    /** The same for a fragment: the results go to its onActivityResult. */
    public static void selectPhotoget(final Fragment fragment, final String outPath, final int requestCode) {
        selectPhotoget(fragment.requireActivity(), fragment, outPath, requestCode);
    }

    private static void selectPhotoget(final Activity activity, final Fragment fragment, final String outPath, final int requestCode) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // Index 0 is the first listed item, the camera.
                    if (which == 0) {
                        takePhoto(activity, fragment, outPath, requestCode);
                    } else {
                        start(activity, fragment, new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                    }
                })
                .show();
    }

    private static void start(Activity activity, Fragment fragment, Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private static void takePhoto(Activity activity, Fragment fragment, String outPath, int requestCode) {
        File file = new File(outPath);
        // Creates any missing parent directories so the camera app can write the file.
        file.getParentFile().mkdirs();
        Uri uri;
        // From Android N a file Uri cannot be handed to another app, so the file is shared through
        // the app's FileProvider authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, fragment, intent, requestCode);
    }
}
