/*
 * Reads device and locale identifiers: the Settings.Secure ANDROID_ID through the application
 * context held by GlobalApplication, and language and country codes from the default Locale at
 * call time. Each method is independent and recomputes its value on every call, so a locale change
 * shows up on the next call.
 */
package com.ixleren.app.fanluv.util;

import android.content.Context;
import android.provider.Settings;

import com.ixleren.app.fanluv.GlobalApplication;

import java.util.Locale;

public class DeviceUtils {
    /**
     * Needs GlobalApplication to be initialized; the application context is used, so no activity
     * is referenced.
     */
    public static String getDeviceIdentifier() {
        Context context = GlobalApplication.getInstance().getApplicationContext();
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

    public static String getIsoLanguageCode() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // The dash is added even when the locale has no country, so a language-only locale yields
        // a value like "en-".
        String iso_code = language + "-" + country;
        return iso_code;
    }

    public static String getCountryCode() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        return country;
    }

    public static String getIsoCode() {
        String language = java.util.Locale.getDefault().getLanguage();
        String country = java.util.Locale.getDefault().getCountry();
        // Only Chinese with region TW keeps a suffix: zh with TW gives "zh-TW", zh with CN gives
        // "zh", and ko with KR gives "ko".
        String iso_code = language;
        if(language.equals("zh") && country.equals("TW")) {
            iso_code += "-";
            iso_code += country;
        }
        return iso_code;
    }
}
