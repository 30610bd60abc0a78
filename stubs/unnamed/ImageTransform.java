// Stand-in for the image library's transformation as Picasso takes it: DEFAULT leaves the picture as it is.
package unnamed;

import android.graphics.Bitmap;

public class ImageTransform implements com.squareup.picasso.Transformation {
    public static final ImageTransform DEFAULT = new ImageTransform();

    @Override
    public Bitmap transform(Bitmap source) {
        return source;
    }

    @Override
    public String key() {
        return "default";
    }
}
