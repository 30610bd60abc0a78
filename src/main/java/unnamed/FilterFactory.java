/*
 * Turns a JSON array of filter descriptions into Filter objects, one per element, choosing the
 * localized display-name key from the device locale. Each element's folder becomes the root for
 * the thumbnail, lookup, color and sky image paths, and the blend types decide which optional
 * paths are set. buildFilter returns a Filter whenever it is called, filling in defaults when
 * reads fail. parseFilters returns whatever list it had built when the array fails.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterFactory {
    private static String folderKey = "folder";
    private static String colorBlendTypeKey = "color_blend_type";
    private static String effectNameKey = "e_name";
    private static String adjustLevelKey = "adjust_level";
    private static String typeKey = "type";
    private static String thumbFile = "thumb.jpg";
    private static String colorFile = "color.jpg";
    private static String codeNameKey = "code_name";
    private static String skyFile = "sky.jpg";
    /**
     * A blend type equal to this value means no blend image, compared case-sensitively with
     * equals.
     */
    public static String noneValue = "NONE";
    private static String skyColorBlendTypeKey = "sky_color_blend_type";
    private static String kNameKey = "k_name";
    private static String idKey = "id";
    private static String skyColorFile = "sky_color.jpg";
    private static String nameKey = "name";
    private static String lookupFile = "lookup.png";
    private static String colorBlendValueKey = "color_blend_value";
    private static String skyLookupFile = "sky_lookup.png";
    private static String skyColorBlendValueKey = "sky_color_blend_value";

    /**
     * localeNameKey arrives as a key name and is overwritten with the display name it selects. A
     * JSONException from the folder read or either blend-type read skips to the fallback Filter
     * below.
     */
    private static Filter buildFilter(JSONObject json, String localeNameKey) {
        String folder = null;
        String colorPath = "";
        String skyLookupPath = "";
        String skyColorPath = "";
        try {
            folder = json.getString(folderKey) + File.separator;
            if (json.getString(colorBlendTypeKey).equals(noneValue)) {
                colorPath = null;
            } else {
                colorPath = folder + colorFile;
            }
            if (json.getString(skyColorBlendTypeKey).equals(noneValue)) {
                skyColorPath = null;
            } else {
                skyColorPath = folder + skyColorFile;
            }
            // The sky lookup path is the opposite of the sky color path. With sky_color_blend_type
            // "NONE" and folder "f1", skyColorPath is null and skyLookupPath is
            // "f1/sky_lookup.png". With any other type, only "f1/sky_color.jpg" is set. This read
            // cannot fail, since the same key was read just above.
            if (json.getString(skyColorBlendTypeKey).equals(noneValue)) {
                skyLookupPath = folder + skyLookupFile;
            } else {
                skyLookupPath = null;
            }

            // Values missing from the entry keep their defaults; the filter is still built.
            int id = 0;
            String filterName = null;
            String codeName = null;
            int adjustLevel = 0;
            String colorBlendType = null;
            int colorBlendValue = 0;
            String skyColorBlendType = null;
            int skyColorBlendValue = 0;
            String type = null;
            // A missing or mistyped key stops reading at that point. Values read before it are
            // kept, and those after it keep the zero or null defaults. If name is missing,
            // localeNameKey still holds the key string itself and becomes the full name.
            try {
                id = json.getInt(idKey);
                filterName = json.getString(nameKey);
                // The parameter is reused: the key is replaced by the localized name read from it, or
                // by the name when the entry has none for this locale.
                localeNameKey = json.optString(localeNameKey, filterName);
                codeName = json.getString(codeNameKey);
                adjustLevel = json.getInt(adjustLevelKey);
                colorBlendType = json.getString(colorBlendTypeKey);
                colorBlendValue = json.getInt(colorBlendValueKey);
                skyColorBlendType = json.getString(skyColorBlendTypeKey);
                skyColorBlendValue = json.getInt(skyColorBlendValueKey);
                type = json.getString(typeKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return Filter.builder().setAssetFilter(true)
                    .setAssetFilterLevel(id)
                    .setName(filterName).setFullName(localeNameKey).setCodeName(codeName)
                    .setContainFolder(folder).setIconPath("file:///android_asset/" +
                            folder + thumbFile)
                    .setLookupImagePath(folder + lookupFile)
                    .setColorImagePath(colorPath).setAdjustLevel(adjustLevel).setColorBlendType(colorBlendType)
                    .setColorBlendValue(colorBlendValue).setSkyImagePath(folder + skyFile)
                    .setSkyLookupPath(skyLookupPath).setSkyColorPath(skyColorPath)
                    .setSkyColorBlendType(skyColorBlendType).setSkyColorBlendValue(skyColorBlendValue)
                    .setAdjustLevelTag(type).build();
        } catch (JSONException e) {
            e.printStackTrace();
            // When the folder read or a blend-type read fails, localeNameKey is still the key
            // string and skyLookupPath is still the empty string. That empty string also fills the
            // name, the code name and both blend types, and every numeric value is 0.
            return Filter.builder().setAssetFilter(true)
                    .setAssetFilterLevel(0).setName(skyLookupPath)
                    .setFullName(localeNameKey).setCodeName(skyLookupPath)
                    .setContainFolder(folder).setIconPath("file:///android_asset/" + folder + thumbFile)
                    .setLookupImagePath(folder + lookupFile)
                    .setColorImagePath(colorPath).setAdjustLevel(0).setColorBlendType(skyLookupPath)
                    .setColorBlendValue(0).setSkyImagePath(folder + skyFile)
                    .setSkyLookupPath(skyLookupPath).setSkyColorPath(skyColorPath).setSkyColorBlendType(skyLookupPath)
                    .setSkyColorBlendValue(0).setAdjustLevelTag(null).build();
        }
    }

    private static String selectNameKey() {
        // Korean locales read the display name from k_name; all others read it from e_name.
        return LocaleUtil.isKorean() ? kNameKey : effectNameKey;
    }

    public static ArrayList<Filter> parseFilters(String response) {
        ArrayList<Filter> list = new ArrayList<>();
        try {
            JSONArray json = new JSONArray(response);
            // selectNameKey is evaluated for each element. A non-object element makes
            // getJSONObject throw, which ends the loop but keeps the earlier filters. Malformed
            // text yields an empty list.
            for (int i = 0; i < json.length(); i++) {
                list.add(buildFilter(json.getJSONObject(i), selectNameKey()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
