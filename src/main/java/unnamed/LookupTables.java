/*
 * Static tables of strings, filled once when the class is initialized. Each entry comes from
 * Strings.base64DecodeWithCallerKey, so the decoding key is taken from this class's static
 * initializer. The arrays from assetFilters through iconPathList are public and non-final, so
 * other code can replace them, and readers see whatever was assigned last.
 */
package unnamed;

public class LookupTables {

    /**
     * Each entry is decoded during class initialization; moving an entry into a method or another
     * class changes the caller key and so the decoded value.
     */
    public static final String[] lookupImageNames = new String[]{
            Strings.base64DecodeWithCallerKey(""),
            Strings.base64DecodeWithCallerKey("")
    };
    public static final String[] lookupImagePaths = new String[]{
            Strings.base64DecodeWithCallerKey(""),
            Strings.base64DecodeWithCallerKey("")
    };
    public static final String[] iconNames = new String[]{
            Strings.base64DecodeWithCallerKey("")
    };
    public static final String[] iconPaths = new String[]{
            Strings.base64DecodeWithCallerKey("")
    };
    public static final String[] skyPaths = new String[]{
            Strings.base64DecodeWithCallerKey("")
    };
    public static final String[] emptyCategories = new String[0]; //长度为 0 的列表
    public static final String[] emptyFilters = new String[0]; //长度为 0 的列表
    /**
     * These start as zero-length arrays, so code iterating them does nothing until some other code
     * assigns a new array.
     */
    public static String[] assetFilters = new String[0];
    public static String[] lookupFilters = new String[0];
    public static String[] nameFilters = new String[0];
    public static String[] fullNameFilters = new String[0];
    public static String[] codeNameFilters = new String[0];
    public static String[] folderFilters = new String[0];
    public static String[] lookupPaths = new String[0];
    public static String[] colorPaths = new String[0];
    public static String[] colorBlendTypes = new String[0];
    public static String[] iconPathList = new String[0];
    /**
     * Decoded once at class load and fixed afterwards, since these constants are final.
     */
    public static final String MAIN_BANNER_ID = Strings.base64DecodeWithCallerKey("");
    public static final String MAIN_INTERSTITIAL_ID = Strings.base64DecodeWithCallerKey("");
    public static final String MEDIATION_BANNER_SMALL_ID = Strings.base64DecodeWithCallerKey("");
    public static final String MEDIATION_BANNER_LARGE_ID = Strings.base64DecodeWithCallerKey("");
    public static final String MEDIATION_NATIVE_SMALL_ID = Strings.base64DecodeWithCallerKey("");
    public static final String MEDIATION_NATIVE_LARGE_ID = Strings.base64DecodeWithCallerKey("");
    public static final String MEDIATION_INTERSTITIAL_ID = Strings.base64DecodeWithCallerKey("");
    public static final String BACKUP_INTERSTITIAL_ID = Strings.base64DecodeWithCallerKey("");
    public static final String BACKUP_BANNER_ID = Strings.base64DecodeWithCallerKey("");
    public static final String EXTRA_INTERSTITIAL_ID = Strings.base64DecodeWithCallerKey("");
    public static final String EXTRA_BANNER_ID = Strings.base64DecodeWithCallerKey("");
    public static final String FALLBACK_INTERSTITIAL_ID = Strings.base64DecodeWithCallerKey("");
}
