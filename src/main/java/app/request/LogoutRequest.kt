/*
 * Subclass of ObjectRepository passing userId and imToken to its constructor unchanged.
 */
package app.request

import com.qualatec.base.status.foundation.respository.impl.base.ObjectRepository

class LogoutRequest(
    userId: String,
    imToken: String,
) : ObjectRepository(userId, imToken)
