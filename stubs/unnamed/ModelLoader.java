// Stand-in for the image library's model loader: gives the loader of a model's data at a size.
package unnamed;

interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    final class LoadData<Data> {
        public final DataFetcherRegistry<Data> fetcher;

        public LoadData(DataFetcherRegistry<Data> fetcher) {
            this.fetcher = fetcher;
        }
    }
}
