/*
 * Exposes DriveSelectOrganizeComposition to composables; without a provider, readers get an
 * instance whose callbacks are null.
 */
package com.qualatec.im.drive

import android.annotation.SuppressLint
import androidx.compose.runtime.compositionLocalOf

@SuppressLint("ComposeCompositionLocalUsage")
val LocalDriveSelectOrganize = compositionLocalOf{ DriveSelectOrganizeComposition() }
