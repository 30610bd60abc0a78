// Stand-in for the image library's stream decoder: decodes bitmaps with BitmapFactory.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class StreamBitmapDecoder {
    private final BitmapPool bitmapPool;

    public StreamBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /// Reads only the picture's bounds from a copy of the buffer's position, so the buffer is left as it was.
    public boolean handles(ByteBuffer source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(ByteBufferUtil.toStream(source.duplicate()), null, bounds);
        return bounds.outWidth > 0;
    }

    public Resource<Bitmap> decode(InputStream is, int width, int height, Options options) {
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
    }
}
