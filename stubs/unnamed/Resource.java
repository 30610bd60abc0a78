// Stand-in for the image library's resource: a loaded value with its class and size, released by recycle().
package unnamed;

public interface Resource<Z> {
    Class<Z> getResourceClass();
    Z get();
    int getSize();
    void recycle();
}
