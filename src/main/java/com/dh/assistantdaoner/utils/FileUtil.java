/*
 * Checks that external storage is mounted and writable by this app, deletes files by path, and
 * makes directories. These helpers only check and act; none of them asks the user for permission.
 */
package com.dh.assistantdaoner.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * External-storage checks and file helpers for the APK download.
 */
public class FileUtil {

    public static boolean isSDCardExist() {
        // Only the mounted state counts; storage that is mounted read-only is reported as absent.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isHasSDCardPermission(Context context) {
        // This only reads the current grant. Asking the user is done elsewhere.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // If nothing exists at the path, the method returns without doing anything.
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Makes the directory (and its parents) if missing and returns it.
     */
    public static File createDirFile(Context context, String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories. The File is returned whether or
            // not it could be created.
            dir.mkdirs();
        }
        return dir;
    }
}
