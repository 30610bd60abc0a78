/*
 * Tests the menu screen and holds the static helpers next, noAd and back that the other activity
 * tests import. The test clicks gallery, camera and about in turn, expecting PicActivity,
 * CameraActivity and AboutActivity, then sends a back key and expects ExitConfirmActivity.
 */
package com.mivazo.magic.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.mivazo.magic.best.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Pops the oldest started intent the test hasn't read yet and returns its target class name;
     * if nothing was started, the null intent makes this throw a NullPointerException.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /// no ad is ever loaded, so the banner holder stays empty
    static void noAd(Activity activity, int holder) {
        assertEquals(0, ((ViewGroup) activity.findViewById(holder)).getChildCount());
    }

    /**
     * Only a key-down event is sent, straight to onKeyDown, so the activity's own back-key
     * handling decides the result.
     */
    static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void menuOpensGalleryCameraAboutAndBackAsksToExit() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.main_gallery).performClick();
        assertEquals(PicActivity.class.getName(), next(activity));
        activity.findViewById(R.id.main_camera).performClick();
        assertEquals(CameraActivity.class.getName(), next(activity));
        activity.findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class.getName(), next(activity));
        back(activity);
        assertEquals(ExitConfirmActivity.class.getName(), next(activity));
    }
}
