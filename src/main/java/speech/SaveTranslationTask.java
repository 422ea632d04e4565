/*
 * Persists one finished translation: when run, it saves a TranslateResult made of the callback's
 * message id, the given text and the callback's target language, using the callback's context.
 */
package speech;

import com.qualatec.im.db.dbentity.TranslateResult;

import locator.RtcServiceLocator;

public class SaveTranslationTask implements Runnable {
    public final TranslateResponseCallback callback;
    public final String translatedText;

    public SaveTranslationTask(TranslateResponseCallback callback, String translatedText) {
        this.callback = callback;
        this.translatedText = translatedText;
    }

    @Override // java.lang.Runnable
    public void run() {
        RtcServiceLocator.getInstance().getTranslateStore().saveTranslateResult(this.callback.context, new TranslateResult(this.callback.msgId, translatedText, this.callback.targetLang));
    }
}
