/*
 * Writes a Bitmap to a file path in a chosen compression format and quality, and reads an image
 * file back into a Bitmap with a sample factor picked from the file's size in kilobytes. Both
 * methods report failure through their return value (false or null) after printing the stack
 * trace, and both close their stream in a finally block.
 */
package com.dh.assistantdaoner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */

public class ImageUtil {
  /**
   * 将特定图片保存到手机内存里
   * @param context
   * @param bitmap 图片
   * @param filePath 文件路径
   * @param fileFormat 文件格式
   * @param quality 图片压缩比例（0-100）， 0表示最小尺寸，但是质量最低， 100表示最大质量
   * @return 如果保存成功则返回true
   */
  public static boolean saveBitmapToLocation(Context context, Bitmap bitmap, String filePath,
      Bitmap.CompressFormat fileFormat, int quality) {
    if (null == bitmap) { return false; }// 如果没有图片, 不处理

    // Saving goes ahead only when an SD card is present, the app has SD card permission, the path
    // is non-empty, a format is given and quality is within 0 to 100; any failed check falls
    // through to the false at the end.
    if (FileUtil.isSDCardExist() && FileUtil.isHasSDCardPermission(context)
        && !EmptyUtil.isEmpty(filePath) && null != fileFormat && quality >= 0 && quality <= 100) {
      FileOutputStream fos = null;
      boolean saveResult = false;
      try {
        File file = new File(filePath);
        File parentFile = file.getParentFile();// 获取父级目录

        if (!parentFile.exists()) { parentFile.mkdirs(); }// 目录不存在则创建

        fos = new FileOutputStream(file);
        // compress reports whether encoding succeeded, and that flag, not the write itself,
        // becomes the result.
        saveResult = bitmap.compress(fileFormat, quality, fos);

        fos.flush();
        fos.close();
        return saveResult;
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();

      } finally {
        if (fos != null) {
          try {
            // Closing again here covers the exception paths, where the stream may be open but the
            // close inside the try was never reached.
            fos.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }

    return false;
  }

  /**
   * 设置压缩比例,根据文件大小进行适当的压缩
   * @param file 要读取的照片文件
   */
  public static Bitmap decodeAndResizeFile(File file) {
    FileInputStream streamReader = null;
    try {

      streamReader = new FileInputStream(file);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;

      // 文件大小（KB，整数除法）
      double fileSize = file.length() / 1024;
      // This default of 1 also covers files under 1024 bytes, whose size rounds down to 0 and
      // matches none of the tiers below.
      options.inSampleSize = 1;

      // Each size tier maps to a fixed sample factor; for example, an 800 KB file falls in the 500
      // to 1024 tier and gets inSampleSize 5.
      if (fileSize > 0 && fileSize <= 50) {// 50K
        options.inSampleSize = 1;
      } else if (fileSize > 50 && fileSize <= 100) {// 100K
        options.inSampleSize = 2;
      } else if (fileSize > 100 && fileSize <= 200) {// 200K
        options.inSampleSize = 2;
      } else if (fileSize > 200 && fileSize <= 300) {// 300K
        options.inSampleSize = 2;
      } else if (fileSize > 300 && fileSize <= 500) {// 500K
        options.inSampleSize = 4;
      } else if (fileSize > 500 && fileSize <= 1024) {// 1M
        options.inSampleSize = 5;
      } else if (fileSize > 1024 && fileSize <= 2048) {// 2M
        options.inSampleSize = 6;
      } else if (fileSize > 2048 && fileSize <= 3072) {// 3M
        options.inSampleSize = 8;
      } else if (fileSize > 3072 && fileSize <= 4096) {// 4M
        options.inSampleSize = 9;
      } else if (fileSize > 4096 && fileSize <= 5120) {// 5M
        options.inSampleSize = 10;
      } else if (fileSize > 5120 && fileSize <= 6144) {// 6M
        options.inSampleSize = 11;
      } else if (fileSize > 6144) {// 6M以上
        // Above 6144 KB the factor grows with size: 10420 KB gives 10420 / 1042 = 10, plus 4, so
        // 14.
        options.inSampleSize = (int) ((fileSize / 1042) + 4);
      }
      // Cleared before decoding so that decodeStream returns pixel data and not only the bounds.
      options.inJustDecodeBounds = false;

      // Any exception here, or from opening a missing file, is caught below and turned into a null
      // result.
      Bitmap loadOriginBitmap = BitmapFactory.decodeStream(streamReader, null, options);

      if (loadOriginBitmap == null) { return null; }

      return loadOriginBitmap;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (streamReader != null) {
        try {
          streamReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return null;
  }
}
