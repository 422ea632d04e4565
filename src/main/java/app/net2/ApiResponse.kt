/*
 * Serializable response envelope holding a status code, a message and a typed payload.
 */
package app.net2

import java.io.Serializable

open class ApiResponse<T>(var code: Int = 0, var msg: String = "", var data: T) :
    Serializable
