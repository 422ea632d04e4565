package app.net2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qualatec.ultralib.model.AuthInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.remote.api.DriveSettingApi;
import app.remote.api.TodoApi;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit services of the calendar/todo/drive module. initialize builds them for the
 * signed-in user against the user's server (AuthInfo.domain) and release drops them; until
 * initialize and after release every getter returns null, so callers check before they enqueue.
 */
public class ClientProvider {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");
    public static final MediaType JSON_MEDIA_TYPE = MEDIA_TYPE_JSON;

    private static final long TIMEOUT_SECONDS = 30;

    private static final class Holder {
        private static final ClientProvider INSTANCE = new ClientProvider();
    }

    public static ClientProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ClientProvider get() {
        return getInstance();
    }

    private volatile Retrofit retrofit;
    private volatile CalendarService calendarService;
    private volatile SubscribeService subscribeService;
    private volatile DriveService driveService;
    private volatile MeetingRecordService meetingService;
    private volatile TodoApi todoApi;

    private ClientProvider() {
    }

    /**
     * Every request carries the user's token ("Authorization: Beem token"), uid and, unless the call
     * sets its own, the user's org code.
     */
    public synchronized void initialize(Context context, AuthInfo authInfo) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new AuthHeaderInterceptor(authInfo))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(toBaseUrl(authInfo.getDomain()))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        calendarService = retrofit.create(CalendarService.class);
        subscribeService = retrofit.create(SubscribeService.class);
        driveService = retrofit.create(DriveService.class);
        meetingService = retrofit.create(MeetingRecordService.class);
        todoApi = retrofit.create(TodoApi.class);
    }

    public synchronized void release() {
        retrofit = null;
        calendarService = null;
        subscribeService = null;
        driveService = null;
        meetingService = null;
        todoApi = null;
    }

    @Nullable
    public CalendarService getCalendarService() {
        return calendarService;
    }

    @Nullable
    public SubscribeService getSubscribeService() {
        return subscribeService;
    }

    @Nullable
    public DriveService getDriveService() {
        return driveService;
    }

    @Nullable
    public MeetingRecordService getMeetingService() {
        return meetingService;
    }

    public TodoApi getTodoApi() {
        return todoApi;
    }

    /**
     * Built on demand from the current client; throws IllegalStateException before initialize.
     */
    public DriveSettingApi driveSettingApi() {
        Retrofit current = retrofit;
        if (current == null) {
            throw new IllegalStateException("ClientProvider is not initialized");
        }
        return current.create(DriveSettingApi.class);
    }

    /** The domain may come with or without scheme and trailing slash; Retrofit needs both. */
    static String toBaseUrl(String domain) {
        String url = domain.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static final class AuthHeaderInterceptor implements Interceptor {
        private final AuthInfo authInfo;

        AuthHeaderInterceptor(AuthInfo authInfo) {
            this.authInfo = authInfo;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .header("Authorization", "Beem " + authInfo.getToken())
                    .header("uid", authInfo.getUserId());
            if (TextUtils.isEmpty(request.header("ocode"))) {
                builder.header("ocode", authInfo.getOrgCode());
            }
            return chain.proceed(builder.build());
        }
    }
}
