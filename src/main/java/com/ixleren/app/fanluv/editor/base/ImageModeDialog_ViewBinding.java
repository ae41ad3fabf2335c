/*
 * Connects the dialog's four clickable views to its handler methods. The constructor finds each
 * required view in the source view and installs a click listener that forwards to the matching
 * onClick_ method. unbind removes all four listeners and clears the references, and it works only
 * once because target is its bound flag.
 */
package com.ixleren.app.fanluv.editor.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class ImageModeDialog_ViewBinding implements Unbinder {
    private ImageModeDialog target;

    private View view2131690041;
    private View view2131690107;
    private View view2131690108;
    private View view2131690109;

    @UiThread
    public ImageModeDialog_ViewBinding(ImageModeDialog target) {
        // With no explicit source, lookup starts at the dialog window's decor view, so this must
        // run after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageModeDialog_ViewBinding(final ImageModeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the quoted method if the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.maskLayout, "method 'onClick_MaskLayout'");
        view2131690041 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one, so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_MaskLayout(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.albumButton, "method 'onClick_Album'");
        view2131690107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_Album(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.movieButton, "method 'onClick_Movie'");
        view2131690108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_Movie(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cameraButton, "method 'onClick_Camera'");
        view2131690109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_Camera(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks bindings that were already cleared, so a second unbind throws
        // instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous listener's reference to the dialog along with
        // the view reference.
        view2131690041.setOnClickListener(null);
        view2131690041 = null;
        view2131690107.setOnClickListener(null);
        view2131690107 = null;
        view2131690108.setOnClickListener(null);
        view2131690108 = null;
        view2131690109.setOnClickListener(null);
        view2131690109 = null;
    }
}
