package com.qualatec.base.status.foundation.bean.exception

/**
 * A sync request the server answered with an error status: its description and code.
 */
class SyncException(message: String, val code: Int) : Exception(message)
