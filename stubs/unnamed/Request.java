// Stand-in for the image library's request, as a target holds it.
package unnamed;

public interface Request {
}
