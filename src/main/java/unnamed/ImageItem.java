/*
 * Describes one image file by path, name and dateAdded. Equality and hashing use only the path,
 * ignoring case, so two items whose paths differ only in letter case count as the same image in
 * sets and list lookups.
 */
package unnamed;

import java.util.Locale;

public class ImageItem {

    public ImageItem(String path, String name, long dateAdded) {
        this.path = path;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    public String path;
    public String name;
    public long dateAdded;

    /**
     * Name and dateAdded play no part. An argument of another type fails the cast and falls back
     * to identity comparison.
     */
    @Override
    public boolean equals(Object o) {
        try {
            ImageItem other = (ImageItem) o;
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
