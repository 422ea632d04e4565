package ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.qualatec.baselib.R

/** Loads the image at url into this view, showing the default portrait until it arrives (and when it fails). */
fun ImageView.loadWithPlaceholder(url: String?) {
    Glide.with(this).load(url)
        .placeholder(R.mipmap.ic_detault_header_place_holder)
        .error(R.mipmap.ic_detault_header_place_holder)
        .into(this)
}
