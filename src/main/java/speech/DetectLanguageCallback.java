/*
 * Handles the language-detection reply for one message and chains it into translation. On success
 * the observer's text, message id, context and listener go to Translator.doTranslate, so the
 * listener hears back from the later translation callback; any other reply tells the listener
 * directly.
 */
package speech;

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.translation.bean.GetTargetTextLanguageBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.ResourceUtils;

public class DetectLanguageCallback implements Callback<GetTargetTextLanguageBean> {
    public final TranslateResultObserver observer;

    public DetectLanguageCallback(TranslateResultObserver translateResultObserver) {
        this.observer = translateResultObserver;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<GetTargetTextLanguageBean> call, Response<GetTargetTextLanguageBean> response) {
        // A non-2xx status or an empty body both end in the cannot-translate text, marked as
        // having text but not translated.
        if (response.isSuccessful() && response.body() != null) {
            // Takes the first detection of the first input. Example: "ar" equals targetLang, so
            // the request asks for "en"; "fr" asks for "ar".
            String detectedLanguage = response.body().getData().getDetections().get(0).get(0).getLanguage();
            // Translate into the other language of the en/ar pair
            Translator.doTranslate(this.observer.translator, this.observer.msgId, this.observer.context, this.observer.text, detectedLanguage.equals(this.observer.translator.targetLang) ? this.observer.translator.sourceLang : this.observer.translator.targetLang, "text", detectedLanguage, Translator.getApiKey(this.observer.translator), this.observer.listener);
            return;
        }
        this.observer.listener.onTranslated(true, this.observer.context.getString(R.string.baselib_can_not_translate), ResourceUtils.isRtl(), false);
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<GetTargetTextLanguageBean> call, Throwable t) {
        Logger.get().d("translate", t.getMessage());
        // A transport failure reports no text at all, unlike the non-success reply above.
        this.observer.listener.onTranslated(false, "", false, false);
    }
}
