/*
 * Tries to serve a request from files in the disk cache. Each startNext call resumes where the
 * last one stopped. It advances through the request's cache keys until one has a cached file, then
 * tries that file's model loaders in order until one builds load data the request can decode, and
 * starts it with this object as the callback. Data or a failure is reported back with the current
 * key and the disk-cache data source.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

class SourceDataFetcher implements DataFetcher, DataFetcherRegistry.DataCallback<Object> {

    private CacheKey currentKey;
    private final FetchRequest<?> request;
    private int sourceIndex = -1;
    private final List<CacheKey> keys;
    @Nullable
    private List<ModelLoader<File, ?>> modelLoaders;
    private int modelLoaderIndex;
    private File cacheFile;
    private @Nullable volatile ModelLoader.LoadData<?> loadData;
    private final DataFetcher.FetcherCallback callback;

    SourceDataFetcher(List<CacheKey> keys, FetchRequest<?> request, DataFetcher.FetcherCallback callback) {
        this.keys = keys;
        this.request = request;
        this.callback = callback;
    }

    SourceDataFetcher(FetchRequest<?> request, DataFetcher.FetcherCallback callback) {
        this(request.getCacheKeys(), request, callback);
    }

    @Override
    public boolean startNext() {
        // For keys A and B where only B has a file with two loaders, the first call skips A, picks
        // B and tries loader 0, then loader 1 if loader 0 cannot start. A later call past both
        // loaders moves to index 2 and returns false.
        while (modelLoaders == null || !hasNextModelLoader()) {
            sourceIndex++;
            if (sourceIndex >= keys.size()) {
                return false;
            }
            CacheKey sourceId = keys.get(sourceIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, request.getSignature());
            cacheFile = request.getDiskCache().get(originalKey);
            if (cacheFile != null) {
                this.currentKey = sourceId;
                modelLoaders = request.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        loadData = null;
        boolean started = false;
        while (!started && hasNextModelLoader()) {
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData =
                    modelLoader.buildLoadData(
                            cacheFile,
                            request.getWidth(),
                            request.getHeight(),
                            request.getOptions());
            if (loadData != null && request.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(request.getPriority(), this);
            }
        }
        return started;
    }

    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        // The volatile field is read once into a local so it cannot turn null between the check
        // and the cancel.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(currentKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, currentKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(currentKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

}
