/*
 * Declares the Retrofit endpoints for rating labels and feedback on the server given by baseUrl.
 * Labels come as a Call the caller must enqueue, with the language sent in the lang header.
 * Feedback returns LiveData, which Retrofit can build only through a registered call adapter.
 */
package rating.remote

import androidx.lifecycle.LiveData
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.rtc.common.business.rating.bean.FeedBackBean
import com.qualatec.rtc.common.business.rating.bean.RateLabelBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * @Description 上报评价回调
 */
interface FeedbackService {

    /**
     * 获取评价标签
     */
    @GET(value = "/user/v2/feedback/label")
    fun getRateLabels(@Header("lang") lang: String): Call<Result<RateLabelBean>>

    /**
     * 评价回调
     */
    @POST(value = "/user/v2/feedback")
    fun submitFeedback(@Body feedBack: FeedBackBean): LiveData<Result<Void>>

    companion object {
        // Read once, when the companion is first used.
        val baseUrl: String = CommonProvider.getInstance().beemServer
    }
}
