/*
 * Runs a live camera preview through GPUImage with selectable filters and saves the filtered
 * photos. onCreate builds the navigator. initViews then wires the buttons and fills a horizontal
 * filter list parsed from an asset. checkPermissions creates the CameraDeviceHelper and
 * CameraHolder, either at once or later in onRequestPermissionsResult, but only when all three
 * permissions are granted. CameraHolder opens the camera on resume, releases it on pause and
 * cycles camera ids on a switch. A shutter press may autofocus first; takePicture then writes the
 * JPEG bytes to a file and hands the decoded bitmap to GPUImage to save, after which the preview
 * restarts and CollectionActivity opens.
 */
package com.mivazo.magic.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.magic.best.camera.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import unnamed.AbstractLayerFilter;
import unnamed.ActivityEffect;
import unnamed.AppContext;
import unnamed.AssetReader;
import unnamed.CameraDeviceHelper;
import unnamed.Filter;
import unnamed.FilterFactory;
import unnamed.FilterTools;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.ImageTransform;
import unnamed.Strings;
import unnamed.ViewEffect;

public class CameraActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until all three permissions are granted; CameraHolder uses it to open cameras and to
     * read orientation, facing and the camera count.
     */
    public CameraDeviceHelper cameraManager;
    public GPUImage gpuImage;
    private RecyclerView filterList;
    private List<Filter> filters;
    private FilterAdapter filterAdapter;
    /**
     * Also null until the permissions are granted, which is why onClick, onPause and onResume all
     * check it before use.
     */
    private CameraHolder cameraHolder;
    private View switchCameraView;

    /**
     * The filter currently shown by gpuImage; setFilter compares its class against a new choice,
     * and list taps overwrite it directly.
     */
    private GPUImageFilter currentFilter;
    /**
     * Rebuilt for the new filter each time setFilter swaps it.
     */
    private FilterTools.FilterAdjuster currentFilterAdjuster;

    private ImageView pictureButton, takeButton, changeFilterButton,
            gridButton;
    private ImageView gridOverlay;

    //Init ad config
    private final String bannerPlacementId = Strings.base64DecodeWithCallerKey("");
    private ViewEffect bannerAd = null;

    private final String interstitialPlacementId = Strings.base64DecodeWithCallerKey("");

    public ActivityEffect navigator = null;

    private void initNavigator() {
        //Init navigator
        navigator = new ActivityEffect(this, Strings.base64DecodeWithCallerKey(""));
    }

    /**
     * The filter is swapped only when none is set yet, or when the new one is non-null and of a
     * different class (&& binds tighter than ||). For example, with a plain GPUImageFilter active,
     * choosing another plain GPUImageFilter does nothing, while choosing a different filter class
     * replaces it and rebuilds the adjuster.
     */
    public void setFilter(GPUImageFilter filter) {

        if (currentFilter == null ||
                filter != null &&
                !currentFilter.getClass().equals(filter.getClass())) {
            currentFilter = filter;
            gpuImage.setFilter(currentFilter);
            currentFilterAdjuster = new FilterTools.FilterAdjuster(currentFilter);
        }
    }

    /**
     * Builds a timestamped file path under a folder in the public Pictures directory. It returns
     * null when that folder cannot be created or when type is anything other than 1. Only the path
     * is made here; the file itself is created when the caller writes to it.
     */
    public static File createImageFile(int type) {
        String folderName = Strings.base64DecodeWithCallerKey("");
        File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                , folderName);

        // mkdirs is tried only when the folder is missing, so an existing folder goes straight to
        // naming.
        if (!imagePath.exists() && !imagePath.mkdirs()) {
            Log.d(folderName, Strings.base64DecodeWithCallerKey(""));
            return null;
        }
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat(Strings.base64DecodeWithCallerKey("")).format(new Date());
        File mediaFile;
        switch (type) {
            case 1:
                mediaFile = new File(imagePath.getPath() + File.separator
                        + Strings.base64DecodeWithCallerKey("") + timeStamp + Strings.base64DecodeWithCallerKey(""));
                break;
            default:
                return null;
        }
        return mediaFile;
    }

    private void initViews() {
        // The GLSurfaceView is attached before any camera is set up, so GPUImage already has a
        // surface to draw the preview into.
        gpuImage = new GPUImage(this);
        gpuImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));
        switchCameraView = findViewById(R.id.camera_tv_switch);
        switchCameraView.setOnClickListener(this);
        pictureButton = (ImageView) findViewById(R.id.camera_iv_picture);
        takeButton = (ImageView) findViewById(R.id.camera_iv_take);
        changeFilterButton = (ImageView) findViewById(R.id.camera_iv_change_filter);
        gridButton = (ImageView) findViewById(R.id.camera_iv_grid);
        gridOverlay = (ImageView) findViewById(R.id.camera_grid);

        takeButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        changeFilterButton.setOnClickListener(this);
        gridButton.setOnClickListener(this);

        filterList = (RecyclerView) findViewById(R.id.filter_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the filter thumbnails scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterList.setLayoutManager(layoutManager);

        // The filters come from an asset text read with the application context and parsed by
        // FilterFactory. The adapter copies this list with addAll, so later changes to filters do
        // not change the rows shown.
        filters = FilterFactory.parseFilters(
                AssetReader.readAssetText(AppContext.getApplication().getApplicationContext(),
                        Strings.base64DecodeWithCallerKey(""), false));

        filterAdapter = new FilterAdapter(this, filters);
        filterList.setAdapter(filterAdapter);
    }

    /**
     * When all three permissions are already granted, the camera objects are created at once and
     * the switch view is hidden unless the device has both a front and a back camera. Otherwise
     * all three permissions are requested under request code 1, and creation is left to
     * onRequestPermissionsResult. A holder made here starts with no open camera; the onResume that
     * follows onCreate opens it.
     */
    private void checkPermissions() {
        String permission = Strings.base64DecodeWithCallerKey("");
        String permission2 = Strings.base64DecodeWithCallerKey("");
        String permission3 = Strings.base64DecodeWithCallerKey("");
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, permission3) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, permission2) == PackageManager.PERMISSION_GRANTED) {
            cameraManager = new CameraDeviceHelper(this);
            cameraHolder = new CameraHolder();
            // Hide the switch button unless both front and back cameras exist
            if (!cameraManager.hasFrontCamera() || !cameraManager.hasBackCamera()) {
                switchCameraView.setVisibility(View.GONE);
            }
        } else {
            boolean shouldProvideRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(this,
                            permission);
            if (shouldProvideRationale) {

                ActivityCompat.requestPermissions(CameraActivity.this,
                        new String[]{permission, permission3, permission2},
                        1);
            } else {
                ActivityCompat.requestPermissions(CameraActivity.this,
                        new String[]{permission, permission3, permission2},
                        1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // All three results must be granted; a shorter array, as when the request is cancelled,
        // leaves both camera objects null, so the camera taps show the no_camera toast.
        if (grantResults.length >= 3 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted
            cameraManager = new CameraDeviceHelper(this);
            // The new holder opens nothing itself; its camera is opened by the next call to
            // resume.
            cameraHolder = new CameraHolder();
        }
    }

    /**
     * Expects cameraHolder.camera to be open, which the shutter branch of onClick checks before
     * calling this. It sets a 90 degree rotation for the saved JPEG, logs every supported picture
     * size, then captures with only the JPEG callback. If the file cannot be made or written, the
     * callback logs why and returns before anything is saved.
     */
    public void takePicture() {
        Camera.Parameters parameters = cameraHolder.camera.getParameters();
        parameters.setRotation(90);
        cameraHolder.camera.setParameters(parameters);
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            String prefix = Strings.base64DecodeWithCallerKey("");
            Log.i(Strings.base64DecodeWithCallerKey(""), prefix + size.width + "" + size.height);
        }

        // Capturing stops the camera preview; the preview is started again only inside
        // onPictureSaved.
        cameraHolder.camera.takePicture(null, null, new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                String errorMessage = "";
                StringBuilder logMessage = new StringBuilder();
                File pictureFile = createImageFile(1);
                String folderName = Strings.base64DecodeWithCallerKey("");
                if (pictureFile == null) {
                    Log.d(folderName, Strings.base64DecodeWithCallerKey(""));
                    return;
                }

                boolean written = false;
                // try-with-resources closes the stream on both success and failure; written is set
                // only after the whole write, so the check below can tell the two cases apart.
                try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                    fos.write(data);
                    written = true;
                } catch (FileNotFoundException e) {
                    logMessage.append(Strings.base64DecodeWithCallerKey(""));
                    errorMessage = e.getMessage();
                } catch (IOException e) {
                    logMessage.append(Strings.base64DecodeWithCallerKey(""));
                    errorMessage = e.getMessage();
                }
                if (!written) {
                    Log.d(folderName, logMessage.append(errorMessage).toString());
                    return;
                }

                Bitmap bitmap = BitmapFactory.decodeFile(pictureFile.getAbsolutePath());
                GLSurfaceView glSurfaceView = (GLSurfaceView) findViewById(R.id.surfaceView);
                // Rendering switches to on-demand while GPUImage saves, and goes back to
                // continuous once the save is reported.
                glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                // The image is saved under the app_name folder with the current time in
                // milliseconds plus a suffix as its name; the temporary file written above is
                // deleted only in the saved callback.
                gpuImage.saveToPictures(bitmap, getResources().getString(R.string.app_name), System.currentTimeMillis() + Strings.base64DecodeWithCallerKey(""), new GPUImage.OnPictureSavedListener() {
                    @Override
                    public void onPictureSaved(Uri uri) {
                        try {
                            pictureFile.delete();
                            camera.startPreview();
                            glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                            navigator.launchActivityWithoutBundle(CollectionActivity.class, true);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds the single open Camera and the id in use. cameraId starts at 0 and is kept across
     * pause and resume, so the activity reopens the camera it last showed.
     */
    class CameraHolder {
        public Camera camera;
        private int cameraId = 0;

        private CameraHolder() {
        }

        /**
         * Opens the camera by id and returns with camera null if that fails. Otherwise it sets the
         * focus mode only when the device lists it as supported. It then passes GPUImage the
         * display orientation and a horizontal flip, which is on for front-facing cameras; any
         * facing value other than front or back leaves the flip off.
         */
        private void setupCamera(int cameraId) {
            camera = openCamera(cameraId);
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            String focusMode = Strings.base64DecodeWithCallerKey("");
            if (parameters.getSupportedFocusModes().contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            }
            camera.setParameters(parameters);
            int orientation = cameraManager.getDisplayOrientation(CameraActivity.this, cameraId);
            CameraDeviceHelper.CameraInfoHolder cameraInfoHolder = new CameraDeviceHelper.CameraInfoHolder();
            cameraManager.getCameraInfo(cameraId, cameraInfoHolder);
            boolean flipHorizontal = false;
            switch (cameraInfoHolder.facing) {
                case Camera.CameraInfo.CAMERA_FACING_BACK:
                    flipHorizontal = false;
                    break;
                case Camera.CameraInfo.CAMERA_FACING_FRONT:
                    flipHorizontal = true;
                    break;
            }
            gpuImage.setUpCamera(camera, orientation, flipHorizontal, false);
        }

        /**
         * Any exception thrown while opening is printed and turned into a null result, which
         * setupCamera treats as "no camera".
         */
        private Camera openCamera(int id) {
            Camera camera;
            try {
                camera = cameraManager.openCamera(id);
            } catch (Exception e) {
                e.printStackTrace();
                camera = null;
            }

            return camera;
        }

        /**
         * The preview callback is cleared before release so no more frames are delivered to it.
         * camera is then set to null, so the shutter check in onClick reports that no camera is
         * open.
         */
        private void releaseCamera() {
            if (camera == null) {
                return;
            }
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }

        public void resume() {
            setupCamera(cameraId);
        }

        public void pause() {
            releaseCamera();
        }

        /**
         * Cycles through ids modulo the camera count: with 2 cameras, id 0 goes to 1 and id 1 goes
         * back to 0. The old camera is released first so that only one camera is held at a time.
         */
        public void switchCamera() {
            releaseCamera();
            cameraId = (cameraId + 1) % cameraManager.getCameraCount();
            setupCamera(cameraId);
        }
    }

    /**
     * Shows one row per parsed filter. Position 0 is the unfiltered original and uses a local
     * drawable; every other row loads a thumbnail whose path is built from that filter's folder.
     */
    class FilterAdapter extends RecyclerView.Adapter {
        public List<Filter> items = new ArrayList<>();
        private Context context;

        public FilterAdapter(Context context, final List<Filter> modelObjects) {
            this.context = context;
            items.addAll(modelObjects);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
            return createFilterHolder(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            bindFilterHolder((FilterViewHolder) viewHolder, position);
        }

        public class FilterViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbImage;
            TextView nameText;

            public FilterViewHolder(View itemView) {
                super(itemView);
                thumbImage = (ImageView) itemView.findViewById(R.id.filter_item_img);
                nameText = (TextView) itemView.findViewById(R.id.filter_item_text);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public FilterViewHolder createFilterHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.adapter_filter_item, parent, false);
            return new FilterViewHolder(v);
        }

        /**
         * A tap applies its filter straight to gpuImage, without setFilter's class check, so a
         * list filter can be chosen again even when it is already shown; position 0 uses a plain
         * GPUImageFilter. If creating the filter throws, the error is swallowed and the shown
         * filter stays.
         */
        public void bindFilterHolder(FilterViewHolder holder, final int position) {
            if (position == 0) {
                holder.thumbImage.setBackground(context.getResources().getDrawable(R.drawable.origin));
            } else {
                ((ImageRequest) ImageLoader.with(context)
                        .load(Strings.base64DecodeWithCallerKey("")
                                + items.get(position).getContainFolder() + Strings.base64DecodeWithCallerKey(""))
                        .transform(ImageTransform.DEFAULT))
                        .into(holder.thumbImage);
            }
            holder.nameText.setText(items.get(position).getCodeName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // the dialog's same-class check in setFilter compares against the filter shown now
                        if (position == 0) {
                            currentFilter = new GPUImageFilter();
                        } else {
                            currentFilter = AbstractLayerFilter.create(items.get(position));
                        }
                        gpuImage.setFilter(currentFilter);
                    }catch (Throwable ignored){

                    }
                }
            });
        }
    }

    /**
     * Handles the switch view and the four image buttons by id. The whole body is wrapped so that
     * any Throwable is swallowed and the tap simply does nothing.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
            case R.id.camera_tv_switch:
                // The holder is null when the permissions were never granted, so a toast is shown
                // instead.
                if (cameraHolder == null) {
                    Toast.makeText(this, R.string.no_camera, Toast.LENGTH_SHORT).show();
                    break;
                }
                cameraHolder.switchCamera();
                break;
            case R.id.camera_iv_picture:
                navigator.launchActivityWithoutBundle(CollectionActivity.class, true);
                break;
            case R.id.camera_iv_change_filter:
                FilterTools.showDialog(CameraActivity.this, new FilterTools.OnFilterChosenListener() {
                    @Override
                    public void onFilterChosen(GPUImageFilter filter) {
                        setFilter(filter);
                    }
                });
                break;
            case R.id.camera_iv_grid:
                // INVISIBLE rather than GONE keeps the space the grid takes in the layout when it
                // is hidden.
                gridOverlay.setVisibility(gridOverlay.getVisibility() == View.VISIBLE ?
                        View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.camera_iv_take:
                // Both are checked because the holder stays null without permissions, and its
                // camera stays null when opening failed or after a pause.
                if (cameraHolder == null || cameraHolder.camera == null) {
                    Toast.makeText(this, R.string.no_camera, Toast.LENGTH_SHORT).show();
                    break;
                }
                // When the current focus mode equals this configured string, the photo is taken at
                // once. Otherwise autoFocus runs first, and the shot is taken whether or not
                // focusing succeeded.
                if (cameraHolder.camera.getParameters().getFocusMode().equals(
                        Strings.base64DecodeWithCallerKey("")
                )) {
                    takePicture();
                } else {
                    cameraHolder.camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            takePicture();
                        }
                    });

                }

                break;
            }
        }catch (Throwable ignored){

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_camera);
        // The navigator must exist before any click can use it, and checkPermissions needs
        // switchCameraView, which initViews looks up, so this order is kept.
        initNavigator();
        initViews();
        checkPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the navigator is torn down here; the camera has already been released by onPause,
        // which always runs before onDestroy.
        if (null != navigator) {
            navigator.destroy();
            navigator = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
              case KeyEvent.KEYCODE_BACK:
                // The back key leads to MainActivity through the navigator, and returning before
                // super skips the default back handling.
                navigator.launchActivityWithoutBundle(MainActivity.class, true);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera in onPause frees it while this screen is not in front; onResume
        // reopens the same id.
        if (cameraHolder != null) {
            cameraHolder.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (cameraHolder != null) {
            cameraHolder.resume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                Uri fileUri = data.getData();
                int sdkVersion = Build.VERSION.SDK_INT;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
