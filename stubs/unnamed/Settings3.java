// Stand-in for the ad SDK's module settings.
package unnamed;

public class Settings3 {
}
