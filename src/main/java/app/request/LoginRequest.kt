/*
 * Subclass of MapRepository passing userId and imToken to its constructor unchanged.
 */
package app.request

import com.qualatec.base.status.foundation.respository.impl.base.MapRepository

class LoginRequest(
    userId: String,
    imToken: String,
) : MapRepository(userId, imToken)
