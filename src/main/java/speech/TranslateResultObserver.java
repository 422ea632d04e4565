/*
 * Observes the stored translation for one message and chooses between the cache and the network. A
 * stored result is reported straight away, with RTL set when its language is "ar". A null result
 * first refreshes the API key from global config, then starts language detection, whose callback
 * continues into the translation request.
 */
package speech;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.db.dbentity.TranslateResult;

public class TranslateResultObserver implements Observer<TranslateResult> {
    public final Translator translator;
    public final Translator.TranslationListener listener;
    public final LiveData liveData;
    public final String text;
    public final int msgId;
    public final Context context;

    public TranslateResultObserver(Translator translator, String text, int msgId, Context context, Translator.TranslationListener listener, LiveData liveData) {
        this.translator = translator;
        this.text = text;
        this.msgId = msgId;
        this.context = context;
        this.listener = listener;
        this.liveData = liveData;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(TranslateResult result) {
        if (result == null) {
            // Fetch and set the translate API key
            String googleTranslateKey = GlobalConfigCache.getInstance().getGoogleTranslateKey();
            // An empty configured key keeps whatever key the translator already holds.
            if (!TextUtils.isEmpty(googleTranslateKey)) {
                Translator.setApiKey(translator, googleTranslateKey);
            }
            Translator.getApi(translator).detectLanguage(text, Translator.getApiKey(translator)).enqueue(new DetectLanguageCallback(this));
        } else {
            listener.onTranslated(true, result.getResult(), result.getLanguage().equals("ar"), true);
        }
        // Removing itself after the first value stops later emissions, such as the one after the
        // translation is saved, from causing another lookup or report.
        liveData.removeObserver(this);
    }
}
