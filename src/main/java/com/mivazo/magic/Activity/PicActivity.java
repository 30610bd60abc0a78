/*
 * Shows the device's images in a grid with a folder list beside it, and opens a tapped image in
 * ShareActivity. onCreate builds the views and adapters first, then checks storage read access;
 * images load at once when access is already granted, or from the permission result otherwise.
 * loadImages fills allImages from the media store, gives the folder grouping to the folder adapter
 * and shows the selected folder. showFolder points shownImages at one list, which the grid adapter
 * reads by position. The back control and the back key both go to MainActivity through the
 * navigator, and onDestroy releases the banner and the navigator.
 */
package com.mivazo.magic.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mivazo.magic.best.camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityEffect;
import unnamed.AdTypes;
import unnamed.FolderAdapter;
import unnamed.ImageFolder;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Strings;
import unnamed.ViewEffect;

public class PicActivity extends AppCompatActivity {

    /**
     * Created in initViews, then released and set to null in onDestroy.
     */
    private ViewEffect bannerAd = null;

    public ActivityEffect navigator = null;

    /**
     * shownImages is not a copy: it aliases either allImages or one folder's list, so the grid
     * always reads whichever list showFolder last chose.
     */
    public List<ImageItem> allImages = new ArrayList<>();
    public List<ImageItem> shownImages = new ArrayList<>();
    private FolderAdapter folderAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Pixel size each grid thumbnail is resized to, read from the folder_cover_size dimension in
     * initViews.
     */
    private int coverSize;

    /// 按文件夹分组, 文件夹按出现顺序排列, 封面是其第一张图片
    public static List<ImageFolder> groupByFolder(List<ImageItem> images) {
        List<ImageFolder> folders = new ArrayList<>();
        for (ImageItem image : images) {
            // The file's parent directory defines its folder; for example, /a/b/c.jpg belongs to
            // /a/b, named b.
            File dir = new File(image.path).getParentFile();
            ImageFolder folder = new ImageFolder();
            folder.path = dir.getAbsolutePath();
            folder.name = dir.getName();
            // indexOf compares using ImageFolder's equals, so this fresh probe object matches an
            // existing entry only as that equality allows. On a match, the first entry and its
            // cover are kept and the probe is dropped.
            int index = folders.indexOf(folder);
            if (index < 0) {
                folder.cover = image;
                folder.images = new ArrayList<>();
                folders.add(folder);
            } else {
                folder = folders.get(index);
            }
            // Both branches reach this line, so the image that creates a folder is also added to
            // that folder's list.
            folder.images.add(image);
        }
        return folders;
    }

    /**
     * Grid adapter over shownImages. Item ids are positions, so they change whenever a different
     * folder is shown.
     */
    class ImageAdapter extends BaseAdapter {
        public int getCount() {
            return shownImages.size();
        }

        public Object getItem(int position) {
            return shownImages.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup viewGroup) {
            // Reuses the recycled cell when one is given, and inflates item_grid only otherwise.
            if (view == null) {
                view = LayoutInflater.from(PicActivity.this).inflate(R.layout.item_grid, viewGroup, false);
            }
            // Each bind loads the file again through ImageLoader, center-cropped to a coverSize
            // square, with default_error as the placeholder.
            ImageLoader.with(PicActivity.this)
                    .load(new File(shownImages.get(position).path))
                    .placeholder(R.mipmap.default_error)
                    .resize(coverSize, coverSize)
                    .centerCrop()
                    .into((ImageView) view.findViewById(R.id.image));
            return view;
        }
    }

    /**
     * Must run before loadImages or showFolder, because both use folderAdapter and imageAdapter,
     * which are created here.
     */
    private void initViews() {
        //Init navigator
        navigator = new ActivityEffect(this, Strings.base64DecodeWithCallerKey(""));
        //Init ad banner
        bannerAd = new ViewEffect((ViewGroup) findViewById(R.id.banner_holder), Strings.base64DecodeWithCallerKey(""), AdTypes.AdConfig.PRIMARY);
        coverSize = getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);

        folderAdapter = new FolderAdapter(this);
        ListView folderList = (ListView) findViewById(R.id.folder_list);
        folderList.setAdapter(folderAdapter);
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row selected before showing it, so a later reload in loadImages comes
                // back to the same row.
                folderAdapter.setSelectedIndex(position);
                showFolder(position);
            }
        });

        imageAdapter = new ImageAdapter();
        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped image's path as an extra, which ShareActivity reads back under
                // the same key.
                Intent intent = new Intent(PicActivity.this, ShareActivity.class);
                intent.putExtra(Strings.base64DecodeWithCallerKey(""), shownImages.get(position).path);
                navigator.showAdThenStart(intent, true);
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.launchActivityWithoutBundle(MainActivity.class, true);
            }
        });
    }

    /// 读取媒体库中的图片, 最新的在前
    private void loadImages() {
        // The projection order fixes the column indexes read below: 0 is the path, 1 the display
        // name and 2 the date added. Rows are sorted newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // Clears first, so a repeated load replaces the list instead of appending to it.
        allImages.clear();
        // A null cursor leaves the list empty, and the folder list and grid then show nothing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                allImages.add(new ImageItem(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
            cursor.close();
        }
        folderAdapter.setFolders(groupByFolder(allImages));
        // Reapplies the adapter's current selection, so the grid follows the rebuilt folder list.
        showFolder(folderAdapter.getSelectedIndex());
    }

    /// 显示所选文件夹的图片, 第0行为全部图片
    private void showFolder(int position) {
        // A null folder makes the grid fall back to every loaded image.
        ImageFolder folder = folderAdapter.getFolder(position);
        shownImages = folder == null ? allImages : folder.images;
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Loads at once when read access is already granted; otherwise the prompt with request code 1
     * leads to onRequestPermissionsResult.
     */
    private void checkPermissions() {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(PicActivity.this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides, and requestCode is not checked. An empty array, as from
        // an interrupted prompt, loads nothing.
        if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted
            loadImages();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as window features must be.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pic);
        initViews();
        // Runs after initViews because loading needs the adapters.
        checkPermissions();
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
                // Opens MainActivity through the navigator and returns false, so the key is not
                // passed on to the default handling.
                navigator.launchActivityWithoutBundle(MainActivity.class, true);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
