// Stand-in for the image library's transformation: turns a resource into one of the same type at a size.
package unnamed;

import android.content.Context;

public interface Transformation<T> extends CacheKey {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
