/*
 * Builds a camera capture intent that writes the photo to a new JPEG in the shared Pictures
 * directory, and later broadcasts a media-scan request for that photo. The photo's path lives in
 * currentPhotoPath. createCaptureIntent sets it, galleryAddPic and getCurrentPhotoPath read it,
 * and saveState and restoreState carry it through a Bundle so it survives recreation of the
 * activity. createCaptureIntent must therefore run before galleryAddPic, because new File throws
 * NullPointerException on a null path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraHelper {

    private String currentPhotoPath;
    private Context context;

    public CameraHelper(Context context) {
        this.context = context;
    }

    /**
     * Only builds a File object and does not create the file on disk. The name puts the
     * yyyyMMdd_HHmmss capture time between "JPEG_" and "_.jpg", so two calls within the same
     * second give the same name. As a side effect it stores the absolute path.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // mkdir creates only the last directory level, so a missing parent also ends in a bare
            // IOException.
            if (!storageDir.mkdir()) {
                throw new IOException();
            }
        }

        File image = new File(storageDir, imageFileName + ".jpg");

        // Save a file: path for use with this intent
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * The intent is returned even when no camera activity resolves it. In that case no file is
     * made, EXTRA_OUTPUT is not set and currentPhotoPath keeps its earlier value. getUriForFile
     * needs a provider whose authority is the package name plus ".fileprovider" and whose
     * configured paths cover the file.
     */
    public Intent createCaptureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File file = createImageFile();
            if (file != null) {
                // a file:// uri may not leave the app from Android 7 on; the camera app gets a content:// one
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
            }
        }
        return takePictureIntent;
    }

    public void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Nothing is stored while no path exists, so restoreState later finds no key and leaves the
     * field as it was.
     */
    public void saveState(Bundle outState) {
        if (outState == null || currentPhotoPath == null) return;
        outState.putString("mCurrentPhotoPath", currentPhotoPath);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        String key = "mCurrentPhotoPath";
        if (savedInstanceState.containsKey(key)) {
            currentPhotoPath = savedInstanceState.getString(key);
        }
    }
}
