/*
 * A ConnectException that also carries an optional underlying cause.
 */
package net.gardanex

import java.net.ConnectException

class ConnectFailureWithCause(message:String,override val cause:Throwable?=null) : ConnectException(message)
