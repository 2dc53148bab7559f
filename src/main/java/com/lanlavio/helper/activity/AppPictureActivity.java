package com.lanlavio.helper.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.lanlavio.helper.entity.AppCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A screen that picks a photo from the album or takes one with the camera, crops it through the
 * system crop screen when getCrop() asks for it, and hands the photo's file path to
 * resultPhotoPath. The camera and the crop screen write into new MediaStore images; the photo
 * handed over is a copy in the app's cache directory.
 */
public abstract class AppPictureActivity extends AppActivity {

    private static final int REQUEST_ALBUM = 0x5a01;
    private static final int REQUEST_CAMERA = 0x5a02;
    private static final int REQUEST_CROP = 0x5a03;

    private ImageView imgShow;
    private Uri cameraUri;
    private Uri cropUri;

    /**
     * Null or setCrop(false): no cropping.
     */
    protected abstract AppCrop getCrop();

    /**
     * path: the picked (or cropped) photo; imgShow: the view given to startAlbum/startCamera.
     */
    protected abstract void resultPhotoPath(ImageView imgShow, String path);

    public void startAlbum(ImageView imgShow) {
        this.imgShow = imgShow;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void startCamera(ImageView imgShow) {
        this.imgShow = imgShow;
        cameraUri = newImage();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ALBUM:
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    picked(data.getData());
                }
                break;
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    picked(cameraUri);
                } else {
                    // nothing was taken: drop the empty image made for it
                    getContentResolver().delete(cameraUri, null, null);
                }
                break;
            case REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    deliver(cropUri);
                }
                getContentResolver().delete(cropUri, null, null);
                break;
        }
    }

    private void picked(Uri uri) {
        AppCrop crop = getCrop();
        if (crop != null && crop.isCrop()) {
            cropUri = newImage();
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent.putExtra("outputFormat", "JPEG");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivityForResult(intent, REQUEST_CROP);
                return;
            } catch (ActivityNotFoundException e) {
                // no crop screen on this device: the photo goes over uncropped
                getContentResolver().delete(cropUri, null, null);
            }
        }
        deliver(uri);
    }

    /**
     * Copies the image at uri into the cache directory and hands the copy's path over.
     */
    private void deliver(Uri uri) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        resultPhotoPath(imgShow, file.getAbsolutePath());
    }

    private Uri newImage() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
