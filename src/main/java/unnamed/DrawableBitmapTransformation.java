/*
 * Applies a Bitmap transformation to a Drawable by converting it to a pooled Bitmap resource,
 * transforming that, and wrapping any new Bitmap back into a Drawable resource. Equality, hash
 * code and the disk cache key come only from the wrapped Bitmap transformation, so isRequired
 * never affects caching or comparison.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A {@link Transformation} for {@link Drawable}s that wraps a {@link Transformation} for
 * {@link android.graphics.Bitmap}s.
 */
public class DrawableBitmapTransformation implements Transformation<Drawable> {

  private final Transformation<Bitmap> bitmapTransformation;
  /**
   * When true, a Drawable that cannot be converted makes transform throw; when false, the input
   * resource is returned unchanged.
   */
  private final boolean isRequired;

  public DrawableBitmapTransformation(Transformation<Bitmap> bitmapTransformation, boolean isRequired) {
    this.bitmapTransformation = bitmapTransformation;
    this.isRequired = isRequired;
  }

  @NonNull
  @Override
  public Resource<Drawable> transform(
      @NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth, int outHeight) {
    BitmapPool bitmapPool = ImageLoader.get(context).getBitmapPool();
    Drawable drawable = resource.get();
    Resource<Bitmap> bitmapResource =
        DrawableBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
    if (bitmapResource == null) {
      if (isRequired) {
        throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
      } else {
        return resource;
      }
    }

    Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
    // Getting the same resource back means nothing changed, so the converted Bitmap is recycled
    // and the original Drawable resource is returned rather than a rewrapped copy.
    if (transformed.equals(bitmapResource)) {
      transformed.recycle();
      return resource;
    } else {
      return toDrawable(context, transformed);
    }
  }

  private Resource<Drawable> toDrawable(Context context, Resource<Bitmap> bitmapResource) {
    // Casts through the raw Resource type so the converter's result can be returned as a
    // Resource<Drawable>; the cast is unchecked.
    return (Resource<Drawable>) (Resource) BitmapDrawableConverter.obtain(context.getResources(), bitmapResource);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DrawableBitmapTransformation) {
      DrawableBitmapTransformation other = (DrawableBitmapTransformation) o;
      return bitmapTransformation.equals(other.bitmapTransformation);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }

  /**
   * Returns this transformation typed for {@link BitmapDrawable} resources.
   */
  public Transformation<BitmapDrawable> asBitmapDrawableTransformation() {
    return (Transformation<BitmapDrawable>) (Transformation) this;
  }
}
