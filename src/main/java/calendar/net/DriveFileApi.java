/*
 * Wraps drive-service requests for file preview, drive status, saving a file to the drive, and
 * reporting a permission result. Each method enqueues an asynchronous Retrofit call from
 * ClientProvider and relays the reply to callbacks the caller may pass as null. previewFile and
 * reportPermission pass data to onSuccess only for code 0, and open the IPkgOverdueCallback dialog
 * with the server message for code 403000. getDriveStatus and saveToDrive pass the raw Result on,
 * leaving code checks to the caller.
 */
package calendar.net;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.model.IPkgOverdueCallback;
import com.qualatec.ultralib.net.model.BMShimoFilePreviewResponseBean;
import com.qualatec.ultralib.net.model.DriveStatusBody;
import com.qualatec.ultralib.net.model.Result;
import com.qualatec.ultralib.net.model.SaveToDriveBody;
import com.qualatec.ultralib.net.model.ToDriveResult;

import app.net2.ClientProvider;

import okhttp3.RequestBody;

import concurrent.ApiRequestFactory;

import app.util.GsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriveFileApi {

    /**
     * Lazy holder: INSTANCE is built when this nested class is first initialised, on the first
     * getInstance call.
     */
    public static class DriveApiHolder {
        public static DriveFileApi INSTANCE = new DriveFileApi();
    }

    public static DriveFileApi getInstance() {
        return DriveApiHolder.INSTANCE;
    }

    /**
     * Both callbacks may be null, and each use is guarded. The body is built by ApiRequestFactory
     * from the URL, extension and language.
     */
    public void previewFile(String url, String ext, String lang, IBMCallback.ResultCallback<BMShimoFilePreviewResponseBean> resultCallback, IPkgOverdueCallback callback) {
        UmbrellaLog.d(4, "BUD_PreviewFile_T", "url|ext|lang", url, ext, lang);
        String body = GsonUtils.toJson(ApiRequestFactory.buildPreviewBody(url, ext, lang));
        ClientProvider.getInstance().getDriveService().previewFile(
                RequestBody.Companion.create(body, ClientProvider.MEDIA_TYPE_JSON)
        ).enqueue(new Callback<Result<BMShimoFilePreviewResponseBean>>() {
            @Override
            public void onResponse(@NonNull Call<Result<BMShimoFilePreviewResponseBean>> call, @NonNull Response<Result<BMShimoFilePreviewResponseBean>> response) {
                if (response.body() != null) {
                    // A nonzero code other than 403000 reaches neither callback, and only the log
                    // records it.
                    if (resultCallback != null && response.body().getCode() == 0) {
                        resultCallback.onSuccess(response.body().getData());
                    }
                    // The bounds are equal, so this matches only code 403000, and then the
                    // server's message is shown through the dialog callback.
                    if (response.body().getCode() >= 403000 && response.body().getCode() <= 403000) {
                        if (callback != null) {
                            callback.showDialog(response.body().getMsg());
                        }
                    }
                } else {
                    // Reached when Retrofit gives no body, which includes every non-2xx HTTP
                    // status.
                    if (resultCallback != null) {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
                    }
                }

                UmbrellaLog.d(4, "BUD_PreviewFile_R", "code", response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN.getCode() : response.body().getCode());
            }

            @Override
            public void onFailure(@NonNull Call<Result<BMShimoFilePreviewResponseBean>> call, @NonNull Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
                }
            }
        });
    }

    /**
     * The callback gets the Result as parsed, possibly null for a non-2xx reply, through
     * onCallback, and must check the code itself.
     */
    public void getDriveStatus(String oid, IBMCallback.ResultCallback<Result<Boolean>> resultCallback) {
        ClientProvider.getInstance().getDriveService().getDriveStatus(new DriveStatusBody(oid)).enqueue(new Callback<Result<Boolean>>() {
            @Override
            public void onResponse(Call<Result<Boolean>> call, Response<Result<Boolean>> response) {
                if (resultCallback != null) {
                    resultCallback.onCallback(response.body());
                }
            }

            // A failed request notifies no callback at all.
            @Override
            public void onFailure(Call<Result<Boolean>> call, Throwable t) {
            }
        });
    }

    /**
     * Like getDriveStatus, this relays the raw Result, possibly null. Unlike it, a transport
     * failure is reported as REQUEST_FAILURE.
     */
    public void saveToDrive(String oid, String url, String name, IBMCallback.ResultCallback<Result<ToDriveResult>> resultCallback) {
        ClientProvider.getInstance().getDriveService().saveToDrive(new SaveToDriveBody(oid, url, name)).enqueue(new Callback<Result<ToDriveResult>>() {
            @Override
            public void onResponse(Call<Result<ToDriveResult>> call, Response<Result<ToDriveResult>> response) {
                if (resultCallback != null) {
                    resultCallback.onCallback(response.body());
                }
            }

            @Override
            public void onFailure(Call<Result<ToDriveResult>> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
                }
            }
        });
    }

    /**
     * Reports a permission outcome for an attachment. The same code-0 and 403000 rules as
     * previewFile apply.
     */
    public void reportPermission(String attachment, int authCode, String downloadPath, IBMCallback.ResultCallback<String> resultCallback, IPkgOverdueCallback callback) {
        UmbrellaLog.d(4, "BUD_ReportPermission_T", "oid|result|uuid", attachment, authCode, downloadPath);
        String body = GsonUtils.toJson(ApiRequestFactory.buildPermissionBody(attachment, authCode, downloadPath));
        ClientProvider.getInstance().getDriveService().reportPermission(
                RequestBody.Companion.create(body, ClientProvider.MEDIA_TYPE_JSON)
        ).enqueue(new Callback<Result<Boolean>>() {
            @Override
            public void onResponse(@NonNull Call<Result<Boolean>> call, @NonNull Response<Result<Boolean>> response) {
                if (response.body() != null) {
                    if (resultCallback != null && response.body().getCode() == 0) {
                        // On success the server's message string is returned, not the Boolean
                        // data.
                        resultCallback.onSuccess(response.body().getMsg());
                    }
                    if (response.body().getCode() >= 403000 && response.body().getCode() <= 403000) {
                        if (callback != null) {
                            callback.showDialog(response.body().getMsg());
                        }
                    }
                } else {
                    if (resultCallback != null) {
                        // In this branch the body is always null, so the error passed is UNKNOWN.
                        resultCallback.onError(response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN : BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
                    }
                }

                UmbrellaLog.d(4, "BUD_ReportPermission_R", "code", response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN.getCode() : response.body().getCode());
            }

            @Override
            public void onFailure(@NonNull Call<Result<Boolean>> call, @NonNull Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
                }
                UmbrellaLog.d(4, "BUD_ReportPermission_R", "code", BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE.getCode());
            }
        });
    }
}
