/*
 * Looks up cached files for a list of source keys and starts loading the first one a model loader
 * can handle. startNext walks sourceKeys in order and asks the disk cache for the file of each key
 * combined with the signature. It then tries that file's model loaders until one yields load data
 * with a load path, and starts its fetcher with this object as callback. The fetcher answers
 * through onDataReady or onLoadFailed, which forward to the callback with the current key. The
 * indexes persist, so a later startNext continues where the last one stopped.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class CacheSourceGenerator implements DataGenerator, FetchCallback {
    public File cacheFile;
    public Hashable currentKey;
    public final FetcherCallback callback;
    public int loaderIndex;
    public List modelLoaders;
    public final CacheLoadHelper options;
    public volatile LoadRequest loadData;
    public int sourceIndex = -1;
    public final List sourceKeys;

    public CacheSourceGenerator(List list, CacheLoadHelper options, FetcherCallback callback) {
        this.sourceKeys = list;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        while (true) {
            List list;
            boolean started = false;
            // Each remaining loader for the current file is tried once. If all fail, the method
            // returns false, and the next call moves to the next key because loaderIndex has
            // reached the end.
            if (this.modelLoaders != null && this.loaderIndex < this.modelLoaders.size()) {
                this.loadData = null;
                while (!started && this.loaderIndex < this.modelLoaders.size()) {
                    list = this.modelLoaders;
                    int i = this.loaderIndex;
                    this.loaderIndex = i + 1;
                    DataModelLoader modelLoader = (DataModelLoader) list.get(i);
                    this.loadData = modelLoader.buildLoadData(this.cacheFile, this.options.width, this.options.height, this.options.options);
                    if (this.loadData != null && this.options.findLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        started = true;
                        this.loadData.fetcher.loadData(this.options.priority, this);
                    }
                }
                return started;
            } else {
                this.sourceIndex++;
                if (this.sourceIndex >= this.sourceKeys.size()) {
                    return false;
                } else {
                    Hashable localSourceKey = (Hashable) this.sourceKeys.get(this.sourceIndex);
                    SourceCacheKey sourceId = new SourceCacheKey(localSourceKey, this.options.signature);
                    this.cacheFile = this.options.diskCacheProvider.getDiskCache().get(sourceId);
                    // A key with no cached file is skipped; with keys A and B where only B is
                    // cached, the loop moves on to B and tries its loaders.
                    if (this.cacheFile != null) {
                        this.currentKey = localSourceKey;
                        this.modelLoaders = this.options.loaderSource.getRegistry().getModelLoaders(this.cacheFile);
                        this.loaderIndex = 0;
                    }
                }
            }
        }
    }

    @Override
    public final void cancel() {
        // Read once into a local because loadData is volatile and is reset in startNext.
        LoadRequest current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public final void onDataReady(Object data) {
        this.callback.onDataFetcherReady(this.currentKey, data, this.loadData.fetcher, 3, this.currentKey);
    }

    @Override
    public final void onLoadFailed(Exception e) {
        this.callback.onDataFetcherFailed(this.currentKey, e, this.loadData.fetcher, 3);
    }
}
