/*
 * Holds optional callbacks for closing the settings screen and starting a selection.
 */
package com.qualatec.im.drive

data class DriveSettingsComposition(
    val finishActivity:(()->Unit)? = null,
    val toSelectClick:(()->Unit)? = null,
)
