package app.listeners

import app.media.PictureData

interface MediaItemListener {
    fun onItemChanged(position: Int, data: PictureData) {}
    /**
     * Every callback defaults to a no-op, so listeners implement only the ones they need.
     */
    fun onItemSelected(position: Int, data: PictureData) {}

    fun onItemRemoved(position: Int, data: PictureData) {}
}
