// Stand-in for the image library's size callback, which a target is handed.
package unnamed;

public interface SizeReadyCallback {
}
