/*
 * Action carrying a nullable recording Uri, a duration and a cancel flag.
 */
package intent

import android.net.Uri

data class AudioRecordStopIntent(
    val audioFile: Uri?,
    val duration: Long,
    val isCancel: Boolean
) : ExtensionAction
