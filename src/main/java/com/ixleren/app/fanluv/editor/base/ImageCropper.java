/*
 * Produces resized copies of images in app storage and reports each result to a listener. The Uri
 * and url methods have Glide decode the source with its caches bypassed, scale it with fitCenter
 * to lie within a bounding box, then re-encode it as a JPEG under a random UUID name at
 * PathUtils.getStoragePath; the listener receives the path, name, bitmap width and height and file
 * length. Glide delivers the bitmap asynchronously, so results arrive after the call returns, and
 * a listener must be set first, as the callbacks assert. cropGif instead copies the file
 * unchanged.
 */
package com.ixleren.app.fanluv.editor.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixleren.app.fanluv.util.PathUtils;
import com.ixleren.app.library.Logger;
import com.kbeanie.multipicker.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import junit.framework.Assert;

public class ImageCropper {

    private Context context;
    private OnCompleteListener listener;
    /**
     * Default portrait bounding box, used by crop(Uri) and by cropJpg when both source sizes are
     * zero.
     */
    private final int IMAGE_WIDTH = 540;
    private final int IMAGE_HEIGHT = 960;

    public interface OnCompleteListener
    {
        void onComplete(String path, String name, int width, int height, long size);
    }

    public enum ImageType
    {
        JPG,
        GIF,
    }

    public ImageCropper(Context context){
        this.context = context;
    }

    public void setOnCompleteListener(OnCompleteListener listener)
    {
        this.listener = listener;
    }

    public void cropFromUri(Uri uri, int width, int height)
    {
        // Caches are skipped so every call decodes the source afresh instead of reusing an earlier
        // decoded or resized copy.
        Glide.with(context)
                .load(uri)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(width, height)
                .fitCenter()
                .into(new SimpleTarget<Bitmap>(){
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        String uuid = UUID.randomUUID().toString();
                        String name = uuid + ".jpg";
                        String path = PathUtils.getStoragePath(context, name);
                        try {
                            FileOutputStream out = new FileOutputStream(path);
                            // Quality 90; a false return from compress or any exception ends the
                            // callback without notifying the listener.
                            boolean written = resource.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            out.close();
                            if (!written) {
                                return;
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        // The reported size is that of the scaled bitmap, not the source. The byte
                        // size is read from disk after writing.
                        File file = new File(path);
                        int height = resource.getHeight();
                        int width = resource.getWidth();
                        long size = file.length();

                        Assert.assertNotNull(listener);
                        listener.onComplete(path, name, width, height, size);
                    }
                });
    }

    public void crop(Uri uri)
    {
        Glide.with(context)
                .load(uri)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(IMAGE_WIDTH, IMAGE_HEIGHT)
                .fitCenter()
                .into(new SimpleTarget<Bitmap>(){
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        String uuid = UUID.randomUUID().toString();
                        String name = uuid + ".jpg";
                        String path = PathUtils.getStoragePath(context, name);
                        try {
                            FileOutputStream out = new FileOutputStream(path);
                            // Unlike the other two paths this one encodes at quality 100 rather
                            // than 90.
                            boolean written = resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();
                            if (!written) {
                                return;
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        File file = new File(path);
                        int height = resource.getHeight();
                        int width = resource.getWidth();
                        long size = file.length();

                        Assert.assertNotNull(listener);
                        listener.onComplete(path, name, width, height, size);
                    }
                });
    }

    /**
     * Every extension, including gif, png and unknown ones, is routed to cropJpg, so the result is
     * always a JPEG and width and height serve as the source size for choosing the bounds.
     */
    public void crop(String url, int width, int height)
    {
        String ext = PathUtils.getExtention(url);
        if(ext.equals("gif")) {
            cropJpg(url, width, height);
        } else if(ext.equals("jpg") || ext.equals("jpeg")) {
            cropJpg(url, width, height);
        } else if(ext.equals("png")) {
            cropJpg(url, width, height);
        } else {
            cropJpg(url, width, height);
        }
    }

    /**
     * The source is copied byte for byte under a new UUID name with a .gif extension, the listener
     * is told about the copy using the width and height passed in and the source's length, and
     * only then is the source file deleted. If the copy throws, nothing is reported and the source
     * is kept.
     */
    public void cropGif(String srcPath, int width, int height) {
        String uuid = UUID.randomUUID().toString();
        String name = uuid + ".gif";
        String dstPath = PathUtils.getStoragePath(context, name);
        try {
            File file = new File(srcPath);
            FileUtils.copyFile(file, new File(dstPath));
            listener.onComplete(dstPath, name, width, height, file.length());
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * srcWidth and srcHeight choose the bounding box passed to Glide. Traces: 4000x3000 is
     * landscape, gets 960x540 and fits to 720x540; 800x400 is smaller than 960x540 on both sides
     * and keeps 800x400; 800x600 is landscape but 600 is not below 540, so it gets 960x540 and
     * shrinks to 720x540; 500x500 counts as portrait and keeps 500x500.
     */
    public void cropJpg(String url, int srcWidth, int srcHeight)
    {
        int width = 0;
        int height = 0;

        Logger.d(url);

        // Fit landscape images into 960x540 and portrait ones into 540x960, never upscaling.
        if(srcHeight < srcWidth) {
            width = 960;
            height = 540;
            if(srcWidth < width && srcHeight < height) {
                width = srcWidth;
                height = srcHeight;
            }
        } else {
            width = 540;
            height = 960;
            if(srcWidth < width && srcHeight < height) {
                width = srcWidth;
                height = srcHeight;
            }
        }

        // An unknown size of 0x0 reaches this point as 0x0 through the portrait branch, so it is
        // replaced with the 540x960 default.
        if(srcWidth == 0 && srcHeight == 0) {
            width = IMAGE_WIDTH;
            height = IMAGE_HEIGHT;
        }

        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(width, height)
                .fitCenter()
                .into(new SimpleTarget<Bitmap>(){
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        String uuid = UUID.randomUUID().toString();
                        String name = uuid + ".jpg";
                        String path = PathUtils.getStoragePath(context, name);
                        try {
                            FileOutputStream out = new FileOutputStream(path);
                            boolean written = resource.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            out.close();
                            if (!written) {
                                return;
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        File file = new File(path);
                        // Dimensions come from the decoded bitmap, so for a 4000x3000 source the
                        // listener gets 720 by 540.
                        int height = resource.getHeight();
                        int width = resource.getWidth();
                        long size = file.length();

                        Assert.assertNotNull(listener);
                        listener.onComplete(path, name, width, height, size);
                    }
                });
    }
}
