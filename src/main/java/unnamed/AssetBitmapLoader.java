/*
 * Decodes images from the app's assets with power-of-two downsampling so that large files fit
 * within a size bound. Each load opens the asset, and decodeSampled reads only the image bounds,
 * rewinds the stream, picks a sample size with computeSampleSize and then decodes for real.
 * Failures are printed and reported as a null bitmap.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapLoader
{
    private static final String[] imageExtensions = { "jpg", "png", "jpeg", "gif", "bmp" };
    /**
     * Doubles the sample size until the shrunken dimensions fit. With fitBoth both must be within
     * bounds; otherwise either one is enough. E.g. 6000x3000 with a 4096 bound gives 2
     * (3000x1500); with a 512 bound it steps through 2, 4 and 8 and stops at 16 (375x187).
     */
    private static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, boolean fitBoth)
    {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        while (true)
        {
            if (fitBoth)
            {
                if (height <= reqHeight && width <= reqWidth)
                {
                    break;
                }
            }
            else if (height <= reqHeight || width <= reqWidth)
            {
                break;
            }
            sampleSize *= 2;
            height = options.outHeight / sampleSize;
            width = options.outWidth / sampleSize;
        }
        return sampleSize;
    }
    private static Bitmap decodeSampled(InputStream inputStream, int reqWidth, int reqHeight, boolean fitBoth)
    {
        Bitmap decoded = null;
        try
        {
            BitmapFactory.Options opts = readBounds(inputStream);
            // Rewinds past the bounds pass so the full decode reads from the start. A stream that
            // cannot reset throws IOException, and the method then returns null.
            inputStream.reset();
            opts.inSampleSize = computeSampleSize(opts, reqWidth, reqHeight, fitBoth);
            // Clearing the bounds-only flag makes the second pass allocate pixels.
            opts.inJustDecodeBounds = false;
            decoded = BitmapFactory.decodeStream(inputStream, null, opts);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return decoded;
    }
    public static Bitmap loadFromAssets(String path)
    {
        // Upper bound on the decoded width and height
        final int SIZE_LIMIT = 4096;
        Bitmap bm = null;
        try
        {
            AssetManager am = AppContext.getApplication().getApplicationContext().getAssets();
            InputStream is = am.open(path);
            bm = decodeSampled(is, SIZE_LIMIT, SIZE_LIMIT, true);
            // decodeSampled catches its own IOException, so the stream is still closed when
            // decoding fails; only a failing open or close reaches this catch.
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return bm;
    }
    /**
     * Same as loadFromAssets but with caller-chosen bounds, e.g. 512x512 turns a 2048x1024 image
     * into 512x256.
     */
    public static Bitmap loadFromAssetsSized(String path, int maxWidth, int maxHeight)
    {
        Bitmap bm = null;
        try
        {
            AssetManager am = AppContext.getApplication().getApplicationContext().getAssets();
            InputStream is = am.open(path);
            bm = decodeSampled(is, maxWidth, maxHeight, true);
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return bm;
    }
    private static BitmapFactory.Options readBounds(InputStream is)
    {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With this flag decodeStream returns no bitmap and only fills outWidth and outHeight, so
        // the first pass allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, opts);
        return opts;
    }
}
