// Stand-in for the unserved Vungle publisher SDK (an ad service, not rebuilt): an ad is always
// playable, and playing one reports its start and a completed view to the event listeners.
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();

    private final AdConfig globalAdConfig = new AdConfig();
    private EventListener[] eventListeners = new EventListener[0];

    public static VunglePub getInstance() {
        return instance;
    }

    public boolean init(Context context, String appId) {
        return true;
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public void setEventListeners(EventListener... eventListeners) {
        this.eventListeners = eventListeners.clone();
    }

    public void removeEventListeners(EventListener... removed) {
        List<EventListener> kept = new ArrayList<>(Arrays.asList(eventListeners));
        kept.removeAll(Arrays.asList(removed));
        eventListeners = kept.toArray(new EventListener[0]);
    }

    public boolean isAdPlayable() {
        return true;
    }

    public void playAd(AdConfig adConfig) {
        for (EventListener listener : eventListeners) {
            listener.onAdStart();
        }
        for (EventListener listener : eventListeners) {
            listener.onAdEnd(true, false);
        }
    }

    /** There is no ad activity to pause or resume. */
    public void onPause() {
    }

    public void onResume() {
    }
}
