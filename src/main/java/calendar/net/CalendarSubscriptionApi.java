/*
 * Sends calendar subscription requests through Retrofit services from ClientProvider and reports
 * results on the given callbacks. Each method enqueues its call asynchronously. A body code of 0
 * becomes onSuccess, a non-zero code goes through BMCalendarErrorCode.valueOf, a missing body
 * becomes UNKNOWN, and a transport failure becomes REQUEST_FAILURE. Every outcome is also written
 * to UmbrellaLog under a per-call tag. fetchSubscribedCalendars flattens the nested
 * subscription-and-calendar lists into BMCalendarEntity rows.
 */
package calendar.net;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.ultralib.db.model.BMCalendarEntity;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.net.model.Cal;
import com.qualatec.ultralib.net.model.GetSubListResult;
import com.qualatec.ultralib.net.model.Result;
import com.qualatec.ultralib.net.model.SubCalendarInfo;
import com.qualatec.ultralib.net.model.SubInfo;

import app.net2.ClientProvider;
import app.util.GsonUtils;

import concurrent.ApiRequestFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarSubscriptionApi {

	public CalendarSubscriptionApi() {

	}

	/**
	 * 单例实现
	 */
	public static final class Holder {
		/**
		 * Built when Holder is first loaded by getInstance; the JVM's class initialisation makes
		 * that creation happen once even under concurrent calls.
		 */
		public static final CalendarSubscriptionApi INSTANCE = new CalendarSubscriptionApi();
	}

	public static CalendarSubscriptionApi getInstance() {
		return Holder.INSTANCE;
	}


	/**
	 * 订阅日历
	 *
	 * @param subInfo  订阅信息
	 * @param callback 订阅结果
	 */
	public void subscribe(final Map<String, String> subInfo, final IBMCallback.ResultCallback<String> callback) {
		// The raw map is first reshaped by ApiRequestFactory.buildSubInfo, and its JSON string is
		// both logged and sent as the request body with ClientProvider.JSON_MEDIA_TYPE.
		String subInfoJsonStr = GsonUtils.toJson(ApiRequestFactory.buildSubInfo(subInfo));
		UmbrellaLog.d(4, "BUC_Subscribe_T", "subInfo", subInfoJsonStr);
		ClientProvider.getInstance()
				.getSubscribeService()
				.subscribe(RequestBody.Companion.create(subInfoJsonStr, ClientProvider.JSON_MEDIA_TYPE))
				.enqueue(new Callback<Result<List<SubCalendarInfo>>>() {
					@Override
					public void onResponse(@NonNull Call<Result<List<SubCalendarInfo>>> call, @NonNull Response<Result<List<SubCalendarInfo>>> response) {
						// Unlike fetchSubscribedCalendars, HTTP success is not checked, only a
						// non-null body with code 0; success passes the server message, not the
						// list data.
						if (response.body() != null && response.body().getCode() == 0) {
							if (callback != null) {
								callback.onSuccess(response.body().getMsg());
							}
						} else {
							if (callback != null) {
								if (response.body() == null) {
									callback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
								} else {
									// A non-zero server code, for example 5, is handed to
									// valueOf(5) to pick the error constant.
									callback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
								}
							}
						}
						// Logs 0 on success, the server code on a server error, or UNKNOWN's code
						// when no body arrived.
						UmbrellaLog.d(4,
								"BUC_Subscribe_T", "code",
								response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN.getCode() : response.body().getCode());
					}

					@Override
					public void onFailure(@NonNull Call<Result<List<SubCalendarInfo>>> call, @NonNull Throwable t) {
						if (callback != null) {
							callback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
						}
						UmbrellaLog.d(4,
								"BUC_Subscribe_T", "code",
								BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE.getCode());
					}
				});
	}

	/**
	 * 取消订阅日历
	 *
	 * @param toUserId 取消订阅id
	 * @param callback 取消订阅结果
	 */
	public void unsubscribe(String toUserId, final @NonNull IBMCallback.ResultCallback<Boolean> callback) {
		// The callback here is non-null by contract, so unlike subscribe no null checks guard it.
		UmbrellaLog.d(4, "BUC_UnSubscribe_T", "userId", toUserId);
		ClientProvider.getInstance().getSubscribeService().unsubscribe(toUserId)
				.enqueue(new Callback<Result<Boolean>>() {
					@Override
					public void onResponse(@NonNull Call<Result<Boolean>> call, @NonNull Response<Result<Boolean>> response) {
						// Success is reported as the constant true; the Boolean data inside the
						// body is not read.
						if (response.body() != null && response.body().getCode() == 0) {
							callback.onSuccess(true);
						} else {
							if (response.body() == null) {
								callback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
							} else {
								callback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
							}
						}
						UmbrellaLog.d(4, "BUC_UnSubscribe_R", "code", response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN.getCode() : response.body().getCode());
					}

					@Override
					public void onFailure(@NonNull Call<Result<Boolean>> call, @NonNull Throwable t) {
						callback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
						UmbrellaLog.d(4, "BUC_UnSubscribe_R", "code", BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE.getCode());
					}
				});
	}

	/**
	 * 获取全部已订阅日历
	 *
	 * @param callback 回调
	 */
	public void fetchSubscribedCalendars(final IBMCallback.ResultCallback<List<BMCalendarEntity>> callback) {
		// The request has no parameters; the server returns every subscription of the current
		// session.
		UmbrellaLog.d(4, "BUC_FetchSubCals_T", "");
		ClientProvider.getInstance()
				.getCalendarService()
				.getSubList()
				.enqueue(new Callback<Result<GetSubListResult>>() {
					@Override
					public void onResponse(@NonNull Call<Result<GetSubListResult>> call, @NonNull Response<Result<GetSubListResult>> response) {
						//if failure, response.body() will be null;

						String sss = response.toString();
						// Retrofit leaves body() null for non-2xx responses, so those fall through
						// to the UNKNOWN branch below.
						if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
							GetSubListResult subListResult = response.body().getData();
							// A code-0 reply missing its data or its subInfo list is still
							// reported as an error, through valueOf with that same code 0.
							if (subListResult == null || subListResult.getSubInfo() == null) {
								if (callback != null) {
									callback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
								}
								UmbrellaLog.d(4,
										"BUC_FetchSubCals_R", "code|subInfo",
										response.body().getCode(), "");
								return;
							}
							List<BMCalendarEntity> calendars = new ArrayList<>();
							List<SubInfo> subInfos = subListResult.getSubInfo();
							// Calendars from every subscription are appended in order; for
							// example, subscriptions holding 2, 0 and 3 calendars yield 5
							// entities. Null or empty calendar lists are skipped.
							for (SubInfo info : subInfos) {
								List<Cal> sub = info.getCal();
								if (sub != null && !sub.isEmpty()) {
									for (Cal cal : sub) {
										BMCalendarEntity entity = new BMCalendarEntity();
										entity.calendarId = cal.getCalId();
										entity.ownerId = cal.getUserId();
										entity.title = cal.getName();
										entity.color = cal.getColor();
										// The subscription status comes from each calendar, not
										// from its enclosing subscription.
										entity.isSubscribed = cal.getSubStatus();
										entity.orgCode = cal.getOrgCode();
										entity.subOrgCode = cal.getSubOrgCode();
										calendars.add(entity);
									}
								}
							}
							if (callback != null) {
								callback.onSuccess(calendars);
							}
							// On success the whole converted list is logged as JSON.
							UmbrellaLog.d(4, "BUC_FetchSubCals_R", "code|subInfo", response.body().getCode(), GsonUtils.toJson(calendars));

						} else {
							// A body with a non-zero code maps through valueOf; a missing body,
							// including every non-2xx reply, maps to UNKNOWN.
							if (callback != null && response.body() != null) {
								callback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
							} else {
								if (callback != null) {
									callback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
								}
							}
							UmbrellaLog.d(4,
									"BUC_FetchSubCals_R", "code|subInfo",
									response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN : response.body().getCode(), "");
						}
					}

					@Override
					public void onFailure(@NonNull Call<Result<GetSubListResult>> call, @NonNull Throwable t) {
						new StringBuilder().append("onFailure：").append(t);
						if (callback != null) {
							callback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
						}
						UmbrellaLog.d(4, "BUC_FetchSubCals_R", "code|subInfo", BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE, "");
					}
				});
	}
}
