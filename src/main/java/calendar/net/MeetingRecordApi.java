/*
 * Sends meeting cloud-recording requests: share a recording, fetch a temporary token, and set or
 * read the recording config. Each method gets the meeting service from ClientProvider and returns
 * without calling the callback when that service is null. Share, set and fetch config choose a
 * main-domain endpoint when isMainDomainRequest is true. Responses are judged on two levels: the
 * HTTP status must equal successCode, and then the body code must be 0. A 200 reply with no body
 * triggers neither callback.
 */
package calendar.net;

import androidx.annotation.NonNull;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.net.model.Result;
import com.qualatec.ultralib.net.model.meeting.body.UltraMeetRecordSetConfigBody;
import com.qualatec.ultralib.net.model.meeting.body.UltraMeetShareRecordBody;
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetRecordGetConfigResult;
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetShareRecordResult;
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetTempTokenResult;

import app.net2.ClientProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingRecordApi {
    public final String tag = this.getClass().getSimpleName();
    /**
     * Compared for exact equality, so any other 2xx status, such as 201, takes the error branch as
     * valueOf(201).
     */
    public final int successCode = 200;

    public MeetingRecordApi(){

    }

    public static final class Holder {
        /**
         * Lazily created on first getInstance through class initialisation.
         */
        public static final MeetingRecordApi INSTANCE = new MeetingRecordApi();
    }

    public static MeetingRecordApi getInstance(){
        return MeetingRecordApi.Holder.INSTANCE;
    }


	/**
	 * 共享录制文件
	 *
	 * @param bodyShareRecord 分享录制文件请求体
	 * @param resultCallback  回调
	 */
public void shareRecord(@NonNull UltraMeetShareRecordBody bodyShareRecord, boolean isMainDomainRequest, @NonNull IBMCallback.ResultCallback<Result<UltraMeetShareRecordResult>> resultCallback) {
	ClientProvider provider = ClientProvider.getInstance();
	// With no meeting service, the method returns before enqueuing anything, and the caller is
	// never notified.
	if (provider.getMeetingService() == null) {
		return;
	}
	// The flag only picks which of two service methods builds the call; the body is the same.
	Call<Result<UltraMeetShareRecordResult>> call = isMainDomainRequest ? provider.getMeetingService().shareRecordOnMainDomain(bodyShareRecord) : provider.getMeetingService().shareRecord(bodyShareRecord);
	call.enqueue(new Callback<Result<UltraMeetShareRecordResult>>() {
		@Override
		public void onResponse(@NonNull Call<Result<UltraMeetShareRecordResult>> call, @NonNull Response<Result<UltraMeetShareRecordResult>> response) {
			if (response.code() == successCode) {
				if (response.body() != null) {
					if (response.isSuccessful() && response.body().getCode() == 0) {
						if (resultCallback != null) {
							// The whole Result is passed on, so the caller reads data and message
							// from it.
							resultCallback.onSuccess(response.body());
						}
					} else {
						if (resultCallback != null) {
							// A 200 reply whose body code is non-zero reports that server code,
							// for example valueOf(3).
							resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
						}
					}
				}
			} else {
				if (resultCallback != null) {
					// Here the HTTP status itself goes to valueOf, for example 500 becomes
					// valueOf(500), sharing the mapping used for server body codes.
					resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.code()));
				}
			}
		}

		@Override
		public void onFailure(@NonNull Call<Result<UltraMeetShareRecordResult>> call, @NonNull Throwable t) {
			if (resultCallback != null) {
				// Network or conversion failures always become REQUEST_FAILURE, with no logging in
				// this class.
				resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
			}
		}
	});
}

	/**
         * 拉取临时录制token
         * @param resultCallback 回调
         */
        public void fetchTempToken(@NonNull IBMCallback.ResultCallback<Result<UltraMeetTempTokenResult>> resultCallback) {
            ClientProvider provider = ClientProvider.getInstance();
            if (provider.getMeetingService() == null) { return; }
            // Unlike the other three methods, there is no main-domain variant; the token request
            // takes no parameters.
            Call<Result<UltraMeetTempTokenResult>> call = provider.getMeetingService().getTempToken();
            call.enqueue(new Callback<Result<UltraMeetTempTokenResult>>() {
                @Override
                public void onResponse(@NonNull Call<Result<UltraMeetTempTokenResult>> call, @NonNull Response<Result<UltraMeetTempTokenResult>> response) {
                    if (response.code() == successCode) {
                        if (response.body() != null) {
                            // Success hands the whole token Result to the caller; errors follow
                            // the same two-level mapping as shareRecord.
                            if (response.isSuccessful() && response.body().getCode() == 0) {
                                if (resultCallback != null) {
                                    resultCallback.onSuccess(response.body());
                                }
                            } else {
                                if (resultCallback != null) {
                                    resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
                                }
                            }
                        }
                    } else {
                        if (resultCallback != null) {
                            resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.code()));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Result<UltraMeetTempTokenResult>> call, @NonNull Throwable t) {
                    if (resultCallback != null) {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
                    }
                }
            });
        }

	/**
	 * 设置云录制配置
	 *
	 * @param bodySetConfig  配置请求
	 * @param resultCallback 回调
	 */
