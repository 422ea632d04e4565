/*
 * Subclass of RelationRepository passing userId and imToken to its constructor unchanged.
 */
package app.request

import com.qualatec.base.status.foundation.respository.impl.base.RelationRepository

class RegisterRequest(
    userId: String,
    imToken: String,
) : RelationRepository(userId, imToken)
