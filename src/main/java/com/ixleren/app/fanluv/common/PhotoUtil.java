package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Round pictures: profile photos (framed by the rank ring that RankUtil draws at the same size)
 * and space images. Paths are absolute URLs; an empty one leaves the view blank.
 */
public class PhotoUtil {

    /**
     * Loads the photo cropped to a circle of sizePx pixels.
     */
    public static void load(Context context, ImageView imageView, String photoPath, int sizePx) {
        into(context, imageView, Glide.with(context).load(photoPath).asBitmap().override(sizePx, sizePx).centerCrop());
    }

    /**
     * Loads the image cropped to a circle at the view's own size.
     */
    public static void loadCircle(Context context, ImageView imageView, String path) {
        into(context, imageView, Glide.with(context).load(path).asBitmap().centerCrop());
    }

    private static void into(final Context context, ImageView imageView, BitmapRequestBuilder<String, Bitmap> request) {
        request.into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circle.setCircular(true);
                view.setImageDrawable(circle);
            }
        });
    }
}
