/*
 * A settings screen offering Arabic and English. A check mark shows on the current app language.
 * Tapping the other row switches the app locale, refreshes the rows and logs a switch event with
 * the source and target language names. A tap on the language already in use does nothing, and
 * each row's sub text tells whether that option is the device language.
 */
package com.qualatec.im.language.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.main.R
import com.qualatec.im.main.databinding.ActivityLanguageBinding
import java.util.Locale
import app.util5.LanguageUtils
import app.util5.LocaleUtil
import voiceplayer.AudioPlayerManager
import app.hook.SafeInvoker
import app.im2.CrashReporter
import app.analytics.AnalyticsTracker

@StabilityInferred(parameters = 0)
class LanguageActivity : BaseActivity() {


    /**
     * Lazy, so inflation happens on first use, which is the setContentView call in onCreate,
     * before initView touches the rows.
     */
    private val binding by lazy { ActivityLanguageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.appearanceToolbar.setTitleName(R.string.beem_main_settings_language)
        updateLanguageItems(LocaleUtil.getAppLanguage())

        binding.itemAr.setOnClickListener {
            // The current language is read again and passed as the source, so the analytics event
            // records what was active before the switch.
            if ("ar" == LocaleUtil.getAppLanguage()) return@setOnClickListener
            switchLanguage(Locale("ar"), LocaleUtil.getAppLanguage())
        }
        binding.itemEn.setOnClickListener {
            if (Locale.ENGLISH.language == LocaleUtil.getAppLanguage()) return@setOnClickListener
            switchLanguage(Locale.ENGLISH, LocaleUtil.getAppLanguage())
        }
    }

    /**
     * Maps codes to fixed English names for analytics; any other code yields an empty string.
     */
    private fun languageName(language: String): String {
        return if (language == "ar") {
            "Arabic"
        } else if (language == Locale.ENGLISH.language) {
            "English"
        } else {
            ""
        }
    }

    private fun switchLanguage(locale: Locale, source: String) {
        LocaleUtil.setAppLocale(locale)
        // Rows are refreshed from what LocaleUtil now reports, not from the requested locale.
        updateLanguageItems(LocaleUtil.getAppLanguage())
        AudioPlayerManager.getInstance().resumeView(this);
        val props = ArrayMap<String, Any>()
        props["source_Language"] = languageName(source)
        props["target_Language"] = languageName(locale.language)
        // For example, switching from English to Arabic sends source_Language "English" and
        // target_Language "Arabic".
        AnalyticsTracker.getInstance().getTracker().track("languageSwitch", props)
    }

    private fun updateLanguageItems(language: String) {
        val deviceLanguage = LanguageUtils.getLanguageCode()
        binding.itemAr.valueImageView.visibility =
            if (TextUtils.equals(language, "ar")) View.VISIBLE else View.GONE
        // Arabic's sub text is always shown, either as the device-language label or its fixed
        // label, while English's sub text appears only when the device language is English.
        binding.itemAr.setSubContentVisibility(View.VISIBLE)
        if(TextUtils.equals(deviceLanguage,"ar")){
            binding.itemAr.setSubContent(R.string.beem_device_language)
        } else {
            binding.itemAr.setSubContent(R.string.beem_arabic_en)
        }
        binding.itemEn.valueImageView.visibility =
            if (TextUtils.equals(language, Locale.ENGLISH.language)) View.VISIBLE else View.GONE
        if(TextUtils.equals(deviceLanguage,Locale.ENGLISH.language)){
            binding.itemEn.setSubContentVisibility(View.VISIBLE)
            binding.itemEn.setSubContent(R.string.beem_device_language)
        } else {
            binding.itemEn.setSubContentVisibility(View.GONE)
        }
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            // Any Exception thrown while starting the screen is logged with its stack trace and
            // not rethrown, so callers see no failure from it.
            try {
                SafeInvoker.safeStartActivity(context, Intent(context, LanguageActivity::class.java))
            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }

}
