/*
 * Runs speech recognition for a message on a background task, caching results per message id in
 * the work database. A stored SpeechToTextEntity is returned directly. Otherwise the recognizer
 * runs, its text goes to the caller first and is then inserted as the cached entity. Errors only
 * reach the callback, so a later call tries again. The single instance comes from the nested
 * holder.
 */
package speech;

import com.qualatec.im.common.R;
import com.qualatec.im.db.dbentity.SpeechToTextEntity;


import app.db.converter.WorkDatabaseManager;
import util.ResourceUtils;
import app.util5.TaskExecutor;

/**
 * Recognizes speech in an audio file, caching the result per message id.
 */
public class SpeechToTextManager {

    public static SpeechToTextManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void recognizeSpeech(final int msgId, String audioFile, final RecognitionCallback callback) {
        // The database lookup and the blocking recognize call both run off the calling thread, so
        // callback methods may be invoked off the main thread.
        TaskExecutor.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                SpeechToTextEntity entity = getEntity(SpeechToTextManager.this, msgId);
                // A cache hit ends here without contacting the recognition service.
                if (entity != null && callback != null) {
                    callback.onResult(entity.getRecognizeResult());
                    return;
                }

                // Provider 1 is the only value the factory maps, to the Google recognizer; any
                // other value yields null.
                SpeechRecognizer speechRecognizer = SpeechRecognizerFactory.create(1);
                try {
                    speechRecognizer.recognize(audioFile, new RecognitionCallback() {
                        @Override
                        public void onResult(String result) {
                            if (callback != null) {
                                callback.onResult(result);
                            }

                            // Only successful results are stored, and the recognizer sends empty
                            // transcripts to onError, so no empty text is cached.
                            SpeechToTextEntity entity = new SpeechToTextEntity();
                            entity.setMsgId(msgId);
                            entity.setRecognizeResult(result);
                                WorkDatabaseManager.getInstance().getTranslateDao().insert(entity);
                        }

                        @Override
                        public void onError(String error) {
                            if (callback != null) {
                                callback.onError(error);
                            }
                        }
                    });

                } catch (Exception e) {
                    // A setup failure (credentials, connection, timeout) tells the service error, so the row
                    // leaves its loading state.
                    if (callback != null) {
                        callback.onError(ResourceUtils.getStringRes(R.string.beem_common_speech_to_text_service_error_tip));
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static wrapper that reads through the instance's loadEntity; it returns null when no row
     * exists for msgId.
     */
    public static SpeechToTextEntity getEntity(SpeechToTextManager manager, int msgId) {
        SpeechToTextEntity entity = manager.loadEntity(msgId);
        return entity;
    }

    public final SpeechToTextEntity loadEntity(int msgId) {
            SpeechToTextEntity entity = WorkDatabaseManager.getInstance().getTranslateDao().findByMessageId(msgId);
            return entity;
    }



    /**
     * INSTANCE is built when the holder class is first initialized, which the JVM does once even
     * under concurrent first calls.
     */
    public static class InstanceHolder {
        public static final SpeechToTextManager INSTANCE = new SpeechToTextManager();

        public static SpeechToTextManager getInstance() {
            return INSTANCE;
        }
    }
}
