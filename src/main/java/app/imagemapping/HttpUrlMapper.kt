/*
 * Lets Coil take OkHttp HttpUrl values by turning each into its URL string.
 */
package app.imagemapping

import coil.map.Mapper
import coil.request.Options
import okhttp3.HttpUrl

class HttpUrlMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: Options): String {
        return data.toString()
    }
}
