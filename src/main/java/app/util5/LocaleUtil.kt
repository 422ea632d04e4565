/*
 * Reads and sets the app language through AppCompatDelegate's per-app locale list. Setting a
 * locale also writes it into the application's Resources configuration, so strings fetched from
 * the application context follow it.
 */
package app.util5

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

object LocaleUtil {
    /**
     * 设置语言
     * @param language Locale
     */
    fun setAppLocale(language: Locale) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(language))
        val application = AppContext.getInstance().application
        // The configuration object is changed in place and then passed back through
        // updateConfiguration along with the current display metrics.
        application.resources.configuration.setLocale(language)
        application.resources.updateConfiguration(
            application.resources.configuration,
            application.resources.displayMetrics
        )
    }

    /**
     * 获取当前应用语言
     * @return Locale? 如果未设置语言，返回 null
     */
    fun getAppLocale(): Locale? {
        val locales = AppCompatDelegate.getApplicationLocales()
        return if (locales.isEmpty) {
            null
        } else {
            // Only the first locale is returned, even when several are set.
            locales[0]
        }
    }

    /**
     * 获取应用语言代码（获取当前语言代码，没有返回默认语言代码）
     * @return String 语言代码，如 "ar"、"en"
     */
    fun getAppLanguage(): String {
        val locales = AppCompatDelegate.getApplicationLocales()
        if (locales.isEmpty) {
            // With no app locale set, LanguageUtils picks the code from the candidates "ar" and
            // English.
            return LanguageUtils.getMatchedLanguage(arrayOf("ar", Locale.ENGLISH.language))
        } else {
            // This takes the first set locale that matches "ar" or English. If there is no match
            // the result is null, and LanguageUtils.getLanguageCode supplies the code instead.
            var code = locales.getFirstMatch(arrayOf("ar", Locale.ENGLISH.language))?.language
            if (code == null) {
                code = LanguageUtils.getLanguageCode()
            }
            return code
        }
    }
}
