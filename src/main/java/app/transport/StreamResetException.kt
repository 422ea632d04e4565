package app.transport

import java.io.IOException

/**
 * Thrown when a stream was reset, carrying the reset's error code.
 */
class StreamResetException(
    @JvmField val errorCode: ErrorCode2,
) : IOException("stream was reset: $errorCode")
