// Stand-in for the image library's null-safe equality.
package unnamed;

final class ObjectUtils {
    static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
