package intent

import android.net.Uri

/**
 * The recorder stopped with this file and duration.
 */
data class StopRecordIntent(val audioFile: Uri?, val duration: Long, val isCanceled: Boolean) : ExtensionAction
