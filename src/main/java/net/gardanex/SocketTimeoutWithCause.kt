/*
 * A SocketTimeoutException that also carries an optional underlying cause.
 */
package net.gardanex

import java.net.SocketTimeoutException

class SocketTimeoutWithCause(message:String,override val cause: Throwable?=null):SocketTimeoutException(message)
