/*
 * Reports whether the default locale's language is Korean, comparing language codes only, so every
 * Korean region counts.
 */
package unnamed;

import java.util.Locale;

public class LocaleUtil {

    public static boolean isKorean() {
        return Locale.getDefault().getLanguage().equals(Locale.KOREAN.getLanguage());
    }

}
