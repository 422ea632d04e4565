/*
 * Base class for per-table resource models that are bound to one user. It lazily resolves that
 * user's database through Koin and exposes it to subclasses, which implement the actual queries.
 */
package com.qualatec.base.status.foundation.model

import com.qualatec.base.status.db.AppDatabase
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.BaseRes
import app.koin2.KoinOwner
import app.koin2.ScopedKoinOwner
import logging.Logger2
import org.koin.core.annotation.KoinInternalApi
import app.statussync.StatusDatabaseFactory

/**
 * 资源基础数据库操作模型.
 *
 * @param resTableEnum 资源表枚举
 * @param userId 当前用户
 */
abstract class ResourceModel<R : BaseRes>(
	internal val resTableEnum: ResTableName,
	internal val userId: String
) : KoinOwner, Logger2 {

	internal val modelName = "BaseResourceModel"

	/**
	 * 优先使用自身作用域，否则使用根作用域获取数据库工厂
	 */
	@OptIn(KoinInternalApi::class)
	internal val database: AppDatabase? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		val owner: KoinOwner = this
		val scope = if (owner is ScopedKoinOwner) owner.scope else owner.getKoin().scopeRegistry.rootScope
		scope.get<StatusDatabaseFactory>(StatusDatabaseFactory::class, null, null).getDatabase(userId).database
	}

    /**
     * A version repository for the same userId, built only on first access.
     */
    internal val store by lazy { ResVersionRepository(userId) }

	/**
	 * 值根据key的查询
	 */
	abstract fun queryByKey(
		resType: Long,
		oId: String,
		resId: String,
		childId: String?,
		key: String?,
		statusList: StatusParams = StatusParams.STATUS_SUBSCRIBE
	): List<R>

}
