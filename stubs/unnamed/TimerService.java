// Stand-in for the ad SDK's timer service, a component ComponentRegistry holds.
package unnamed;

public class TimerService {
}
