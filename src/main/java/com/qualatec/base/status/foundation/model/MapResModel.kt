/*
 * Reads and writes key/value resource rows, addressed by type, owner id, resource id and child id,
 * through the SQLDelight queries of the per-user database that ResourceModel resolves. Each read
 * chooses between two generated queries: the plain one when STATUS_ALL is requested, and otherwise
 * the "WithStatus" variant, which receives statusList.values. Every row passes through rowMapper.
 * When no database is available, reads return an empty list or a flow of one empty list, and
 * writes do nothing.
 */
package com.qualatec.base.status.foundation.model

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.qualatec.base.init.AppCoroutineScope
import com.qualatec.base.status.db.MapResourceQueries
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.MapRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MapResModel(
	resTableEnum: ResTableName,
	userId: String
) : ResourceModel<MapRes>(resTableEnum, userId) {

	/**
	 * This is derived from the lazy database on first use. It stays null if no database was
	 * obtained, and that null is what turns every call below into an empty result or a no-op.
	 */
	private val queries: MapResourceQueries? by lazy { database?.mapResourceQueries }

	/**
	 * 将查询行转换为 [MapRes]
	 */
	internal val rowMapper: (Long, String, String, String, String, String?, String, Long, Long) -> MapRes =
		{ resType, oId, resourceId, childId, key, value, version, createtime, status ->
			MapRes(
				resType,
				oId,
				resourceId,
				childId,
				key,
				value,
				version,
				createtime,
				status,
				resTableEnum.value
			)
		}

	/**
	 * 根据 key获取
	 */
	override fun queryByKey(
		resType: Long,
		oId: String,
		resId: String,
		childId: String?,
		key: String?,
		statusList: StatusParams
	): List<MapRes> {
		// The query arguments are non-null, so a null childId or key is sent as an empty string
		// rather than skipped.
		return if (statusList == StatusParams.STATUS_ALL) {
			queries?.queryByKey(
				resType,
				oId,
				resId,
				childId ?: "",
				key ?: "",
				mapper = rowMapper
			)?.executeAsList() ?: emptyList()
		} else {
			queries?.queryByKeyWithStatus(
				resType,
				oId,
				resId,
				childId ?: "",
				key ?: "",
				status = statusList.values,
				mapper = rowMapper
			)?.executeAsList() ?: emptyList()
		}
	}

	fun save(baseRes: MapRes) {
		// childId is stored in the channelId column and createtime in updateTime. If queries is
		// null, the save is silently dropped.
		queries?.insert(
			resType = baseRes.resType,
			oId = baseRes.oId,
			resId = baseRes.resId,
			channelId = baseRes.childId,
			key = baseRes.key,
			value = baseRes.value,
			version = baseRes.version,
			updateTime = baseRes.createtime,
			status = baseRes.status
		)
	}

	fun queryByResource(
		resType: Long,
		oId: String,
		resourceId: String,
		childId: String?,
		statusList: StatusParams
	): List<MapRes> {
		// This uses the same STATUS_ALL split as queryByKey. No key is passed here, so the result
		// covers every key under the given child id.
		return if (statusList == StatusParams.STATUS_ALL) {
			queries?.queryByChildId(
				resType,
				oId,
				resourceId,
				childId ?: "",
				mapper = rowMapper
			)?.executeAsList() ?: emptyList()
		} else {
			queries?.queryByChildIdWithStatus(
				resType,
				oId,
				resourceId,
				childId ?: "",
				status = statusList.values,
				mapper = rowMapper
			)?.executeAsList() ?: emptyList()
		}
	}

	fun queryByOid(
		resType: Long,
		oId: String,
		statusList: StatusParams
	): List<MapRes> {
		return if (statusList == StatusParams.STATUS_ALL) {
			queries?.queryByOid(
				resType,
				oId,
				mapper = rowMapper
			)?.executeAsList() ?: emptyList()
		} else {
			queries?.queryByOidWithStatus(
				resType,
				oId,
				status = statusList.values,
				mapper = rowMapper
			)?.executeAsList() ?: emptyList()
		}
	}

	fun queryByResId(
		resType: Long,
		oId: String,
		resId: String,
		statusList: StatusParams
	): List<MapRes> {
		return if (statusList == StatusParams.STATUS_ALL) {
			queries?.queryByResourceId(
				resType,
				oId,
				resId,
				mapper = rowMapper
			)?.executeAsList() ?: emptyList()
		} else {
			queries?.queryByResIdWithStatus(
				resType,
				oId,
				resId,
				status = statusList.values,
				mapper = rowMapper
			)?.executeAsList() ?: emptyList()
		}
	}

	fun observeByResId(
		resType: Long,
		oId: String,
		resId: String,
		statusList: StatusParams
	): Flow<List<MapRes>> {
		return if (statusList == StatusParams.STATUS_ALL) {
			// asFlow re-runs the query each time SQLDelight reports a change to its tables, and
			// mapToList emits each new list. Each call builds its context afresh through
			// AppCoroutineScope.createScope().
			queries?.queryByResourceId(
				resType,
				oId,
				resId,
				mapper = rowMapper
			)?.asFlow()?.mapToList(AppCoroutineScope.createScope())
				?: flowOf(emptyList())
		} else {
			queries?.queryByResIdWithStatus(
				resType,
				oId,
				resId,
				status = statusList.values,
				mapper = rowMapper
			)?.asFlow()?.mapToList(AppCoroutineScope.createScope())
				?: flowOf(emptyList())
		}
	}

	fun queryByType(
		resType: Long,
		statusList: StatusParams
	): List<MapRes> {
		return if (statusList == StatusParams.STATUS_ALL) {
			queries?.queryByResourceType(
				resType,
				mapper = rowMapper
			)?.executeAsList() ?: emptyList()
		} else {
			queries?.queryByResTypeWithStatus(
				resType,
				status = statusList.values,
				mapper = rowMapper
			)?.executeAsList() ?: emptyList()
		}
	}

	fun observeByType(
		resType: Long,
		statusList: StatusParams
	): Flow<List<MapRes>> {
		return if (statusList == StatusParams.STATUS_ALL) {
			queries?.queryByResourceType(
				resType,
				mapper = rowMapper
			)?.asFlow()?.mapToList(AppCoroutineScope.createScope())
				?: flowOf(emptyList())
		} else {
			queries?.queryByResTypeWithStatus(
				resType,
				status = statusList.values,
				mapper = rowMapper
			)?.asFlow()?.mapToList(AppCoroutineScope.createScope())
				?: flowOf(emptyList())
		}
	}

	fun delete(status: Long, resType: Long, oId: String, resId: String, childId: String?) {
		// A null childId skips the update entirely, because updateStatus needs a concrete
		// channelId.
		if (childId == null) return
		// Nothing is removed from the table. The given status is written onto the matching rows,
		// and later reads with a status filter decide whether those rows still appear.
		queries?.updateStatus(
			status = status,
			resType = resType,
			oId = oId,
			resId = resId,
			channelId = childId
		)
	}
}
