// Stand-in for the unserved IGAWorks Adpopcorn SDK (an ad service, not rebuilt): the offerwall
// has no page to show, so opening it reports its closing to the listener once the caller's
// current work on the main thread is done (callers set the listener right after opening).
package com.igaworks.adpopcorn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

public class IgawAdpopcorn {
    private static IAdPOPcornEventListener eventListener;

    public static void openOfferWall(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.OnClosedOfferWallPage();
                }
            }
        });
    }

    public static void setEventListener(Context context, IAdPOPcornEventListener listener) {
        eventListener = listener;
    }
}
