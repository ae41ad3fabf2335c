// Stand-in for the unserved IGAWorks Adpopcorn SDK: the offerwall colours. The stand-in shows no
// offerwall page, so there is nothing for them to colour.
package com.igaworks.adpopcorn.style;

public class ApStyleManager {
    public static void setThemeColor(int color) {
    }

    public static void setTextThemeColor(int color) {
    }

    public static void setRewardThemeColor(int color) {
    }

    public static void setRewardCheckThemeColor(int color) {
    }

    public static void setOfferwallTitleColor(int color) {
    }
}
