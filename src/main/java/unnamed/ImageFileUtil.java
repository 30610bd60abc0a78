/*
 * Supplies the album directory, a subfolder of the shared Pictures directory named by
 * AppContextHolder.getAlbumName(), and builds timestamped JPEG File objects inside it.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFileUtil {

    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss");

    public static File getAlbumDir() {
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), AppContextHolder.getAlbumName());
        if (!storageDir.exists()) {
            // mkdirs also creates missing parents. Its result is ignored, so the returned
            // directory may still not exist.
            storageDir.mkdirs();
        }
        return storageDir;
    }

    public static File createImageFile() {
        // A null prefix becomes "ERROR". Names follow <prefix>_yyyyMMdd_HHmmss.jpg, so two calls
        // in the same second collide, and the file itself is not created here.
        String prefix = AppContextHolder.getFilePrefix() == null ? "ERROR" : AppContextHolder.getFilePrefix();
        File storageDir = ImageFileUtil.getAlbumDir();
        String timeStamp = DATE_FORMAT.format(new Date(System.currentTimeMillis()));
        return new File(storageDir, prefix + "_" + timeStamp + ".jpg");
    }
}
