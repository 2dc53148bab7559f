/*
 * Shows a list of image URLs full screen in a ViewPager, starting at a position from the launching
 * intent, with an "n/total" counter kept in step with the selected page. It also holds a
 * save-to-gallery path: onDownLoad runs a DownLoadImageService on a new thread, which fetches the
 * bitmap with Glide, writes it as a JPEG under the public Pictures directory, registers it with
 * MediaStore and asks the media scanner to index it. The service then reports through
 * ImageDownLoadCallBack on that worker thread. The callbacks only post MSG_SAVED or MSG_ERROR to
 * handler, so the toasts are shown on the thread that owns handler.
 */
package com.lanlavio.pyf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanlavio.helper.fragment.navigation.NavigationManager;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.VideoPhotoPagerAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PicLookActivity extends BaseActivity {

    @BindView(R.id.mediophoto_vp_vp)
    ViewPager mPhotoVpVp;
    @BindView(R.id.tv_page)
    TextView tv_page;


    /**
     * Start page read from the intent; -1 when the extra is absent.
     */
    private int position;

    private ArrayList<String> list = new ArrayList<>();


    private NavigationManager navigationManager;


    /**
     * The what codes of handler's messages: MSG_SAVED shows the saved toast and MSG_ERROR shows the
     * failure toast.
     */
    private static final int MSG_SAVED = 1;
    private static final int MSG_ERROR = 2;


    /**
     * A Handler built without a Looper attaches to the thread that creates the activity, so
     * handleMessage runs there; what codes other than the two constants are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVED:
                    UtilToast.show("成功保存到相册");
                    return;
                case MSG_ERROR:
                    UtilToast.show("保存失败");
                    return;

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_medio_phone);
    }



    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The launcher must supply both "position" and the "list" extra; the adapter, offscreen
        // limit and counter below all read the list's size.
        position = getIntent().getIntExtra("position", -1);
        list = getIntent().getStringArrayListExtra("list");
        VideoPhotoPagerAdapter pagerAdapter = new VideoPhotoPagerAdapter(list, this);
        mPhotoVpVp.setAdapter(pagerAdapter);
        // The offscreen limit equals the list size, so every page stays built once created; with 5
        // images, up to 5 neighbours on each side are kept.
        mPhotoVpVp.setOffscreenPageLimit(list.size());
        // The counter is 1-based: position 0 of 5 images shows "1/5", and a missing position (-1)
        // shows "0/5".
        tv_page.setText((position+1)+"/"+list.size());
        mPhotoVpVp.setCurrentItem(position);
        mPhotoVpVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This parameter shadows the field, so swiping updates only the text and leaves
                // the field at the start position.
                tv_page.setText((position+1)+"/"+list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    private void onDownLoad(String URL){
        // Both callback methods run on the download thread, so they hand the result to handler as
        // a message instead of touching the UI.
        DownLoadImageService imageService = new DownLoadImageService(getApplicationContext(), URL, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                Message localMessage = new Message();
                localMessage.what = MSG_SAVED;
                handler.sendMessageDelayed(localMessage, 0L);
            }
            @Override
            public void onDownLoadFailed() {
                Message localMessage2 = new Message();
                localMessage2.what = MSG_ERROR;
                handler.sendMessageDelayed(localMessage2, 0L);
                // 图片保存失败
            }
        });
        // A separate thread is needed because Glide's get() below blocks until the image is
        // loaded.
        new Thread(imageService).start();
    }


    /**
     * 远程下载图片并保存到本地的服务
     */
    class DownLoadImageService implements Runnable {
        private String url;
        private ImageDownLoadCallBack callBack;
        private Context context;
        private File currentFile;

        public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
            this.url = url;
            this.callBack = callBack;
            this.context = context;
        }

        @Override
        public void run() {
            // Glide loads the bitmap on this download thread and waits for it.
            Bitmap bitmap = null;
            try {
                // submit().get() waits for Glide to finish the load and throws if the load fails.
                bitmap = Glide.with(context).asBitmap().load(url).submit().get();
                if (bitmap!=null){
                    saveImageToGallery(context, bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Success requires both a bitmap and a written file; if Glide threw, bitmap is
                // null and the check stops before reading currentFile, which only
                // saveImageToGallery sets.
                if (bitmap != null && currentFile.exists()) {
                    callBack.onDownLoadSuccess(bitmap);
                } else {
                    callBack.onDownLoadFailed();
                }
            }
        }

        public void saveImageToGallery(Context context, Bitmap bmp) {
            // 首先保存图片
            File appDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "ishop");
            // The images go into an "ishop" folder under the public Pictures directory, created
            // together with any missing parents.
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // A millisecond timestamp names each save, so saves get distinct files unless two land
            // in the same millisecond.
            String fileName = System.currentTimeMillis() + ".jpg";
            currentFile=new File(appDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(currentFile);
                // Quality 100 is the highest JPEG setting, giving the largest file.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally, so it is released even when compress or flush
                // throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // 其次把文件插入到系统图库
            try {
                // insertImage reads the saved file by path into the media store and throws
                // FileNotFoundException if that file is missing.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        currentFile.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
        }
    }

    /**
     * 下载图片回调接口
     */
    public interface ImageDownLoadCallBack {
        /**
         * Implementations receive the fetched bitmap here, called on the download thread.
         */
        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadFailed();
    }

}
