// Stand-in for the image library's object pools: reuses released objects, makes new ones when the pool is empty.
package unnamed;

import androidx.core.util.Pools;

final class ObjectPools {
    interface Poolable {
        StateVerifier getStateVerifier();
    }

    interface Factory<T> {
        T create();
    }

    /// A released object is marked recycled until it is handed out again.
    static <T extends Poolable> Pools.Pool<T> newPool(int size, final Factory<T> factory) {
        return new Pools.SynchronizedPool<T>(size) {
            @Override
            public T acquire() {
                T object = super.acquire();
                if (object == null) object = factory.create();
                object.getStateVerifier().setRecycled(false);
                return object;
            }

            @Override
            public boolean release(T object) {
                object.getStateVerifier().setRecycled(true);
                return super.release(object);
            }
        };
    }
}
