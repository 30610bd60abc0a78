/*
 * Puts one picture in the Pictures folder named after the app, starts CollectionActivity and waits
 * for its loading dialog to close. It then checks that the grid holds that one picture and that
 * tapping it starts ShareActivity with the picture's absolute path. Last, it checks that the back
 * button starts MainActivity. The next and noAd helpers come from MainActivityTest.
 */
package com.mivazo.magic.Activity;

import static com.mivazo.magic.Activity.MainActivityTest.next;
import static com.mivazo.magic.Activity.MainActivityTest.noAd;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.mivazo.magic.best.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    @Test
    public void showsSavedPicturesAndSharesTheTappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // where GPUImage.saveToPictures puts the camera's pictures
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name));
        folder.mkdirs();
        File picture = new File(folder, "1.png");
        // Files.copy with no options throws if 1.png already exists; the picture's bytes are the
        // raw R.drawable.origin resource.
        Files.copy(app.getResources().openRawResource(R.drawable.origin), picture.toPath());

        CollectionActivity activity = Robolectric.setupActivity(CollectionActivity.class);
        noAd(activity, R.id.banner_holder);
        // The dialog stays up while the pictures load. The loop runs at most 100 rounds of 50 ms,
        // about 5 seconds, and idles the main looper each round so posted work can run and dismiss
        // it.
        Dialog wait = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && wait.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(1, grid.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh cell, so the later performClick
        // runs the click listener the adapter put on the cell itself.
        View cell = grid.getAdapter().getView(0, null, grid);
        // no_image is INVISIBLE once a picture is found; it is hidden, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.no_image).getVisibility());

        cell.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), share.getStringExtra(""));
        activity.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
    }
}
