/*
 * Holds ten integer setting slots, with presentMask recording which slots have been assigned.
 * Callers fill it through setValue or mergeFrom, then read it through getters that fall back to a
 * default when a slot's bit is clear.
 */
package app.transport

class Settings2() {
    /** Bit set of the settings that have a value. */
    var presentMask = 0
    /**
     * Unset slots keep 0, so getSetting cannot tell an unset slot from an explicit zero.
     */
    val values = IntArray(Settings2.SETTING_CNT)

  fun getSetting(setting: Int): Int {
    return values[setting]
  }

  fun getHeaderTableSize(): Int {
    // Returns -1 when unset, so callers can tell absence apart from a real size.
    return if ((presentMask and (1 shl Settings2.SETTING_HEADER_TABLE_SIZE)) != 0) {
        values[Settings2.SETTING_HEADER_TABLE_SIZE]
    } else {
        -1
    }
  }

  fun getInitialWindowSize(): Int {
    return if ((presentMask and (1 shl Settings2.SETTING_INITIAL_WINDOW_SIZE)) != 0) {
        values[Settings2.SETTING_INITIAL_WINDOW_SIZE]
    } else {
        65535
    }
  }

  fun getMaxConcurrentStreams(): Int {
    return if ((presentMask and (1 shl Settings2.SETTING_MAX_CONCURRENT_STREAMS)) != 0) {
        values[Settings2.SETTING_MAX_CONCURRENT_STREAMS]
    } else {
        Integer.MAX_VALUE
    }
  }

  fun getMaxFrameSize(defaultValue: Int): Int {
    return if ((presentMask and (1 shl Settings2.SETTING_MAX_FRAME_SIZE)) != 0) {
        values[Settings2.SETTING_MAX_FRAME_SIZE]
    } else {
        defaultValue
    }
  }

  fun isSet(setting: Int): Boolean {
    return (1 shl setting) and presentMask != 0
  }

  fun mergeFrom(other: Settings2) {
    // Only the slots that are set in other overwrite ours, and our remaining slots keep their
    // values.
    for (i in 0 until Settings2.SETTING_CNT) {
        if (other.isSet(i)) {
            setValue(i, other.getSetting(i))
        }
    }
  }

  fun setValue(setting: Int, value: Int): Settings2 {
    // Indices outside 0..9 are ignored without error; slot 7, for example, sets mask bit 128, and
    // the method returns this for chaining.
    if (setting in values.indices) {
        presentMask = presentMask or (1 shl setting)
        values[setting] = value
    }
    return this
  }

  fun count(): Int {
    return presentMask.countOneBits()
  }
    companion object {
        const val SETTING_HEADER_TABLE_SIZE = 1

        const val SETTING_MAX_CONCURRENT_STREAMS = 4

        const val SETTING_MAX_FRAME_SIZE = 5

        /** Window size for incoming streams; 65535 when not set. */
        const val SETTING_INITIAL_WINDOW_SIZE = 7

        /** Number of setting slots. */
        const val SETTING_CNT = 10
    }
}
