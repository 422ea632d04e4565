/*
 * Handles the translation reply for one message. On success it takes the first translated text,
 * queues a SaveTranslationTask on the disk-IO executor to cache it, and reports it to the
 * listener. A non-success reply reports the cannot-translate string, and a transport failure
 * reports no text.
 */
package speech;

import android.content.Context;

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.translation.bean.TranslateResultBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util5.TaskExecutor;

public class TranslateResponseCallback implements Callback<TranslateResultBean> {
    public final Translator translator;
    public final Context context;
    public final int msgId;
    public final String targetLang;
    public final Translator.TranslationListener listener;

    public TranslateResponseCallback(Translator translator, Context context, int msgId, String targetLang, Translator.TranslationListener listener) {
        this.translator = translator;
        this.context = context;
        this.msgId = msgId;
        this.targetLang = targetLang;
        this.listener = listener;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<TranslateResultBean> call, Response<TranslateResultBean> response) {
        if (response.isSuccessful()) {
            // The RTL flag below is true only for target "ar": an en-to-ar request gives true,
            // ar-to-en gives false.
            String translatedText = response.body().getData().getTranslations().get(0).getTranslatedText();
            // Saving runs on another executor, so the listener can be told before the row is
            // written.
            TaskExecutor.getInstance().runOnDiskIo(new SaveTranslationTask(this, translatedText));
            listener.onTranslated(true, translatedText, targetLang.equals("ar"), true);
        } else {
            listener.onTranslated(true, this.context.getString(R.string.baselib_can_not_translate), false, false);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<TranslateResultBean> call, Throwable t) {
        Logger.get().d("translate", t.getMessage());
        listener.onTranslated(false, "", false, false);
    }
}
