/*
 * Serves the animation config list from a local key-value cache and refreshes it from the server
 * at most once per fetch interval. fetchAnimationList asks isFetchDue whether a request is needed,
 * and every failure path falls back to loadCachedList. cacheList writes back only a non-null
 * result, and it also stamps the time that isFetchDue reads.
 */
package app.animation

import android.content.Context
import androidx.annotation.WorkerThread
import app.util.GsonUtils
import app.util5.KeyValueStore
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.im.animation.bean.SVGAList
import retrofit2.Call
import retrofit2.Response
import svga.config.SvgaConfigApi
import java.util.concurrent.TimeUnit

class AnimationRepository(private var context: Context) {

    private val apiLazy = lazy { HttpClientManager.getInstance().client.createService(SvgaConfigApi::class.java) }
    val api: SvgaConfigApi by apiLazy

    private val cacheLazy = lazy { KeyValueStore.getInstance("animation_cache") }
    val cache: KeyValueStore by cacheLazy

    @WorkerThread
    fun fetchAnimationList(): SVGAList? {
        // Example: if the last stored fetch was at T, a call at T+23h returns the cache, and a
        // call at T+24h makes a request.
        val isDue = isFetchDue()
        if (!isDue) {
            Logger.get().d(TAG, "getAnimationList it's not time yet")
            return loadCachedList()
        }
        val call: Call<Result<SVGAList>> = api.fetchSvgaConfig()
        val response: Response<Result<SVGAList>>? = try {
            // The request runs synchronously on the calling thread. Any exception it throws is
            // handled like a failed response.
            call.execute()
        } catch (ex : Exception) {
            null
        }

        if (response == null || !response.isSuccessful) {
            val list = loadCachedList()
            return list
        }

        val serverResult = response.body() ?: return loadCachedList()
        if (serverResult.code != 0) {
            return loadCachedList()
        }
        val list = serverResult.result
        // A null result is returned but not cached, so the stored time stays unchanged and the
        // next call tries the network again.
        cacheList(list)
        return list
    }


    fun cacheList(result: SVGAList?) {
        result?.let { list->
            cache.putString(KEY_ANIM, GsonUtils.toJson(list))
            cache.putLong(KEY_LAST_FETCH, System.currentTimeMillis())
        }

    }

    fun loadCachedList(): SVGAList? {
        val json = cache.getString(KEY_ANIM)
        return try {
            // If the stored JSON can't be parsed, this returns null instead of throwing.
            GsonUtils.fromJson(json, SVGAList::class.java)
        } catch (ex : Exception) {
            null
        }
    }



    /**
     * Check if we're due for a fetch
     */
    fun isFetchDue(): Boolean {
        // When no time is stored, the default of 0 makes the difference huge, so the first call is
        // always due.
        val last = cache.getLongOrDefault(KEY_LAST_FETCH, 0)
        val diff = System.currentTimeMillis() - last
        return diff >= FETCH_INTERVAL
    }


    companion object AnimationRepositoryCompanion {
        private const val TAG = "AnimationRepository"

        private const val KEY_LAST_FETCH = "key_last_fetch"
        private const val KEY_ANIM = "key_animation_data"

        private  val FETCH_INTERVAL = TimeUnit.HOURS.toMillis(24) // 24 hours
    }

}