public void setRecordConfig(UltraMeetRecordSetConfigBody bodySetConfig, boolean isMainDomainRequest, @NonNull IBMCallback.ResultCallback<Result<Void>> resultCallback) {
	ClientProvider provider = ClientProvider.getInstance();
	if (provider.getMeetingService() == null) {
		return;
	}
	// The Result carries Void data, so a successful reply tells the caller only that the server
	// returned code 0.
	Call<Result<Void>> call = isMainDomainRequest ? provider.getMeetingService().setRecordConfigOnMainDomain(bodySetConfig) : provider.getMeetingService().setRecordConfig(bodySetConfig);
	call.enqueue(new Callback<Result<Void>>() {
		@Override
		public void onResponse(@NonNull Call<Result<Void>> call, @NonNull Response<Result<Void>> response) {
			if (response.code() == successCode) {
				if (response.body() != null) {
					if (response.isSuccessful() && response.body().getCode() == 0) {
						if (resultCallback != null) {
							// The body passed here holds just the code and message.
							resultCallback.onSuccess(response.body());
						}
					} else {
						if (resultCallback != null) {
							resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
						}
					}
				}
			} else {
				if (resultCallback != null) {
					resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.code()));
				}
			}
		}

		@Override
		public void onFailure(@NonNull Call<Result<Void>> call, @NonNull Throwable t) {
			if (resultCallback != null) {
				resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
			}
		}
	});
}

	/**
	 * 拉取录制云端配置
	 *
	 * @param uid                 会议uid
	 * @param isMainDomainRequest 是否主域名请求
	 * @param resultCallback      回调
	 */
public void fetchRecordConfig(String uid, boolean isMainDomainRequest, @NonNull IBMCallback.ResultCallback<Result<UltraMeetRecordGetConfigResult>> resultCallback) {
	ClientProvider provider = ClientProvider.getInstance();
	if (provider.getMeetingService() == null) {
		return;
	}
	// The meeting uid is the only request input and goes to whichever domain variant the flag
	// selects.
	Call<Result<UltraMeetRecordGetConfigResult>> call = isMainDomainRequest ? provider.getMeetingService().getRecordConfigOnMainDomain(uid) : provider.getMeetingService().getRecordConfig(uid);
	call.enqueue(new Callback<Result<UltraMeetRecordGetConfigResult>>() {
		@Override
		public void onResponse(@NonNull Call<Result<UltraMeetRecordGetConfigResult>> call, @NonNull Response<Result<UltraMeetRecordGetConfigResult>> response) {
			if (response.code() == successCode) {
				if (response.body() != null) {
					if (response.isSuccessful() && response.body().getCode() == 0) {
						if (resultCallback != null) {
							// On success the caller receives the Result holding the stored
							// recording config.
							resultCallback.onSuccess(response.body());
						}
					} else {
						if (resultCallback != null) {
							resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
						}
					}
				}
			} else {
				if (resultCallback != null) {
					// A non-200 status is reported the same way as in the other methods.
					resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.code()));
				}
			}
		}

		@Override
		public void onFailure(@NonNull Call<Result<UltraMeetRecordGetConfigResult>> call, @NonNull Throwable t) {
			if (resultCallback != null) {
				resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
			}
		}
	});
}
}
