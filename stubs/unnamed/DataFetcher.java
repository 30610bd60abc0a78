// Stand-in for the image library's fetch step: starts the next loader of a request and reports to its callback.
package unnamed;

interface DataFetcher {
    boolean startNext();

    void cancel();

    interface FetcherCallback {
        void onDataFetcherReady(CacheKey sourceKey, Object data, DataFetcherRegistry<?> fetcher, DataSource dataSource, CacheKey attemptedKey);

        void onDataFetcherFailed(CacheKey attemptedKey, Exception e, DataFetcherRegistry<?> fetcher, DataSource dataSource);
    }
}
