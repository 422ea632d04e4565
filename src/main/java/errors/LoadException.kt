package errors

/** Why a meeting video tile could not be loaded (BaseVideoLoader throws and catches it). */
class LoadException(val code: Companion.ErrorCode, message: String) : Exception("$code: $message") {
    companion object {
        enum class ErrorCode { DeviceNotOpen, StreamNotExist }
    }
}
