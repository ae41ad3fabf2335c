package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that types its text out one character at a time and tells its listener when the whole
 * text is shown.
 */
public class TypeWriter extends TextView {
    private static final long DELAY = 50;

    private CharSequence text = "";
    private int index;
    private TypeWriterListener listener;
    private final Handler handler = new Handler();

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            setText(text.subSequence(0, ++index));
            if (index < text.length()) {
                handler.postDelayed(characterAdder, DELAY);
            } else if (listener != null) {
                listener.TypeWriter_OnComplete();
            }
        }
    };

    public TypeWriter(Context context) {
        super(context);
    }

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(TypeWriterListener listener) {
        this.listener = listener;
    }

    /**
     * Starts over from an empty view, cancelling any typing still under way.
     */
    public void animateText(String text) {
        this.text = text;
        index = 0;
        setText("");
        handler.removeCallbacks(characterAdder);
        if (text.length() == 0) {
            if (listener != null) listener.TypeWriter_OnComplete();
            return;
        }
        handler.postDelayed(characterAdder, DELAY);
    }
}
