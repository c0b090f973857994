/*
 * Decodes an image stream into a Bitmap that is downsampled by a power of two so it fits the
 * 1024-pixel request or the stored texture limits. decodeSampledBitmap first reads only the image
 * bounds, computes inSampleSize from them, then rewinds the stream with reset and decodes the full
 * image. The stream must therefore support mark and reset with a mark set before the call. If
 * reset fails, the failure is only logged and the second decode reads from wherever the first one
 * stopped.
 */
package com.welnonia.tatid.app1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class containing some static utility methods.
 */
public final class ImageUtils {
  /**
   * Zero means no limit is known, and calculateInSampleSize then uses 1024 for that side.
   */
  static int maxTextureWidth = 0;
  static int maxTextureHeight = 0;
  
  private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    
    int textureWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
    int textureHeight = maxTextureHeight > 0 ? maxTextureHeight : 1024;
 
    // Do not exceed the maximum texture size
    if (1024 > textureWidth) {
      reqWidth = textureWidth;
    }
    if (1024 <= textureHeight) {
      textureHeight = reqHeight;
    }
    
    // Find the smallest power of 2 that brings both dimensions within the limits.
    int inSampleSize;
    // Doubles the sample size until both integer-divided dimensions fit. With no stored limits, a
    // 3000 x 2000 image fails at 1 (3000) and 2 (1500) but fits at 4 (750 x 500), giving 4. If the
    // bounds decode failed, the dimensions are -1 and the result is 1.
    for (inSampleSize = 1; height / inSampleSize > textureHeight || width / inSampleSize > reqWidth; inSampleSize *= 2) {
    }
    return inSampleSize;
  }

  /**
   * Utility function to decode a bitmap file, subsampling it to the
   * closest requested width or height.
   * @return A bitmap not exceeding the size limit, or null if the image
   * could not be decoded.
   */
  public static Bitmap decodeSampledBitmap(InputStream in){
    // First decode with inJustDecodeBounds=true to check dimensions
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // In bounds-only mode, decodeStream returns null and only fills outWidth and outHeight.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(in, null, options);

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, 1024, 1024);

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;

    try {
      // Rewinds to the caller's mark so that the full decode starts from the beginning of the
      // image.
      in.reset(); 
    }
    catch (IOException e) {
      Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
    }

    Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
    return bitmap;
  }
  
}
