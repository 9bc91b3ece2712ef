/*
 * Glide-based helpers that either fetch a bitmap synchronously or load URLs and video frames into
 * ImageViews asynchronously, plus one MediaMetadataRetriever path that reads a video frame without
 * Glide. The ImageView methods take their Glide request scope from the view's context, so each
 * load follows that context's lifecycle. The methods share no state with each other.
 */
package com.smile.dayvideo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    public static Bitmap getBitmap(Context ctx, String url) {
        try {
            RequestBuilder<Bitmap> builder = Glide.with(ctx)
                    .asBitmap();
            builder.load(url);
            // submit(500, 500) asks Glide for a bitmap fitted to a 500 by 500 target, and get()
            // blocks until it is decoded, so this must run off the main thread; a load failure or
            // an interrupt ends in the null return below.
            return builder.submit(500, 500)
                    .get();

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static Bitmap getVideoThumbnail(String path) {
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // This overload takes request headers; an empty map sends none.
            retriever.setDataSource(path, new HashMap());
            // With no time argument the retriever picks the frame itself; if setting the source or
            // decoding throws, b stays null and null is returned.
            b = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Runs on success and on failure, so the retriever's native resources are always
                // freed; a failure here is only logged and the frame already read is still
                // returned.
                retriever.release();
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
                // Ignore failures while cleaning up.
            }
        }
        return b;
    }

    public static void loadCircularImage(String url, ImageView imgView, int radius) {
        RoundedCorners rou = new RoundedCorners(radius);
        // Only these options are applied to the load below, so the radius reaches the image
        // through this transform.
        RequestOptions rq = new RequestOptions()
                .transform(new GlideRoundTransform(null, radius));

        Glide.with(imgView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(rq)
                .into(imgView);
    }

    public static void loadImage(String url, ImageView imgView, int placeholderId) {
        Glide.with(imgView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeholderId)
                .centerCrop().dontAnimate().into(imgView);
    }

    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {

        // Asks for the frame at that time.
        BaseRequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST decodes the frame nearest the requested microsecond time rather than the
        // nearest sync frame, at the cost of more decoding work.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);

        //设置缓存
        //磁盘缓存，使用新的标识
        requestOptions.transform(new BitmapTransformation() {

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // Mixes the package name and a fixed suffix into the cache key, so frames
                    // cached through this transform get keys apart from plain loads of the same
                    // uri.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });

        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Same as the placeholder overload, but with no placeholder and with Glide's default
     * transition left on.
     */
    public static void loadImage(String url, ImageView imgView) {
        Glide.with(imgView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(imgView);
    }
}
