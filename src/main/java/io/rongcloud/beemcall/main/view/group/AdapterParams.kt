/*
 * Holds the per-call layout state from which adapter pages are built.
 */
package io.rongcloud.beemcall.main.view.group

data class AdapterParams(
    val pinPosition: Int = -1,
    val firstPosition: Int = 1,
    val isPause: Boolean = false,
    val firstPageBigIsMine: Boolean = false
)
