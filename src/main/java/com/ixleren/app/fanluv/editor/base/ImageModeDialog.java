/*
 * Shows a translucent dialog with three image-source buttons. Each button passes its
 * Editor.ImageMode to the registered listener and then closes the dialog, and a tap on the mask
 * layout just closes it. The click handlers are attached when onCreate binds the views after
 * setting the content layout, so the listener can be set either before or after the dialog is
 * shown.
 */
package com.ixleren.app.fanluv.editor.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.editor.Editor;

public class ImageModeDialog extends Dialog {
    Editor.ImageModeClickListener listener;
    Editor.InputMode mode = Editor.InputMode.NONE;

    public ImageModeDialog(Context context) {
        // The one-argument form uses the platform's translucent, no-title theme, so the screen
        // underneath stays visible behind the mask.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public ImageModeDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setOnClickListener(Editor.ImageModeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.editor_image_mode_layout);

        // Binding must come after setContentView, because the click targets are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.maskLayout)
    void onClick_MaskLayout(View v) {
        dismiss();
    }

    @OnClick(R.id.albumButton)
    void onClick_Album(View v) {
        // A null listener is allowed, and the button then only dismisses the dialog.
        if (listener != null) {
            listener.onClick(Editor.ImageMode.ALBUM);
        }
        dismiss();
    }

    @OnClick(R.id.movieButton)
    void onClick_Movie(View v) {
        if (listener != null) {
            listener.onClick(Editor.ImageMode.MOVIE);
        }
        dismiss();
    }

    @OnClick(R.id.cameraButton)
    void onClick_Camera(View v) {
        if (listener != null) {
            listener.onClick(Editor.ImageMode.CAMERA);
        }
        dismiss();
    }
}
