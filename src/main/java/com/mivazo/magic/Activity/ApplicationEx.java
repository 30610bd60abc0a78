/*
 * Sets up process-wide state before any activity runs. attachBaseContext installs multidex
 * support, writes one error-level log line and tries to load a native library, going on silently
 * if the library is not found. onCreate first initializes AppContext. It then gives each secondary
 * process its own WebView data directory and applies a VM policy. Finally it registers banner,
 * interstitial and native ad placements under several AdInfo groups, sets an app id and key, and
 * starts the AdManager.
 */
package com.mivazo.magic.Activity;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import unnamed.AdConfig2;
import unnamed.AdInfo;
import unnamed.AdManager;
import unnamed.AppContext;
import unnamed.LookupTables;
import unnamed.Strings;

public class ApplicationEx extends MultiDexApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after the super call so that classes in secondary dex files
        // can be loaded by everything that follows.
        MultiDex.install(this);

        Log.e("", Strings.xorWithKey(Strings.base64Decode(""), ""));

        try {
            // A missing library only raises UnsatisfiedLinkError, which is ignored, so startup
            // continues without it.
            System.loadLibrary(Strings.base64DecodeWithCallerKey(""));
        } catch (UnsatisfiedLinkError ignored) {

        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppContext is initialized before anything else here; CameraActivity later reads the
        // application back through AppContext.getApplication.
        AppContext.init(this);

        // webview data
        try {
            // Any Throwable from the process lookup or the policy setup is swallowed, so the ad
            // setup below still runs.
            String localProcessName = AppContext.getProcessName(this);
            // From Android P a WebView data directory cannot be shared by several processes, so
            // any process whose name differs from the package name gets its own suffix while the
            // main process keeps the default directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !getPackageName().equals(localProcessName)) {
                WebView.setDataDirectorySuffix(localProcessName);
            }

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
        } catch (Throwable ignored) {

        }

        // Each placement pairs an AdInfo group with an ad type, an optional size (null where none
        // is given) and an id from LookupTables; MEDIATION is the only group given sizes. build()
        // and then start() begin ad loading with the app id and key set below.
        new AdManager.Builder(this, false)
                .addPlacement(AdInfo.MAIN, AdConfig2.AdType.BANNER, null, LookupTables.MAIN_BANNER_ID)
                .addPlacement(AdInfo.MAIN, AdConfig2.AdType.INTERSTITIAL, null, LookupTables.MAIN_INTERSTITIAL_ID)
                .addPlacement(AdInfo.MEDIATION, AdConfig2.AdType.BANNER, AdConfig2.AdSize.SMALL, LookupTables.MEDIATION_BANNER_SMALL_ID)
                .addPlacement(AdInfo.MEDIATION, AdConfig2.AdType.BANNER, AdConfig2.AdSize.LARGE, LookupTables.MEDIATION_BANNER_LARGE_ID)
                .addPlacement(AdInfo.MEDIATION, AdConfig2.AdType.NATIVE, AdConfig2.AdSize.SMALL, LookupTables.MEDIATION_NATIVE_SMALL_ID)
                .addPlacement(AdInfo.MEDIATION, AdConfig2.AdType.NATIVE, AdConfig2.AdSize.LARGE, LookupTables.MEDIATION_NATIVE_LARGE_ID)
                .addPlacement(AdInfo.MEDIATION, AdConfig2.AdType.INTERSTITIAL, null, LookupTables.MEDIATION_INTERSTITIAL_ID)
                .addPlacement(AdInfo.BACKUP, AdConfig2.AdType.INTERSTITIAL, null, LookupTables.BACKUP_INTERSTITIAL_ID)
                .addPlacement(AdInfo.BACKUP, AdConfig2.AdType.BANNER, null, LookupTables.BACKUP_BANNER_ID)
                .addPlacement(AdInfo.EXTRA, AdConfig2.AdType.INTERSTITIAL, null, LookupTables.EXTRA_INTERSTITIAL_ID)
                .addPlacement(AdInfo.EXTRA, AdConfig2.AdType.BANNER, null, LookupTables.EXTRA_BANNER_ID)
                .addPlacement(AdInfo.FALLBACK, AdConfig2.AdType.INTERSTITIAL, null, LookupTables.FALLBACK_INTERSTITIAL_ID)
                .setAppId(Strings.base64DecodeWithCallerKey(""))
                .setAppKey(Strings.base64DecodeWithCallerKey(""))
                .build()
                .start();
    }

}
