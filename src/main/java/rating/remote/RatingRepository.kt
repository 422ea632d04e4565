/*
 * Wraps the feedback API in HttpCallback-style calls. Submission hands the LiveData to
 * LiveDataResults.observe with the observer. Label fetching enqueues the Call with a callback that
 * maps HTTP and body outcomes to onSuccess or onFailure, and loadRateLabels only moves that fetch
 * onto TaskExecutor.
 */
package rating.remote

import app.util5.AppContext
import app.util5.TaskExecutor
import com.qualatec.baselib.net.RetrofitClient
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.rtc.common.business.rating.bean.FeedBackBean
import com.qualatec.rtc.common.business.rating.bean.RateLabelBean
import com.qualatec.rtc.common.library.http.HttpCallback
import com.qualatec.rtc.common.library.http.LiveDataResults
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object RatingRepository {

    /**
     * lazy is synchronized by default, so the Retrofit client is built once, on first use of api,
     * even under concurrent first access.
     */
    private val apiLazy: Lazy<FeedbackService> = lazy {
        RetrofitClient(AppContext.getInstance().application, FeedbackService.baseUrl).createService(FeedbackService::class.java)
    }

    val api: FeedbackService
        get() = apiLazy.value

    /**
     * 上报评价
     */
    fun submitFeedback(feedBack: FeedBackBean, observer: HttpCallback<Void>?) {
        LiveDataResults.observe(api.submitFeedback(feedBack), observer)
    }

    @JvmStatic
    fun fetchRateLabels(lang: String, observer: HttpCallback<RateLabelBean>?) {
        api.getRateLabels(lang)?.let {
            it.enqueue(RateLabelCallback(observer))
        }
    }

    private class RateLabelCallback(
            private val observer: HttpCallback<RateLabelBean>?
    ) : Callback<Result<RateLabelBean>> {

        override fun onFailure(call: Call<Result<RateLabelBean>>, t: Throwable) {
            observer?.onFailure(t.message)
        }

        override fun onResponse(call: Call<Result<RateLabelBean>>, response: Response<Result<RateLabelBean>>) {
            // Failure text depends on where the call failed: an HTTP error gives
            // response.message(), an empty body gives "result is null", and a body whose isSuccess
            // is false gives its msg. A null observer drops every outcome.
            if (response.isSuccessful) {
                val result = response.body()
                if (result?.isSuccess == true) {
                    observer?.onSuccess(result.result)
                } else {
                    observer?.onFailure(if (result == null) "result is null" else result.msg)
                }
            } else {
                observer?.onFailure(response.message())
            }
        }
    }

    fun loadRateLabels(lang: String, observer: HttpCallback<RateLabelBean>?) {
        TaskExecutor.getInstance().execute { fetchRateLabels(lang, observer) }
    }
}
