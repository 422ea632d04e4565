/*
 * Implements the privacy operations by enqueuing network calls from a lazily built task object and
 * turning each outcome into one callback call. Results arrive asynchronously, so the suspend
 * function returns before any outcome is known. A missing body reports -2, a transport failure
 * reports -1, and three listed server codes are passed through as errors. Fetched settings also
 * cache the last-seen status and version in a key-value store.
 */
package privacy

import app.util5.KeyValueStore
import callback2.ResultCallback2
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.model.Resource
import com.qualatec.im.privacy.LastSeenResult
import com.qualatec.im.privacy.PrivacySettingResult
import com.qualatec.im.privacy.PrivacyTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrivacyRepositoryImpl : PrivacyRepository {
    /**
     * Created on first use and shared by every operation of this instance.
     */
    private val privacyTask by lazy { PrivacyTask() }

    /**
     * Returns once the call is enqueued; the outcome reaches the callback later.
     */
    override suspend fun subscribeLastSeen(targetId: String?, uid: String?, callback: ResultCallback2<LastSeenResult?>?) {
        privacyTask.subscribeLastSeen(targetId, uid).enqueue(object : Callback<Resource<LastSeenResult>?> {
            override fun onResponse(call: Call<Resource<LastSeenResult>?>, response: Response<Resource<LastSeenResult>?>) {
                val body = response.body()
                if (body == null) {
                    Logger.get().d("subscribeLastSeen failed.body is null")
                    if (callback != null) {
                        callback.onError(-2)
                    }
                } else if (body.code == -1 || body.code == 21001 || body.code == 21002) {
                    if (callback != null) {
                        callback.onError(body.code)
                    }
                    Logger.get().d("subscribeLastSeen failed.")
                    recordSubscribeFailure(call, body.message)
                } else {
                    Logger.get().d("subscribeLastSeen Success.")
                    if (callback != null) {
                        callback.onSuccess(body.data)
                    }
                }
            }

            // Network or conversion errors land here and report -1, distinct from the -2 used for
            // a missing body.
            override fun onFailure(call: Call<Resource<LastSeenResult>?>, t: Throwable) {
                Logger.get().d("subscribeLastSeen failed.")
                recordSubscribeFailure(call, t.message)
                if (callback != null) {
                    callback.onError(-1)
                }
            }
        })
    }

    override fun unsubscribeLastSeen(targetId: String, uid: String, callback: ResultCallback2<LastSeenResult?>?) {
        privacyTask.unsubscribeLastSeen(targetId, uid)
    }

    override fun getPrivacySetting(currentUserId: String, callback: ResultCallback2<PrivacySettingResult>?) {
        privacyTask.getPrivacySetting(currentUserId).enqueue(object : Callback<Resource<PrivacySettingResult>?> {
            override fun onResponse(call: Call<Resource<PrivacySettingResult>?>, response: Response<Resource<PrivacySettingResult>?>) {
                val body = response.body()
                // With no body or no data, the callback reports -2.
                if (body == null || body.data == null) {
                    callback?.onError(-2)
                    return
                }
                // A lastSeen of -1 is not cached, so the stored status and version keep their old
                // values; a response with lastSeen 2 and ver 7 stores 2 and 7.
                val lastSeen = body.data.lastSeen
                if (lastSeen != -1) {
                    KeyValueStore.getInstance("privacy_config_cache").putInt("last_seen_status", lastSeen)
                    KeyValueStore.getInstance("privacy_config_cache").putLong("last_seen_version", body.data.ver)
                }
                if (callback != null) {
                    // Runs after caching, so the store already holds the new values when onSuccess
                    // is called.
                    callback.onSuccess(body.data)
                }
            }

            // A transport failure reports -1 and leaves the cached values untouched.
            override fun onFailure(call: Call<Resource<PrivacySettingResult>?>, t: Throwable) {
                if (callback != null) {
                    callback.onError(-1)
                }
            }
        })
    }

    private fun recordSubscribeFailure(call: Call<Resource<LastSeenResult>?>, message: String?) {
    }
}
