package logging

import com.qualatec.baselib.common.log.Logger

/** Writes one line to the app's own log (Logger), at info level. */
fun appLog(message: String) {
    Logger.get().i(message)
}
