/*
 * Asks the user to confirm leaving. Yes leads to ExitActivity and no leads back to MainActivity,
 * and both go through navigator. The ad objects are built right after setContentView, because the
 * banner needs inner_ad_holder. onDestroy releases both ad objects and clears them.
 */
package com.mivazo.magic.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.mivazo.magic.best.camera.R;

import unnamed.AdTypes;
import unnamed.ActivityEffect;
import unnamed.Strings;
import unnamed.ViewEffect;

public class ExitConfirmActivity extends AppCompatActivity {
    private final String bannerKey = Strings.base64DecodeWithCallerKey("");
    private ViewEffect bannerAd = null;
    private final String navigatorKey = Strings.base64DecodeWithCallerKey("");
    public ActivityEffect navigator = null;

    public void initAds() {
        navigator = new ActivityEffect(this, Strings.base64DecodeWithCallerKey(""));
        bannerAd = new ViewEffect((ViewGroup) findViewById(R.id.inner_ad_holder), Strings.base64DecodeWithCallerKey(""), AdTypes.AdConfig.PRIMARY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_exit_confirm);
        initAds();
        // Confirming leads on to ExitActivity, the screen that actually closes.
        findViewById(R.id.exitc_confirm_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.launchActivityWithoutBundle(ExitActivity.class, true);
            }
        });

        // Declining returns to MainActivity instead of simply finishing this screen.
        findViewById(R.id.exitc_confirm_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.launchActivityWithoutBundle(MainActivity.class, true);
            }
        });

    }

    @Override
    public void onDestroy() {
        // release the navigator
        if (navigator != null) {
            navigator.destroy();
            navigator = null;
        }
        if (bannerAd != null) {
            bannerAd.release();
            bannerAd = null;
        }
        super.onDestroy();
    }
}
