// Stand-in for the ad SDK's session manager, a component ComponentRegistry holds.
package unnamed;

public class SessionManager {
}
