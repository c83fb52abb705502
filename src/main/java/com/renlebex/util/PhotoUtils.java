/*
 * Decodes a device media-store image into a bitmap, with its stored orientation applied, sized
 * either for upload (longest side at most 1440) or for a notification (no wider than sScreenWidth
 * from the superclass). Each method computes target dimensions and then a power-of-two sample size
 * so the decoder reads fewer pixels. It opens the content URI built from the image id, scales to
 * the exact size, rotates when needed and recycles the intermediate bitmaps. Any failure is
 * reported to Crashlytics and yields null.
 */
package com.renlebex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import com.renlebex.ConnectApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PhotoUtils extends BasePhotoUtils {
    public static Bitmap prepareImageForUpload(LocalImage image) throws FileNotFoundException {
        int originalWidth = image.getWidth();
        int originalHeight = image.getHeight();

        int width;
        int height;
        int maxSize = 1440;
        // The longer side is clamped and the other kept in proportion: 3000x2000 gives width 1440,
        // coefficient 0.666…, height 960. Images within 1440 on both sides keep their size.
        if (originalWidth >= originalHeight && originalWidth > maxSize) {
            width = maxSize;
            double coefficient = originalHeight / (double) originalWidth;
            height = (int) (width * coefficient);
        } else if (originalHeight >= originalWidth && originalHeight > maxSize) {
            height = maxSize;
            double coefficient = originalWidth / (double) originalHeight;
            width = (int) (height * coefficient);
        } else {
            width = originalWidth;
            height = originalHeight;
        }

        int scale = 1;
        // Doubles the sample size while both reduced sides still exceed the target, then steps
        // back once. For 3000x2000 to 1440x960 the loop reaches 4 (750 is not above 1440) and
        // drops to 2, so decoding gives 1500x1000, which is then shrunk to 1440x960.
        while ((originalWidth / scale) > width && (originalHeight / scale) > height) {
            scale *= 2;
        }
        if (scale > 1) {
            scale /= 2;
        }

        InputStream inputStream = null;
        try {
            // The image is addressed by appending its media-store id to the external images URI.
            Uri contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                String.valueOf(image.getId()));

            inputStream = ConnectApp.CONTEXT.getContentResolver().openInputStream(contentUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            // Produces the exact target size without filtering; on a null decode this throws and
            // ends in the catch below.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
            Bitmap rotatedBitmap = scaledBitmap;
            if (image.getOrientation() != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(image.getOrientation());
                rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                    scaledBitmap.getHeight(), matrix, true);
            }
            // The decoded bitmap is freed unless it is the one being returned, and the scaled one
            // is freed only when rotation produced a new bitmap.
            if (rotatedBitmap != originalBitmap) {
                originalBitmap.recycle();
            }
            if (rotatedBitmap != scaledBitmap) {
                scaledBitmap.recycle();
            }
            return rotatedBitmap;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            // A failure while closing is ignored, so it never replaces the returned bitmap.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {

                }
            }
        }
        // Reached only when the try block threw.
        return null;
    }

    /**
     * Only the width is capped here; height follows the original aspect ratio and is not limited
     * separately.
     */
    public static Bitmap prepareImageForNotification(LocalImage image) {
        int originalWidth = image.getWidth();
        int originalHeight = image.getHeight();

        int width;
        int height;
        if (originalWidth >= sScreenWidth) {
            width = sScreenWidth;
            double coefficient = originalHeight / (double) originalWidth;
            height = (int) (width * coefficient);
        } else {
            width = originalWidth;
            height = originalHeight;
        }
        int scale = 1;
        // Doubles while either side exceeds the target and never steps back. For 3000 wide on a
        // 1080 screen the sample size reaches 4, decoding 750 wide, and createScaledBitmap then
        // enlarges it to 1080.
        while ((originalWidth / scale) > width || (originalHeight / scale) > height) {
            scale *= 2;
        }

        InputStream inputStream = null;
        try {

            Uri contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                String.valueOf(image.getId()));
            inputStream = ConnectApp.CONTEXT.getContentResolver().openInputStream(contentUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
            Bitmap rotatedBitmap = scaledBitmap;
            if (image.getOrientation() != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(image.getOrientation());
                rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                    scaledBitmap.getHeight(), matrix, true);
            }
            if (rotatedBitmap != originalBitmap) {
                originalBitmap.recycle();
            }
            if (rotatedBitmap != scaledBitmap) {
                scaledBitmap.recycle();
            }
            return rotatedBitmap;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {

                }
            }
        }
        return null;
    }

}
