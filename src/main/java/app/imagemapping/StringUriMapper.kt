package app.imagemapping

import android.net.Uri
import coil.request.l_2

class StringUriMapper : Mapper<String, Uri> {
    /**
     * Uri.parse does not validate, so any string yields a Uri.
     */
    override fun map(data: String, options: l_2): Uri {
        return Uri.parse(data)
    }
}
