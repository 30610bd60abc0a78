/*
 * Callbacks for a LoadRequest's lifecycle: start, pause, completion, failure with a RequestError,
 * cancellation and recycling.
 */
package unnamed;

public interface RequestListener {
    void onRequestStarted(LoadRequest loadRequest);
    void onRequestPaused(LoadRequest loadRequest);
    void onRequestCompleted(LoadRequest loadRequest);
    void onRequestFailed(LoadRequest loadRequest, RequestError error);
    void onRequestCancelled(LoadRequest loadRequest);
    void onRequestRecycled(LoadRequest loadRequest);
}
