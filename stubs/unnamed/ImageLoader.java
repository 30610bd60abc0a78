// Stand-in for the image library's entry point: hands loads on to Picasso 2.5.2 and keeps the shared bitmap pool.
package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageLoader {
    private static final BitmapPool BITMAP_POOL = new BitmapPool();
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader get(Context context) {
        return with(context);
    }

    public ImageRequest load(String path) {
        return new ImageRequest(Picasso.with(context).load(path));
    }

    public ImageRequest load(File file) {
        return new ImageRequest(Picasso.with(context).load(file));
    }

    public BitmapPool getBitmapPool() {
        return BITMAP_POOL;
    }
}
