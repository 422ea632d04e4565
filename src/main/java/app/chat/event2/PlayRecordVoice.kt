package app.chat.event2

import android.net.Uri

/**控制语音播放*/
data class PlayRecordVoice(val audioFile: Uri, val duration: Long) : EditorEvent
