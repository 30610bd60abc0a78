// Stand-in for the error a failed request reports to its listeners.
package unnamed;

public class RequestError {
}
