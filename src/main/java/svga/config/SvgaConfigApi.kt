/*
 * Retrofit endpoint that fetches the SVGA animation list from the config service.
 */
package svga.config

import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.im.animation.bean.SVGAList

import retrofit2.Call
import retrofit2.http.GET

interface SvgaConfigApi {
    @GET("/config/v1/config/svga")
    fun fetchSvgaConfig(

    ): Call<Result<SVGAList>>
}
