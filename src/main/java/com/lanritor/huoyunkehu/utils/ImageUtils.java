/*
 * Fetches a URL on a background thread and shows the decoded bitmap on the main thread with
 * rounded corners or as a circle. It also starts the camera or the gallery and turns the returned
 * image into a JPEG file. pickPhoto and savePhoto work as a pair: the activity passes the request
 * code it gets in onActivityResult on to savePhoto, which uses it to decide where the image is.
 */
package com.lanritor.huoyunkehu.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片加载：子线程下载，主线程显示为圆角或圆形。拍照或相册选图，存为 jpg 文件以便上传。
 */
public class ImageUtils {

    /**
     * The camera writes to this fixed file in external storage and savePhoto reads it back from
     * the same path, so each new photo overwrites the last.
     */
    private static final String IMAGE_FILE_NAME = "headerImage.jpg";
    private static final int REQUESTCODE_PICK = 0;        // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1;        // 相机拍照标记

    /**
     * 拍照（option 为 "take"）或相册选图，结果回到 activity 的 onActivityResult，交给 savePhoto。
     */
    public static void pickPhoto(Activity activity, String option) {
        if ("take".equals(option)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera saves the full image to this file instead of returning
            // it in the intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
            activity.startActivityForResult(intent, REQUESTCODE_TAKE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, REQUESTCODE_PICK);
        }
    }

    /**
     * pickPhoto 的结果：显示在 imageView 上，并存为 jpg 文件返回。
     */
    public static File savePhoto(Activity activity, int requestCode, Intent data, ImageView imageView) throws IOException {
        // For a gallery pick the image URI comes from the result intent; a camera result ignores
        // data.
        Uri uri = requestCode == REQUESTCODE_TAKE ? Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)) : data.getData();
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
        imageView.setImageBitmap(bitmap);
        // A millisecond-stamped name gives each saved copy its own file, unlike the fixed camera
        // file.
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "Image.jpg");
        FileOutputStream out = new FileOutputStream(file);
        // Quality 100 is the highest JPEG setting.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    public static void setImage(ImageView imageView, int radius, String url) {
        load(imageView, radius, false, url);
    }

    public static void setCircleImage(ImageView imageView, String url) {
        load(imageView, 0, true, url);
    }

    /**
     * The URL fetch blocks, so it runs on a new thread. Views may only be changed on the main
     * thread, hence the post through a main-looper Handler.
     */
    private static void load(final ImageView imageView, final int radius, final boolean circle, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = conn.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    conn.disconnect();
                    // A stream that does not decode to a bitmap leaves the ImageView unchanged, as
                    // does any exception caught below.
                    if (bitmap == null) return;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                            if (circle) {
                                drawable.setCircular(true);
                            } else {
                                // radius is in pixels; circle mode ignores it.
                                drawable.setCornerRadius(radius);
                            }
                            imageView.setImageDrawable(drawable);
                        }
                    });
                } catch (Exception e) {
                    // 加载失败时保留原图
                }
            }
        }).start();
    }
}
