// Stand-in for the ad SDK's error reporter, a component ComponentRegistry holds.
package unnamed;

public class ErrorReporter {
}
