// Stand-in for the image library's argument checks.
package unnamed;

final class Preconditions {
    static <T> T checkNotNull(T arg) {
        if (arg == null) throw new NullPointerException("Argument must not be null");
        return arg;
    }
}
