// Stand-in for the image library's state check: refuses use of a pooled object after its release.
package unnamed;

final class StateVerifier {
    private volatile boolean recycled;

    static StateVerifier newInstance() {
        return new StateVerifier();
    }

    void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    void throwIfRecycled() {
        if (recycled) throw new IllegalStateException("Already released");
    }
}
