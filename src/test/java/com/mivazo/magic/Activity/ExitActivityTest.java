/*
 * Checks both exit screens. ExitConfirmActivity's yes button starts ExitActivity and its no button
 * starts MainActivity. ExitActivity's Exit button finishes the activity and its Cancel button
 * starts MainActivity. Each screen's inner ad holder stays empty.
 */
package com.mivazo.magic.Activity;

import static com.mivazo.magic.Activity.MainActivityTest.next;
import static com.mivazo.magic.Activity.MainActivityTest.noAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivazo.magic.best.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    @Test
    public void confirmLeadsToExitOrBackToMenuAndExitFinishes() {
        ExitConfirmActivity confirm = Robolectric.setupActivity(ExitConfirmActivity.class);
        noAd(confirm, R.id.inner_ad_holder);
        confirm.findViewById(R.id.exitc_confirm_yes).performClick();
        assertEquals(ExitActivity.class.getName(), next(confirm));
        // next pops the started intents in order, so each check reads the intent from the click
        // just before it.
        confirm.findViewById(R.id.exitc_confirm_no).performClick();
        assertEquals(MainActivity.class.getName(), next(confirm));

        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        noAd(exit, R.id.inner_ad_holder);
        exit.findViewById(R.id.Exit).performClick();
        // Exit only has to mark the activity finishing; no started intent is read for it.
        assertTrue(exit.isFinishing());
        exit.findViewById(R.id.Cancel).performClick();
        assertEquals(MainActivity.class.getName(), next(exit));
    }
}
