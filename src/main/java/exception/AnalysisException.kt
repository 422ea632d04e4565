package exception

/**
 * A failure of the log analyzer, carrying the analyzer's error code (10000-10006) that is
 * reported to the caller together with the message.
 */
class AnalysisException : Exception {
    val code: Int
    val msg: String?

    constructor(code: Int, msg: String?) : super(msg) {
        this.code = code
        this.msg = msg
    }

    constructor(code: Int, cause: Throwable) : super(cause.message, cause) {
        this.code = code
        this.msg = cause.message
    }
}
