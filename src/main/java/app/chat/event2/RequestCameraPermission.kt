package app.chat.event2

/** The camera button was tapped without camera and microphone granted: the input bar asks for them. */
object RequestCameraPermission : EditorEvent
