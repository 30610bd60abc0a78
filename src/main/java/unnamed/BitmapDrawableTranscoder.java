/*
 * Converts a bitmap resource into a drawable resource by passing it, together with the Resources
 * given at construction, to BitmapDrawableConverter.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap Bitmaps} into {@link BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    // The argument is checked for null before it is stored, so a bad value fails at construction.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Nullable @Override public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode,
      @NonNull Options options) {
    // The options argument plays no part, and the result may be null, as its annotation allows.
    return BitmapDrawableConverter.obtain(resources, toTranscode);
  }
}
