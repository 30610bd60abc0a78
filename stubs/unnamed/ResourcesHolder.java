// Stand-in for the image library's null check on the Resources it is given.
package unnamed;

final class ResourcesHolder {
    static <T> T checkNotNull(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
