package app.location

import android.graphics.Rect

/**
 * Data class, 消息Item坐标相关信息
 */
data class ItemCoordinateInfo(
    /**
     * 消息坐标
     */
    val itemRec: Rect,

    /**
     * 消息列表坐标
     */
    val listRec: Rect,
)
