/*
 * Identifies a cached decoded resource by its source key, signature, target size, optional
 * transformation, decoded class and options. equals and hashCode use these fields for in-memory
 * lookups. updateDiskCacheKey feeds the same fields into a MessageDigest to form a disk key.
 * arrayPool only supplies scratch space for the size bytes and takes no part in identity.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

final class ResourceCacheKey implements CacheKey {
    private final ArrayPool arrayPool;
    private final int width;
    private final int height;
    private final Class<?> decodedResourceClass;
    private final Transformation<?> transformation;
    private final Options options;
    private final CacheKey signature;
    private final CacheKey sourceKey;
    /**
     * Shared by all keys; it holds up to 50 class-to-name-bytes entries, so a class name is
     * encoded once while it stays cached.
     */
    private static final LruCache<Class<?>, byte[]> classBytesCache = new LruCache<>(50);

    ResourceCacheKey(ArrayPool arrayPool, CacheKey sourceKey, CacheKey signature, int width, int height, Transformation<?> transformation, Class<?> decodedResourceClass, Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    public boolean equals(Object object) {
        if (object instanceof ResourceCacheKey) {
            ResourceCacheKey resourceCacheKey = (ResourceCacheKey)object;
            // transformation may be null and is compared with ObjectUtils.equals; the other fields
            // are dereferenced directly.
            if (this.height == resourceCacheKey.height && this.width == resourceCacheKey.width && ObjectUtils.equals(this.transformation, resourceCacheKey.transformation) && this.decodedResourceClass.equals(resourceCacheKey.decodedResourceClass) && this.sourceKey.equals(resourceCacheKey.sourceKey) && this.signature.equals(resourceCacheKey.signature) && this.options.equals(resourceCacheKey.options)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int hash = this.sourceKey.hashCode();
        hash = hash * 31 + this.signature.hashCode();
        hash = hash * 31 + this.width;
        hash = hash * 31 + this.height;
        // A null transformation adds nothing to the hash.
        if (this.transformation != null) {
            hash = hash * 31 + this.transformation.hashCode();
        }
        return (hash * 31 + this.decodedResourceClass.hashCode()) * 31 + this.options.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        byte[] sizeBytes = this.arrayPool.get(8, byte[].class);
        // ByteBuffer writes big-endian, so width 100 and height 50 fill the array as 00 00 00 64
        // 00 00 00 32.
        ByteBuffer.wrap(sizeBytes).putInt(this.width).putInt(this.height).array();
        // The digest depends on this order of updates; reordering them changes every disk key.
        this.signature.updateDiskCacheKey(messageDigest);
        this.sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(sizeBytes);
        if (this.transformation != null) {
            this.transformation.updateDiskCacheKey(messageDigest);
        }
        this.options.updateDiskCacheKey(messageDigest);
        messageDigest.update(this.getResourceClassBytes());
        // The borrowed array goes back to the pool only after the digest has consumed it.
        this.arrayPool.put(sizeBytes);
    }

    private byte[] getResourceClassBytes() {
        byte[] classBytes = classBytesCache.get(this.decodedResourceClass);
        if (classBytes == null) {
            classBytes = this.decodedResourceClass.getName().getBytes(CHARSET);
            classBytesCache.put(this.decodedResourceClass, classBytes);
        }
        return classBytes;
    }

    public String toString() {
        return "ResourceCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + ", width=" + this.width + ", height=" + this.height + ", decodedResourceClass=" + this.decodedResourceClass + ", transformation='" + this.transformation + '\'' + ", options=" + this.options + '}';
    }
}
