/*
 * Shows one image full screen, lets the user share it, and goes back to CollectionActivity.
 * initViews reads the image path from the launching intent, decodes the whole file into the
 * zoomable view and keeps the path for the share button, which hands it to ShareUtil.shareImage.
 * The back control and the back key both go to CollectionActivity through the navigator, and
 * onDestroy releases the banner and the navigator.
 */
package com.mivazo.magic.Activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.mivazo.magic.Activity.view.SwipeZoomImage;
import com.mivazo.magic.best.camera.R;

import unnamed.ActivityEffect;
import unnamed.AdTypes;
import unnamed.ShareUtil;
import unnamed.Strings;
import unnamed.ViewEffect;

public class ShareActivity extends AppCompatActivity {
    private ViewEffect bannerAd = null;
    public ActivityEffect navigator = null;
    /**
     * Path from the intent extra; it stays null when the extra is absent.
     */
    private String imagePath;

    private void initViews() {
        //Init navigator
        navigator = new ActivityEffect(this, Strings.base64DecodeWithCallerKey(""));
        //Init ad banner
        bannerAd = new ViewEffect((ViewGroup) findViewById(R.id.banner_holder), Strings.base64DecodeWithCallerKey(""), AdTypes.AdConfig.FALLBACK);

        // the picture the collection or the gallery hands on
        imagePath = getIntent().getStringExtra(Strings.base64DecodeWithCallerKey(""));
        ((SwipeZoomImage) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil.shareImage(ShareActivity.this, imagePath);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.launchActivityWithoutBundle(CollectionActivity.class, true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share);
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
                // Returns false after navigating, so the key is not passed on to the default back
                // handling.
                navigator.launchActivityWithoutBundle(CollectionActivity.class, true);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
