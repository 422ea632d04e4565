/*
 * Hands out one shared set of network models (user, meeting, control), built lazily on first
 * access. The nested holder class creates the single instance; each getter calls ensureInit, which
 * builds one RetrofitClient for the fixed domain and gives it to all three models. A context
 * passed to init before the first getter call is used to build that client. Otherwise the
 * application context from AppContext is used.
 */
package cn.rongcloud.sealmeeting.net.client;

import android.content.Context;

import cn.rongcloud.sealmeeting.net.SealMeetingUrl;
import cn.rongcloud.sealmeeting.net.model.ControlModel;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;
import cn.rongcloud.sealmeeting.net.model.UserModel;

import com.qualatec.baselib.net.RetrofitClient;

import app.util5.AppContext;

public class ModelClient {

    private Context context;
    /**
     * Set only at the end of ensureInit and read only inside that synchronized method, so the
     * models are built once.
     */
    private boolean isInit = false;

    private UserModel userModel;
    private MeetingModel meetingModel;
    private ControlModel controlModel;

    private ModelClient() {
    }

    public static class ModelClientHelper {
        /**
         * Created when the holder class is first loaded, which the JVM does once and
         * thread-safely, so every getInstance call returns this same object.
         */
        private static final ModelClient INSTANCE = new ModelClient();

        public static ModelClient getInstance() {
            return INSTANCE;
        }

        private ModelClientHelper() {

        }
    }

    /**
     * 首次使用时才初始化
     */
    private synchronized void ensureInit() {
        // Later calls return at once, so the models and their client never change after the first
        // getter call.
        if (isInit) {
            return;
        }
        // init wins only if it ran before this point; a context set after the first getter call is
        // stored but never used.
        if (null == context) context = AppContext.getInstance().getApplication().getApplicationContext();
        // A single client is shared by all three models, so they use the same domain and settings.
        RetrofitClient retrofitClient = new RetrofitClient(context, SealMeetingUrl.DOMAIN);
        userModel = new UserModel(retrofitClient);
        meetingModel = new MeetingModel(retrofitClient);
        controlModel = new ControlModel(retrofitClient);
        isInit = true;
    }

    public static ModelClient getInstance() {
        return ModelClientHelper.getInstance();
    }

    /**
     * Only stores the context; nothing is built here.
     */
    public void init(Context context) {
        this.context = context;
    }

    public ControlModel getControlModel() {
        ensureInit();
        return controlModel;
    }

    public MeetingModel getMeetingModel() {
        ensureInit();
        return meetingModel;
    }

    public UserModel getUserModel() {
        ensureInit();
        return userModel;
    }
}
