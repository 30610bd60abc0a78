// Stand-in for the image library's data loader: loads one piece of data and hands it to a callback.
package unnamed;

interface DataFetcherRegistry<T> {
    void loadData(int priority, DataCallback<? super T> callback);

    void cancel();

    Class<T> getDataClass();

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
