/*
 * Pairs an integer position with a value of any type.
 */
package com.qualatec.im.mediamodule.model

data class RefreshSingleData<T>(val position: Int, val data: T) {
}
