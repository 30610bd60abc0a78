// Stand-in for the ad layer's string decoder: it decodes nothing and returns its input.
package unnamed;

public class Encoder {
    public static String decrypt(String text) {
        return text;
    }
}
