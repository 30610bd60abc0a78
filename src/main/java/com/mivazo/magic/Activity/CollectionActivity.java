/*
 * Shows a grid of downscaled images read from a folder named after the app inside the public
 * Pictures directory, and opens ShareActivity for a tapped image. loadImagesWithDialog runs
 * loadImages on a background thread behind a progress dialog, and the dialog's dismiss listener
 * tells ImageAdapter to redraw. loadImages fills imagePaths and bitmaps together, so one index
 * names both a file and its thumbnail; the adapter counts bitmaps and reads both lists by
 * position. Navigation and the banner go through navigator and bannerAd, which are built in
 * onCreate and released in onDestroy.
 */
package com.mivazo.magic.Activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivazo.magic.best.camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdTypes;
import unnamed.ActivityEffect;
import unnamed.Strings;
import unnamed.ViewEffect;

public class CollectionActivity extends AppCompatActivity {
    private final String bannerKey = Strings.base64DecodeWithCallerKey("");
    private ViewEffect bannerAd = null;
    private final String navigatorKey = Strings.base64DecodeWithCallerKey("");
    public ActivityEffect navigator = null;
    /**
     * Absolute paths in the same order as bitmaps, so entry i here is the file behind thumbnail i.
     */
    public List<String> imagePaths = new ArrayList<String>();
    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private GridView gridView;
    public ImageAdapter imageAdapter;
    public TextView emptyView;
    private boolean loaded;

    /**
     * Caches a cell's ImageView in the cell's tag so a recycled cell skips findViewById.
     */
    class ViewHolder {
        ImageView image;
    }

    class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        ImageAdapter() {
            this.inflater = LayoutInflater.from(CollectionActivity.this);
        }

        /**
         * The count follows bitmaps, not imagePaths; loadImages appends to both in one loop, so
         * after a load the sizes match.
         */
        public int getCount() {
            return CollectionActivity.this.bitmaps.size();
        }

        /**
         * Returns the boxed position, not the bitmap or path.
         */
        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            // A cell is inflated only when the grid offers no recycled view; otherwise the holder
            // stored in its tag is reused.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = this.inflater.inflate(R.layout.item_grid, null);
                viewHolder.image = (ImageView) view.findViewById(R.id.image);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.image.setId(position);
            Log.e(Strings.base64DecodeWithCallerKey(""), "" + position);
            // Shows the no-image text while bitmaps is empty and hides it otherwise.
            if (getCount() == 0) {
                CollectionActivity.this.emptyView.setVisibility(View.VISIBLE);
                Log.e(Strings.base64DecodeWithCallerKey(""), "" + position);
            } else {
                CollectionActivity.this.emptyView.setVisibility(View.INVISIBLE);
                Log.e(Strings.base64DecodeWithCallerKey(""), "" + position);
            }
            // decodeFile gives null for a file it cannot decode, and a null bitmap leaves this
            // cell without a picture.
            viewHolder.image.setImageBitmap(CollectionActivity.this.bitmaps.get(position));
            // A new listener is set on every bind, so a recycled cell sends the path for its
            // current position rather than an old one.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(CollectionActivity.this, ShareActivity.class);
                    intent.putExtra(Strings.base64DecodeWithCallerKey(""), CollectionActivity.this.imagePaths.get(position));
                    navigator.showAdThenStart(intent, true);
                }
            });
            return view;
        }
    }

    /**
     * Must run after setContentView, because the banner needs the banner_holder view from the
     * layout.
     */
    private void initAds() {
        navigator = new ActivityEffect(this, Strings.base64DecodeWithCallerKey(""));
        bannerAd = new ViewEffect((ViewGroup) findViewById(R.id.banner_holder), Strings.base64DecodeWithCallerKey(""), AdTypes.AdConfig.FALLBACK);
    }

    private void loadImagesWithDialog() {
        // setCancelable(false) keeps the back key from closing the dialog before loading ends.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", CollectionActivity.this.getString(R.string.plzwait), true);
        progressDialog.setCancelable(false);
        new Thread(new Runnable() {
            public void run() {
                try {
                    loadImages();
                    // The extra one-second wait keeps the dialog up for at least a second, even
                    // for an empty folder.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    // An exception from loading or from the sleep is only printed, and the dismiss
                    // below still runs, so the dialog does not stay up.
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }).start();
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The grid is refreshed only here, once the lists have been filled and the dialog
                // closes.
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void afterLoad () {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // supportRequestWindowFeature has to come before setContentView to take effect.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_collection);

        emptyView = (TextView) findViewById(R.id.no_image);
        gridView = (GridView) findViewById(R.id.gridView);

        // Ad Code here
        initAds();

        // The adapter is attached before loading starts, so the grid first shows the empty lists
        // and fills in on refresh.
        this.imageAdapter = new ImageAdapter();
        this.gridView.setAdapter(this.imageAdapter);

        loadImagesWithDialog();
        afterLoad();

        // The on-screen back control goes to MainActivity through navigator, the same as the
        // hardware back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigator.launchActivityWithoutBundle(MainActivity.class, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // release the navigator
        if (navigator != null) {
            navigator.destroy();
            navigator = null;
        }

        // Ad Code here
        if (bannerAd != null) {
            bannerAd.release();
            bannerAd = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back press event
        switch (keyCode) {
            // Handles back here without calling super, so only the navigator launch of
            // MainActivity runs for that key.
            case KeyEvent.KEYCODE_BACK:
                navigator.launchActivityWithoutBundle(MainActivity.class, true);
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void loadImages() {
        File[] files;
        // The folder scanned is Pictures/<app_name> on shared storage.
        String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        String appName = getResources().getString(R.string.app_name);

        File dir = new File(path, appName);
        // When the folder is missing, nothing is cleared and both lists keep their earlier
        // contents.
        if (dir.isDirectory()) {
            files = dir.listFiles();
            imagePaths.clear();
            bitmaps.clear();
            // newest files first
            for (int i = files.length - 1; i >= 0; i--) {
                imagePaths.add(files[i].getAbsolutePath());
                Log.e(Strings.base64DecodeWithCallerKey(""), files.length + "");
                // downscaled thumbnails for the grid
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size above 1 makes the decoder skip pixels, so each thumbnail takes a
                // small fraction of the full image's memory.
                options.inSampleSize = 5;
                // A null result is still added, which keeps bitmaps index-aligned with imagePaths.
                bitmaps.add(BitmapFactory.decodeFile(files[i].getAbsolutePath(), options));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the grid only when a screen started with request code 1001 returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            loadImagesWithDialog();
        }
    }
}
