/*
 * Keeps one repository for the current user ID and token. The creator builds it lazily, and it is
 * dropped when updateUser receives a different ID or token. Every method locks on the holder, so
 * two instances are never built at once. Calling get before updateUser builds the repository with
 * an empty ID and token.
 */
package app.user.holder

import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.respository.BaseResRepository

/**
 * 用户作用域的数据持有者
 */
abstract class UserScopedHolder<T : BaseResRepository<*>>(
    val resType: Long,
    private val tableName: ResTableName,
    private val creator: (
        resType: Long,
        rongUserId: String,
        userToken: String
    ) -> T
) {

    private var instance: T? = null
    private var userId: String = ""
    private var imToken: String = ""

    /**
     * 获取资源库实例
     */
    fun get(): T {
        synchronized(this) {
            if (instance == null) {
                instance = creator(resType, userId, imToken)
            }
            return instance!!
        }
    }

    /**
     * 获取用户ID，未设置时返回 null
     */
    fun getUserId(): String? {
        synchronized(this) {
            // An empty ID means no user has been set, and it is reported as null.
            return if (userId == "") null else userId
        }
    }

    /**
     * 更新用户信息
     */
    fun updateUser(userId: String, imToken: String) {
        synchronized(this) {
            if (this.userId != userId || this.imToken != imToken) {
                this.userId = userId
                this.imToken = imToken
                // Clearing the instance forces a rebuild with the new credentials. If the ID and
                // token are unchanged, the instance is kept.
                instance = null
            }
            ensureInstance()
        }
    }

    fun ensureInstance() {
        synchronized(this) {
            if (instance == null) {
                instance = creator(resType, userId, imToken)
            }
        }
    }
}
