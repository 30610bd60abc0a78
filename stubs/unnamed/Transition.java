// Stand-in for the image library's transition, handed to a target with its resource.
package unnamed;

public interface Transition<R> {
}
