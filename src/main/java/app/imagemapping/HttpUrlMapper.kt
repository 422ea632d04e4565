package app.imagemapping

import coil.request.l_2
import okhttp3.v_2

/**
 * Maps by the value's string form and never returns null.
 */
class HttpUrlMapper : Mapper<v_2, String> {
    override fun map(data: v_2, options: l_2): String {
        return data.toString()
    }
}
