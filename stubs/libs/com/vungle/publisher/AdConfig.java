// Stand-in for the unserved Vungle publisher SDK: the options of an ad play. The stand-in shows
// no ad, so there is nothing for them to change.
package com.vungle.publisher;

public class AdConfig {
    public void setSoundEnabled(boolean soundEnabled) {
    }

    public void setOrientation(Orientation orientation) {
    }

    public void setIncentivized(boolean incentivized) {
    }

    public void setBackButtonImmediatelyEnabled(boolean backButtonImmediatelyEnabled) {
    }
}
