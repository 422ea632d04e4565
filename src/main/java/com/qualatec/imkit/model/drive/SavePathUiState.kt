/*
 * Bundles optional SavePathListData with code, msg and isLoading; by default data is null, code
 * zero, not loading.
 */
package com.qualatec.imkit.model.drive

data class SavePathUiState(
    val data: SavePathListData? = null,
    val code: Int = 0,
    val msg: String = "",
    val isLoading: Boolean = false
)
