/*
 * Robolectric test of the about screen, reusing noAd, next and back from MainActivityTest. It
 * checks the version label, checks that the policies control fires an ACTION_VIEW intent, and
 * checks that both the back control and the back key lead to MainActivity.
 */
package com.mivazo.magic.Activity;

import static com.mivazo.magic.Activity.MainActivityTest.back;
import static com.mivazo.magic.Activity.MainActivityTest.next;
import static com.mivazo.magic.Activity.MainActivityTest.noAd;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mivazo.magic.best.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsVersionOpensPoliciesAndGoesBack() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        noAd(activity, R.id.banner_holder);
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
        activity.findViewById(R.id.about_read_policies).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the later next
        // calls see only intents started after this one.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        // Covers the back key path separately from the back button.
        back(activity);
        assertEquals(MainActivity.class.getName(), next(activity));
    }
}
