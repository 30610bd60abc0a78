// Stand-in for the image library's load request, as request listeners are told about it.
package unnamed;

public interface LoadRequest {
}
