/*
 * Application object that sets up process-wide services once at startup: it installs MultiDex,
 * initializes Firebase, opens the shared FanluvDb and initializes the theme manager. The
 * constructor stores itself in a static field, so any code running after the application object is
 * created can reach it through getInstance. It also builds media data-source factories in which a
 * single bandwidth meter is shared between the HTTP layer and the wrapping default factory.
 */
package com.ixleren.app.fanluv;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.firebase.FirebaseApp;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.library.Logger;
import com.rey.material.app.ThemeManager;

public class GlobalApplication extends Application {
    public GlobalApplication() {
        // Set when the framework constructs the application, before any activity exists; until
        // then getInstance returns null.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.d("GlobalApplication.onCreate");

        FirebaseApp.initializeApp(this);

        FanluvDb db = FanluvDb.getInstance();
        // The database is opened here once for the whole process, and onTerminate closes it.
        db.open(this);

        ThemeManager.init(this, 2, 0, null);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex has to be installed before super.attachBaseContext so that classes from
        // secondary dex files can load during the rest of startup.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        Logger.d("GlobalApplication.onTerminate");

        FanluvDb db = FanluvDb.getInstance();
        db.close();

        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.d("GlobalApplication.onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    public static GlobalApplication getInstance() {
        return instance;
    }

    /**
     * Wraps the HTTP factory in a DefaultDataSourceFactory, so non-HTTP URIs are handled as well.
     * The same bandwidth meter goes to both layers, so all transfers feed one estimate.
     */
    public DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactory(this, bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // Each HTTP source built by this factory sends "Fanluv" as its user agent.
        return new DefaultHttpDataSourceFactory("Fanluv", bandwidthMeter);
    }

    public boolean useExtensionRenderers() {
        return "".equals("withExtensions");
    }

    static GlobalApplication instance;
}
