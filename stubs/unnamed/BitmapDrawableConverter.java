// Stand-in for the image library's bitmap-to-drawable step: wraps a bitmap resource as a BitmapDrawable resource.
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapDrawableConverter {
    static Resource<BitmapDrawable> obtain(Resources resources, final Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) return null;
        final BitmapDrawable drawable = new BitmapDrawable(resources, bitmapResource.get());
        return new Resource<BitmapDrawable>() {
            @Override
            public Class<BitmapDrawable> getResourceClass() {
                return BitmapDrawable.class;
            }

            @Override
            public BitmapDrawable get() {
                return drawable;
            }

            @Override
            public int getSize() {
                return bitmapResource.getSize();
            }

            @Override
            public void recycle() {
                bitmapResource.recycle();
            }
        };
    }
}
