/*
 * Lets Coil take plain strings as data by parsing each one into an android Uri.
 */
package app.imagemapping

import android.net.Uri
import coil.map.Mapper
import coil.request.Options

class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri {
        return Uri.parse(data)
    }
}
