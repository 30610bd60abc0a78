// Stand-in for the image library's array pool: reuses released arrays of the same type and length.
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

final class ArrayPool {
    private static final int MAX_COUNT = 20;
    private final List<Object> arrays = new ArrayList<>();

    synchronized <T> T get(int size, Class<T> arrayClass) {
        for (Object array : arrays) {
            if (array.getClass() == arrayClass && Array.getLength(array) == size) {
                arrays.remove(array);
                return arrayClass.cast(array);
            }
        }
        return arrayClass.cast(Array.newInstance(arrayClass.getComponentType(), size));
    }

    synchronized void put(Object array) {
        if (arrays.size() < MAX_COUNT) arrays.add(array);
    }
}
