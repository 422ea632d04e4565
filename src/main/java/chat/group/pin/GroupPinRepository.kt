/*
 * Wraps GroupPinApi, which is created lazily from the shared HTTP client. Pinning is asynchronous
 * and hands its result to the caller's callback. Unpinning blocks the calling thread and returns
 * the response, or null on error.
 */
package chat.group.pin

import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.baselib.net.resultBean.Result
import io.rong.imlib.model.Message
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupPinRepository {
    companion object {
    }

    val api: GroupPinApi by lazy {
        HttpClientManager.getInstance().client.createService(GroupPinApi::class.java)
    }

    /**
     * The message's targetId is sent as the group id and its uId as the message id.
     */
    fun pinMessage(message: Message, isNoticeAll: Boolean, callback: Callback<Result<String>>) {
        api.pinMessage(
            message.targetId,
            message.uId,
            isNoticeAll,
            message.objectName
        ).enqueue(object : Callback<Result<String>> {
            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                callback.onFailure(call, t)
            }

            override fun onResponse(
                call: Call<Result<String>>,
                response: Response<Result<String>>
            ) {
                callback.onResponse(call, response)
            }

        })
    }

    /**
     * Uses blocking execute(), so it should run off the main thread.
     */
    fun unpinMessages(messages: List<Message>, targetId: String): Response<Result<String>>? {
        return try {
            val paramsJson = JSONObject()
            paramsJson.put("grpId", targetId)
            val arr = JSONArray()
            // Messages without a uId are skipped: three messages, one lacking a uId, give a
            // two-element array.
            messages.mapNotNull {
                it.uId
            }.forEach { messageId ->
                arr.put(messageId)
            }
            // The body ends up as {"grpId": targetId, "msgId": [ids]}.
            paramsJson.put("msgId", arr)
            val body =
                paramsJson.toString().toRequestBody("application/json".toMediaTypeOrNull())
            api.unpinMessage(body).execute()
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

}
