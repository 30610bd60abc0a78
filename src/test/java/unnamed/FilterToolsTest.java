/*
 * Checks FilterTools.showDialog: clicking each item of its list dialog must hand the callback a
 * filter whose class name contains the item's text. No two items may give the same filter class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

@RunWith(RobolectricTestRunner.class)
public class FilterToolsTest {
    @Test
    public void eachListedNameHandsOnItsOwnFilter() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<GPUImageFilter> chosen = new ArrayList<>();
        // This first dialog is only read for its item names and never clicked, so chosen.get(i) is
        // the filter from the i-th click below.
        FilterTools.showDialog(activity, chosen::add);
        CharSequence[] names = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        for (int i = 0; i < names.length; i++) {
            FilterTools.showDialog(activity, chosen::add);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            assertTrue(names[i] + "", chosen.get(i).getClass().getSimpleName().contains(names[i]));
        }
        HashSet<Class<?>> kinds = new HashSet<>();
        for (GPUImageFilter filter : chosen) {
            kinds.add(filter.getClass());
        }
        assertEquals(names.length, kinds.size());
    }
}
