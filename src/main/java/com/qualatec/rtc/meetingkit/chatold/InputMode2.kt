package com.qualatec.rtc.meetingkit.chatold

/** What the meeting chat's input area shows: nothing, the keyboard for text, or the emoji panel. */
enum class InputMode2 { NoInput, TextInput, EmoticonMode }
