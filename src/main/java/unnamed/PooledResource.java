/*
 * Wraps a resource in a holder taken from a shared static pool and returns the holder there once
 * the wrapped resource is recycled. Each holder starts locked, so a recycle call made while locked
 * is only recorded and finished by unlock. The locked and recycled flags change only inside the
 * synchronized unlock and recycle methods.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Wraps a resource and defers recycling it until the wrapper has been unlocked.
 */
final class PooledResource<Z> implements ObjectPools.Poolable, Resource<Z> {
    private static final Pools.Pool<PooledResource<?>> POOL =
            ObjectPools.newPool(
                    20,
                    new ObjectPools.Factory() {
                        @Override
                        public PooledResource<?> create() {
                            return new PooledResource<>();
                        }
                    });

    private final StateVerifier stateVerifier = StateVerifier.newInstance();
    private Resource<Z> resource;
    private boolean isRecycled;
    private boolean isLocked;

    @NonNull
    static <Z> PooledResource<Z> obtain(Resource<Z> resource) {
        @SuppressWarnings("unchecked") PooledResource<Z> result =
                (PooledResource<Z>) Preconditions.checkNotNull(POOL.acquire());
        result.init(resource);
        return result;
    }

    private void init(Resource<Z> resource){
        this.isRecycled = false;
        // A holder is always obtained locked, so callers must call unlock once before recycle can
        // take effect; a second unlock throws.
        this.isLocked = true;
        this.resource = resource;
    }

    private void recycleToPool(){
        // The reference is cleared before release so a pooled holder does not keep the resource
        // alive.
        resource = null;
        POOL.release(this);
    }

    synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        // If recycle was called while locked, the pending recycle runs now; otherwise the holder
        // stays live until a later recycle.
        if (isRecycled) {
            recycle();
        }
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        // The flag is set even while locked so unlock knows to finish the recycle.
        isRecycled = true;
        //  While locked, recycling is deferred until unlock().
        if (!isLocked) {
            resource.recycle();
            // After this the holder sits in the pool with a null resource, so calling get, getSize
            // or getResourceClass on it throws NullPointerException.
            recycleToPool();
        }
    }

    @NonNull
    @Override
    public StateVerifier getStateVerifier() {
        return stateVerifier;
    }
}
