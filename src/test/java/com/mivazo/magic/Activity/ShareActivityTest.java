/*
 * Runs the share flow with real graphics. A 40 by 30 PNG is saved where the camera saves pictures,
 * CollectionActivity is opened and its first image clicked, and the intent from that click
 * launches ShareActivity. The test checks the shown bitmap's size, pinches the zoom view and reads
 * its matrix. It checks that share starts a chooser around an image send carrying a content uri,
 * and that back starts CollectionActivity and finishes the screen. pinch builds the two-finger
 * gesture from raw MotionEvents.
 */
package com.mivazo.magic.Activity;

import static com.mivazo.magic.Activity.MainActivityTest.noAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mivazo.magic.Activity.view.SwipeZoomImage;
import com.mivazo.magic.best.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * NATIVE graphics mode encodes and decodes real bitmaps, so the PNG comes back at 40 by 30 and the
 * image matrix holds real values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    @Test
    public void showsTheCollectionsPictureSharesItAndGoesBack() throws Exception {
        // a picture where the camera saves them
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File picture = new File(dir, "1.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Idles the main looper every 50 ms until the loading dialog closes, with no cap on the
        // number of rounds.
        while (loading.isShowing()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((CollectionActivity.ViewHolder) collection.imageAdapter.getView(0, null, null).getTag()).image.performClick();

        // ShareActivity is built with the intent that the image click started, so it reads the
        // same path extra.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(collection).getNextStartedActivity()).setup().get();
        noAd(share, R.id.banner_holder);
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        // a pinch wider than the view zooms about the fingers' focus
        SwipeZoomImage image = share.findViewById(R.id.share_image);
        // The span grows from 200 to 400 to 800 px, a fourfold spread about focus x = 50. The
        // translation check allows half a pixel either way.
        pinch(image, 50, 100, 200, 400, 800);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals(-50, values[Matrix.MTRANS_X], 0.5f);

        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // the receiving app reads the picture through the app's file provider
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            // The byte count that available() reports on the provider's stream must equal the
            // file's length.
            assertEquals(picture.length(), in.available());
        }

        share.findViewById(R.id.back).performClick();
        // Back both starts CollectionActivity and marks the share screen finishing.
        assertEquals(CollectionActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    /// two fingers about (x, y), put down at the first span, then spread to each next one
    private static void pinch(View view, float x, float y, float... spans) {
        // Both pointers share x and differ only in y, so the span is vertical and the focus stays
        // at (x, y) at every step.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = x;
        }
        for (int step = 0; step < spans.length; step++) {
            // For example, span 200 about y = 100 puts the fingers at y 0 and 200, and span 800
            // puts them at -300 and 500.
            at[0].y = y - spans[step] / 2;
            at[1].y = y + spans[step] / 2;
            // The first step sends ACTION_DOWN with pointer 0 alone, then ACTION_POINTER_DOWN for
            // index 1 with both pointers. Later steps send ACTION_MOVE at the wider span.
            if (step == 0) {
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            }
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            // The event time is step + 1 ms, so each event follows the last. Meta state and button
            // state are 0, and both precisions are 1.
            view.dispatchTouchEvent(MotionEvent.obtain(0, step + 1, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
