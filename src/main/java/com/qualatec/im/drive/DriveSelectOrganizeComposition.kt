/*
 * Holds optional callbacks for closing the screen and handing back a chosen drive save path.
 */
package com.qualatec.im.drive

import com.qualatec.imkit.model.drive.SavePathData

data class DriveSelectOrganizeComposition(
    val finishActivity:(()->Unit)? = null,
    val selectDrivePath:((SavePathData)->Unit)? = null
)
