/*
 * Holds one image directory: its path, its display name, the images in it and the image used as
 * its cover. Equality and hashing both compare the path with letter case ignored.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public class ImageFolder {
    public String path;
    public String name;
    public List<ImageItem> images;
    public ImageItem cover;


    /**
     * An argument of another type fails the cast and falls back to Object.equals, which compares
     * identity.
     */
    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    /** Consistent with equals: the path, ignoring case. */
    @Override
    public int hashCode() {
        return path.toLowerCase(Locale.ROOT).hashCode();
    }
}
