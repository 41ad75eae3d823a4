package com.lanritor.huoyunkehu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片加载：子线程下载，主线程显示为圆角或圆形。
 */
public class ImageUtils {

    public static void setImage(ImageView imageView, int radius, String url) {
        load(imageView, radius, false, url);
    }

    public static void setCircleImage(ImageView imageView, String url) {
        load(imageView, 0, true, url);
    }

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
                    if (bitmap == null) return;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                            if (circle) {
                                drawable.setCircular(true);
                            } else {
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
