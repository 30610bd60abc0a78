// Stand-in for the image library's request as its fetch steps read it.
package unnamed;

import java.io.File;
import java.util.List;

interface FetchRequest<T> {
    List<CacheKey> getCacheKeys();

    CacheKey getSignature();

    DiskCache getDiskCache();

    List<ModelLoader<File, ?>> getModelLoaders(File file);

    int getWidth();

    int getHeight();

    Options getOptions();

    boolean hasLoadPath(Class<?> dataClass);

    int getPriority();

    interface DiskCache {
        File get(CacheKey key);
    }
}
