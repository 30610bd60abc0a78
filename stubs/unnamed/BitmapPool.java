// Stand-in for the image library's bitmap pool: keeps released mutable bitmaps and hands them out again by size.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BitmapPool {
    private static final int MAX_COUNT = 20;
    private final List<Bitmap> bitmaps = new ArrayList<>();

    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                bitmaps.remove(bitmap);
                bitmap.eraseColor(Color.TRANSPARENT);
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }

    public synchronized void put(Bitmap bitmap) {
        if (bitmap.isMutable() && !bitmap.isRecycled() && bitmaps.size() < MAX_COUNT) {
            bitmaps.add(bitmap);
        } else {
            bitmap.recycle();
        }
    }
}
