/*
 * Holds nullable orgId and orgName plus a mutable isSavePath flag, false by default, which counts
 * in equality.
 */
package com.qualatec.imkit.model.drive

data class SavePathData(val orgId: String?, val orgName: String?, var isSavePath: Boolean = false)
