/*
 * Singleton entry point for translating message text between English and Arabic through a Retrofit
 * TranslateApi. translate observes the cached TranslateResult for the message through
 * TranslateResultObserver. On a miss the chain runs detectLanguage, DetectLanguageCallback,
 * doTranslate and requestTranslation, then TranslateResponseCallback, which saves the result and
 * calls the listener. The static accessors let those helpers read the shared api and read or
 * change apiKey.
 */
package speech;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.qualatec.im.db.dbentity.TranslateResult;

import locator.RtcServiceLocator;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import translateapi.TranslateApi;

public class Translator {
    public static Translator INSTANCE;
    public final TranslateApi api;
    public final String sourceLang;
    public final String targetLang;
    /**
     * Shared and mutable; TranslateResultObserver replaces it from global config before each
     * detection whenever that config holds a non-empty key.
     */
    public String apiKey = "YOUR_GOOGLE_TRANSLATE_API_KEY";

    public Translator() {
        this.sourceLang = "en";
        this.targetLang = "ar";
        // As HttpClientManager: a run on this machine names its own server in the beem.server.url setting.
        this.api = new Retrofit.Builder().baseUrl(System.getProperty("beem.server.url", "https://translation.googleapis.com/")).addConverterFactory(GsonConverterFactory.create()).build().create(TranslateApi.class);
    }

    /**
     * Synchronized so concurrent first calls build one shared instance.
     */
    public static synchronized Translator getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Translator();
        }
        return INSTANCE;
    }

    public void translate(Context context, int msgId, String text, TranslationListener translationListener) {
        LiveData<TranslateResult> liveData = RtcServiceLocator.getInstance().getTranslateStore().getTranslateResult(context, msgId);
        // LiveData requires observeForever on the main thread, so translate must be called from
        // it.
        liveData.observeForever(new TranslateResultObserver(this, text, msgId, context, translationListener, liveData));
    }

    public interface TranslationListener {
        /**
         * hasText is false only for a transport failure, which sends empty text; translated is
         * true only for a real translation, cached or fresh.
         */
        void onTranslated(boolean hasText, String text, boolean isRtl, boolean translated);
    }

    public final void requestTranslation(int msgId, Context context, String text, String targetLang, String format, String sourceLang, String key, TranslationListener translationListener) {
        this.api.translate(text, targetLang, format, sourceLang, key).enqueue(new TranslateResponseCallback(this, context, msgId, targetLang, translationListener));
    }

    public static String getApiKey(Translator translator) {
        return translator.apiKey;
    }

    public static TranslateApi getApi(Translator translator) {
        return translator.api;
    }

    public static void setApiKey(Translator translator, String key) {
        translator.apiKey = key;
    }

    public static void doTranslate(Translator translator, int msgId, Context context, String text, String targetLang, String format, String sourceLang, String key, TranslationListener translationListener) {
        translator.requestTranslation(msgId, context, text, targetLang, format, sourceLang, key, translationListener);
    }
}
