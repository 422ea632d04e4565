/*
 * Wraps one broadcast with the row's own edit-mode and selection flags for the list.
 */
package com.qualatec.im.broadcast.bean

import broadcast2.Broadcast

/**
 * 广播列表项信息
 */

class BroadcastInfo {
    var broadcast: Broadcast? = null
    /**
     * 是否处于编辑模式
     */
    var isEditMode = false

    /**
     * 是否被选中
     */
    var isSelected = false

}
