/*
 * Picks the app's locale from its label and the device language.
 */
package chat.media

import app.account2.appContext
import java.util.Locale

//语言工具类
object LocaleHelper {

    fun getAppLocale(): Locale {
        val context = appContext()
        val appName = context.getString(context.applicationInfo.labelRes)

        // Returns English only when the label does not start with 示例 and the device language is
        // Chinese; otherwise it returns the default locale.
        return if (!appName.startsWith("示例") && isChineseLocale()) {
            Locale.ENGLISH
        } else {
            Locale.getDefault()
        }
    }

    fun isChineseLocale(): Boolean {
        val locale = appContext().resources.configuration.locale
        val language = locale.language.lowercase(Locale.ROOT)
        // Matches language codes ending in zh, so zh gives true and en gives false.
        return language.endsWith("zh")
    }
}
