/*
 * Wraps a read-only list of SavePathData entries, which may be empty.
 */
package com.qualatec.imkit.model.drive

data class SavePathListData(
    val dataList: List<SavePathData>
)
