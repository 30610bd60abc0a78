// Stand-in for the image library's load options: a part of the cache key.
package unnamed;

public interface Options extends CacheKey {
}
