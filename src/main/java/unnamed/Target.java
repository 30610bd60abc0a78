/*
 * Receiver of a load producing R: it reports its size through SizeReadyCallback and keeps the
 * Request bound to it. It gets start, failed and cleared events with an optional Drawable, and the
 * ready resource with an optional Transition.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Target<R> extends LifecycleListener {
    void getSize(@NonNull SizeReadyCallback sizeReadyCallback);
    void removeSizeCallback(@NonNull SizeReadyCallback sizeReadyCallback);
    void setRequest(@Nullable Request request);
    @Nullable
    Request getRequest();
    void onLoadStarted(@Nullable Drawable drawable);
    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);
    void onLoadFailed(@Nullable Drawable drawable);
    void onLoadCleared(@Nullable Drawable drawable);
}
