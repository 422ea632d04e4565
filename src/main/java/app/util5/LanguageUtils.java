/*
 * Reads the device language from the system configuration and records, in the default key-value
 * store, which language code was last seen, so callers can tell when the system language changed.
 * From Android N on, the first entry of the system locale list is used; before that,
 * Locale.getDefault(). Change checks report false whenever LocaleUtil holds an app-specific
 * locale.
 */
package app.util5;

import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtils {
    public static String getLanguageName(){
        String language = getLanguageCode();
        String languageName = "English";
        if(!TextUtils.isEmpty(language)){
            // Only "en" and "ar" are mapped; any other code, including an empty one, yields
            // "English".
            switch (language){
                case "en":
                    languageName = "English";
                    break;
                case "ar":
                    languageName = "Arabic";
                    break;
            }
        }
        return languageName;
    }

    public static Locale getCurrentLocale(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Resources.getSystem() gives the system-wide configuration, not the app's, so an
            // app-level locale override does not show up here.
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }else{
            return Locale.getDefault();
        }
    }

    public static String getLanguageCode(){
        String locale;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            locale = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        }else{
            locale = Locale.getDefault().getLanguage();
        }
        return locale;
    }

    public static String getMatchedLanguage(String[] supportedLanguageCodes){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
            if(supportedLanguageCodes == null || supportedLanguageCodes.length == 0){
                return localeList.get(0).getLanguage();
            }
            // getFirstMatch picks the first system locale whose language is in the supported list;
            // with no match, or with a null or empty list, the top system language is returned.
            // Below N the list is ignored.
            Locale matchedLocal = localeList.getFirstMatch(supportedLanguageCodes);
            if(matchedLocal == null){
                return localeList.get(0).getLanguage();
            }else{
                return matchedLocal.getLanguage();
            }
        }else{
            return Locale.getDefault().getLanguage();
        }
    }

    /**
     * Stores the given code as last_language and the current system code as current_language.
     */
    public static void saveLanguage(String language){
        KeyValueStore.getDefault().putString("last_language", language);
        KeyValueStore.getDefault().putString("current_language", LanguageUtils.getLanguageCode());
    }

    public static boolean isArabic(){
        return getLanguageCode().equals("ar");
    }

    public static boolean hasLanguageChanged(){
        if(LocaleUtil.INSTANCE.getAppLocale() != null){
            return false;
        }
        // Defaulting to the current code means a first run, with nothing stored, reports no
        // change.
        String lastLanguage = KeyValueStore.getDefault().getStringOrDefault("current_language", LanguageUtils.getLanguageCode());
        String currentLanguage = LanguageUtils.getLanguageCode();
        return !lastLanguage.equals(currentLanguage);
    }

    public static boolean checkAndUpdateLanguage(){
        if(LocaleUtil.INSTANCE.getAppLocale() != null){
            return false;
        }
        String lastLanguage = KeyValueStore.getDefault().getStringOrDefault("current_language", LanguageUtils.getLanguageCode());
        String currentLanguage = LanguageUtils.getLanguageCode();
        boolean isChanged = !lastLanguage.equals(currentLanguage);
        if(isChanged){
            // Example: with "en" stored and the system now on "ar", this returns true and saves
            // last_language "en" and current_language "ar", so the next call sees no change.
            LanguageUtils.saveLanguage(lastLanguage);
        }
        return isChanged;
    }
}
