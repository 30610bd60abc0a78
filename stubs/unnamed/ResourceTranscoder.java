// Stand-in for the image library's transcoder: turns a resource of one type into another.
package unnamed;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
