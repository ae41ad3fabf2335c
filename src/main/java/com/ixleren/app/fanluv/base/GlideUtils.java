package com.ixleren.app.fanluv.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide 3 helpers for the images of boards, letters and the image viewer.
 */
public class GlideUtils {

    public interface OnLoadComplete {
        void onException();
        void onResourceReady();
    }

    /**
     * Loads url (an address or a local path; gifs animate) into imageView with the given scale
     * type, which Glide also uses to fit the image. The listener, if any, hears the outcome; Glide
     * then shows the result in its usual way.
     */
    public static void load(Context context, ImageView imageView, String url, ImageView.ScaleType scaleType, final OnLoadComplete listener) {
        imageView.setScaleType(scaleType);
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                if (listener != null) listener.onException();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (listener != null) listener.onResourceReady();
                return false;
            }
        }).into(imageView);
    }

    /**
     * Gives imageView the height that a width x height image takes when it spans the screen width
     * less marginPx on each side, so the layout keeps its place while the image loads. Unknown
     * sizes (0) leave the view as it is.
     */
    public static void fitImageSizeToScreen(Context context, int width, int height, int marginPx, ImageView imageView) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = Math.round(height * (screenWidth - 2 * marginPx) / (float) width);
        imageView.setLayoutParams(lp);
    }
}
