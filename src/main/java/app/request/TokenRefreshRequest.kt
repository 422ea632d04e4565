/*
 * SetRepository subclass forwarding userId and imToken, with an empty body.
 */
package app.request

import com.qualatec.base.status.foundation.respository.impl.base.SetRepository

class TokenRefreshRequest(
    userId: String,
    imToken: String
) : SetRepository(userId, imToken) {
}
