/*
 * Shows the About screen. onCreate drops the title bar, inflates activity_about and then calls
 * initViews, which builds the navigator and the banner ad, fills in the formatted version text and
 * wires the policy and back clicks. The on-screen back view and the hardware back key both send
 * the user to MainActivity through the same navigator. onDestroy releases the banner and destroys
 * the navigator before the superclass teardown runs.
 */
package com.mivazo.magic.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivazo.magic.best.camera.R;

import unnamed.ActivityEffect;
import unnamed.AdTypes;
import unnamed.ShareUtil;
import unnamed.Strings;
import unnamed.ViewEffect;

public class AboutActivity extends AppCompatActivity {

    //Init ad config
    private final String bannerPlacementId = Strings.base64DecodeWithCallerKey("");
    /**
     * Kept so onDestroy can release it, and set back to null there so a second release cannot
     * happen.
     */
    private ViewEffect bannerAd = null;

    private final String policyPlacementId = Strings.base64DecodeWithCallerKey("");

    /**
     * Created in initViews, so the back click and onKeyDown rely on initViews having run during
     * onCreate.
     */
    public ActivityEffect navigator = null;

    @SuppressLint("StringFormatInvalid")
    private void initViews() {
        //Init navigator
        navigator = new ActivityEffect(this, Strings.base64DecodeWithCallerKey(""));
        //Init ad banner
        bannerAd = new ViewEffect((ViewGroup) findViewById(R.id.banner_holder), Strings.base64DecodeWithCallerKey(""), AdTypes.AdConfig.FALLBACK);
        //Format the version string
        String versionString = getResources().getString(R.string.version, ShareUtil.getVersionName(this));
        ((TextView) findViewById(R.id.about_version)).setText(versionString);
        findViewById(R.id.about_read_policies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.openUrl(AboutActivity.this, Strings.base64DecodeWithCallerKey(""));
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.launchActivityWithoutBundle(MainActivity.class, true);
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, because the framework only
        // accepts window features before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_about);
        // initViews must come after setContentView, since every view it looks up belongs to
        // activity_about.
        initViews();
    }

    @Override
    public void onDestroy() {
        if (null != bannerAd) {
            bannerAd.release();
            bannerAd = null;
        }
        if (null != navigator) {
            navigator.destroy();
            navigator = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                navigator.launchActivityWithoutBundle(MainActivity.class, true);
                // Returning before super skips the default back-key handling, so leaving this
                // screen is left to the navigator.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
