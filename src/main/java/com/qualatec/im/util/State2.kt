package com.qualatec.im.util

/**
 * 状态定义
 */
sealed interface State2 {

    /**
     * 普通状态
     */
    data class Common(var state: Int = 0) : State2

    /**
     * 广播状态
     */
    data class Broadcast(val state: Int?) : State2
}
