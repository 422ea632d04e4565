package app.listeners

import app.media.PictureData

interface MediaItemListener {
    fun onItemChanged(position: Int, data: PictureData)
    /**
     * Selection and removal default to no-ops; only onItemChanged must be implemented.
     */
    fun onItemSelected(position: Int, data: PictureData) {}

    fun onItemRemoved(position: Int, data: PictureData) {}
}
