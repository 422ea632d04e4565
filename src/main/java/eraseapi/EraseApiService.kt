package eraseapi

import com.qualatec.baselib.net.resultBean.Result
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Asks the server whether this device has been ordered to wipe its local data (remote erase).
 * {path} is the domain version, as in the other services.
 */
interface EraseApiService {
    @GET("/user/{path}/device/erase/status")
    suspend fun checkEraseStatus(@Path("path") domainVersion: String): Result<EraseStatus>
}

/**
 * The server's answer for this device.
 */
class EraseStatus(
    val erase: Boolean? = false,
) {
    fun shouldErase(): Boolean = erase == true
}
