/*
 * Holds one static float mix value, read through getMix.
 */
package unnamed;

public class SharedMix {

    private static float mix;

    public static float getMix() {
        return mix;
    }

}
