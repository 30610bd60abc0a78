/*
 * Tests the gallery screen against Robolectric's fake media store. Photos are inserted with a
 * folder and an added time, the activity is started with storage permission granted, and the
 * folder list and photo grid are read back as text and counts. Clicking a folder narrows the grid,
 * and clicking a photo starts ShareActivity with that photo's path. A plain unit test checks
 * PicActivity.groupByFolder on hand-built ImageItems.
 */
package com.mivazo.magic.Activity;

import static com.mivazo.magic.Activity.MainActivityTest.noAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivazo.magic.best.camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ImageFolder;
import unnamed.ImageItem;
import unnamed.Strings;

@RunWith(RobolectricTestRunner.class)
public class PicActivityTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void mediaStore() {
        // the host's media store
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    }

    /// a photo added to the media store at the given second; returns its path
    private String insert(String dir, String name, long added) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The values are cleared so the update sets only DATE_ADDED and keeps the name and path
        // given at insert.
        values.clear();
        values.put(MediaStore.MediaColumns.DATE_ADDED, added);
        resolver.update(uri, values, null, null);
        // The DATA column holds the file path the media store built from RELATIVE_PATH and
        // DISPLAY_NAME. The test writes the file there and later compares it with the path handed
        // to ShareActivity.
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /// the photo's file, a small picture
    private static void write(String path) throws Exception {
        // Creates the folders that the media store path names, then writes a 40 by 30 PNG there.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /// starts the gallery and grants its storage request as the user would
    private PicActivity start() {
        PicActivity activity = Robolectric.buildActivity(PicActivity.class).setup().get();
        noAd(activity, R.id.banner_holder);
        // The activity must have asked for permission during setup, or request is null. Its code
        // and permissions are returned with one PERMISSION_GRANTED entry.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        return activity;
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // A row reads as name, space, size text, e.g. "Trip 2张" for a folder of two photos.
            rows.add(((TextView) row.findViewById(R.id.name)).getText() + " " + ((TextView) row.findViewById(R.id.size)).getText());
        }
        return rows;
    }

    @Test
    public void listsFoldersShowsTheChosenOneAndOpensAPhoto() throws Exception {
        // Added times 1, 2 and 3 make b.jpg the newest Trip photo and c.jpg the newest overall.
        // Since groups keep first-seen order, Camera before Trip fits photos taken newest first:
        // c.jpg, b.jpg, then a.jpg.
        insert("Pictures/Trip/", "a.jpg", 1);
        String tripNewest = insert("Pictures/Trip/", "b.jpg", 2);
        insert("DCIM/Camera/", "c.jpg", 3);
        write(tripNewest);
        PicActivity activity = start();
        ListView folders = activity.findViewById(R.id.folder_list);
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(Arrays.asList("All photos 3张", "Camera 1张", "Trip 2张"), rows(folders));
        // the Trip folder's cover, its newest photo, loads through Picasso
        ImageView cover = folders.getAdapter().getView(2, null, folders).findViewById(R.id.cover);
        // Each round sleeps 50 ms and advances the main looper by 250 ms, up to 100 rounds, until
        // the cover's drawable has the simple class name PicassoDrawable.
        for (int i = 0; i < 100 && !cover.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals("PicassoDrawable", cover.getDrawable().getClass().getSimpleName());
        // All photos is the selection at start, so the grid holds all three photos.
        assertEquals(3, grid.getAdapter().getCount());

        // Position 2 is Trip, so its indicator turns visible and the grid narrows to its two
        // photos, with b.jpg, the newest, at position 0.
        folders.performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, folders.getAdapter().getView(2, null, folders).findViewById(R.id.indicator).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read under the key that the app's Strings helper yields, and it must equal
        // b.jpg's media store path.
        assertEquals(tripNewest, next.getStringExtra(Strings.base64DecodeWithCallerKey("")));
    }

    @Test
    public void noPhotosGiveAnEmptyList() {
        // With no rows in the media store, the list still has its All photos entry with a count of
        // 0.
        PicActivity activity = start();
        assertEquals(Arrays.asList("All photos 0张"), rows((ListView) activity.findViewById(R.id.folder_list)));
        assertEquals(0, ((GridView) activity.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void groupsByFolderInFirstSeenOrderIgnoringCaseWithTheFirstPhotoAsCover() {
        // Folder names match without regard to case, so /s/Trip and /s/trip form one group named
        // Trip, the spelling seen first. Its first item, a, is the cover, and b forms the second
        // group.
        ImageItem a = new ImageItem("/s/Trip/a.jpg", "a.jpg", 3);
        ImageItem b = new ImageItem("/s/Camera/b.jpg", "b.jpg", 2);
        ImageItem c = new ImageItem("/s/trip/c.jpg", "c.jpg", 1);
        List<ImageFolder> folders = PicActivity.groupByFolder(Arrays.asList(a, b, c));
        assertEquals(2, folders.size());
        assertEquals("Trip", folders.get(0).name);
        assertSame(a, folders.get(0).cover);
        assertEquals(Arrays.asList(a, c), folders.get(0).images);
        assertEquals(Arrays.asList(b), folders.get(1).images);
    }
}
