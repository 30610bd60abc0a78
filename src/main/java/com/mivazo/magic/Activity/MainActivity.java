/*
 * Home screen, built on the plain Activity class unlike the other screens, which use
 * AppCompatActivity. Its buttons open PicActivity, CameraActivity and AboutActivity through
 * navigator. The hardware back key leads to ExitConfirmActivity instead of closing the app.
 * setupAds runs before ShareUtil.init and before the click listeners are set, so navigator exists
 * before any button can use it.
 */
package com.mivazo.magic.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mivazo.magic.best.camera.R;

import unnamed.AdTypes;
import unnamed.ActivityEffect;
import unnamed.ShareUtil;
import unnamed.Strings;
import unnamed.ViewEffect;

public class MainActivity extends Activity {
    private final String bannerKey = Strings.base64DecodeWithCallerKey("");
    private ViewEffect bannerAd = null;
    private final String navigatorKey = Strings.base64DecodeWithCallerKey("");
    public ActivityEffect navigator = null;

    private void setupAds() {
        navigator = new ActivityEffect(this, Strings.base64DecodeWithCallerKey(""));
        // findViewById only works after setContentView, so this must come after the layout is set.
        bannerAd = new ViewEffect((ViewGroup) findViewById(R.id.banner_holder), Strings.base64DecodeWithCallerKey(""), AdTypes.AdConfig.PRIMARY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ad Code here.
        setupAds();

        // ShareUtil is set up with this activity as its context once the screen is created.
        ShareUtil.init(MainActivity.this);

        findViewById(R.id.main_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                navigator.launchActivityWithoutBundle(PicActivity.class, true);
            }
        });
        findViewById(R.id.main_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                navigator.launchActivityWithoutBundle(CameraActivity.class, true);
            }
        });

        findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                navigator.launchActivityWithoutBundle(AboutActivity.class, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Here the banner is released before navigator; each is set to null so teardown does not
        // touch it twice.
        if (bannerAd != null) {
            bannerAd.release();
            bannerAd = null;
        }

        // release the navigator
        if (navigator != null) {
            navigator.destroy();
            navigator = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back opens the exit confirmation through navigator, and super is skipped so the
            // default back action does not run here.
            case KeyEvent.KEYCODE_BACK:
                navigator.launchActivityWithoutBundle(ExitConfirmActivity.class, true);
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
