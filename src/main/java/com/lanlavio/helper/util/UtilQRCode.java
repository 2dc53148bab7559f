/*
 * Static bitmap helpers with no shared state: one builds a code image from text through the HMS
 * scan kit, one draws a view into a bitmap of the same size, and one writes a bitmap as a JPEG to
 * the external storage root and asks the media scanner to index it. A caller can pass the result
 * of copyByCanvas2 to savePic to store a snapshot of a view.
 */
package com.lanlavio.helper.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 二维码工具类
 */
public class UtilQRCode {
    private static final String TAG = "UtilQRCode";

    /**
     * 创建二维码图片
     *
     * @param text   文本
     * @param width  宽度
     * @param height 高度
     * @return 二维码图片
     */
    public static Bitmap CreateQRCode(String text, int width, int height) {
        try {
            // The image has black modules on a white background with a margin of 1. Any exception
            // while building it is printed and the method returns null, so callers must check for
            // null.
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(1)
                    .setBitmapColor(0xFF000000)
                    .setBitmapBackgroundColor(0xFFFFFFFF)
                    .create();
            return ScanUtil.buildBitmap(text, 0, width, height, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过Canvas截图
     */
    static public Bitmap copyByCanvas2(View view) {
        // The bitmap takes the view's measured size, so the view must already be measured with a
        // nonzero width and height, because Bitmap.createBitmap throws when either dimension is 0.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Log.d(TAG, "copyByCanvas: width=" + width + ",height=" + height);
        //1.生成一个bitmap 记得和view相同大小
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //2.创建一个以bitmap为底板的画布
        Canvas canvas = new Canvas(bitmap);
        //3.绘制
        view.draw(canvas);
        canvas.save();
        return bitmap;
    }

    /**
     * 保存图片
     */
    public static void savePic(Context context, Bitmap bitmap) {
        try {

            // The file is named after the current time in milliseconds, so two saves within the
            // same millisecond get the same name.
            String saveName = System.currentTimeMillis() + ".jpg";
            String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File appDir = new File(storePath);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            File file = new File(appDir, saveName);
            FileOutputStream fos = new FileOutputStream(file);
            // Uses JPEG quality 70 of 100. The result only chooses which toast appears; the scan
            // broadcast is sent in both cases.
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.flush();
            fos.close();
            //通知图库更新
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                UtilToast.show("保存成功，图片已保存到相册");
            } else {
                UtilToast.show("保存失败");
            }
        } catch (Exception e) {
            // Any exception ends here with a generic toast, including a file that cannot be
            // opened.
            Log.e(TAG, e.getMessage());
            UtilToast.show("未知错误");
        }
    }
}
