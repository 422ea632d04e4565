/*
 * Gathers the ten holders listed below into one map keyed by their resType. It also offers a
 * second view that keeps only the four base holders and resolves each one through get().
 */
package com.qualatec.base.status.foundation.respository

import app.user.holder.UserScopedHolder

object RepositoryRegistry {
    /**
     * Each entry's key is the holder's own resType, so no two holders may share a resType, because
     * a repeated key would silently replace the earlier holder; mutableMapOf keeps insertion
     * order.
     */
    val repositories = mutableMapOf<Long, UserScopedHolder<*>>().apply {
        ObjectRepositoryV3.let { put(it.resType, it) }
        ObjectRepository.let { put(it.resType, it) }
        SetRepository.let { put(it.resType, it) }
        MapRepository.let { put(it.resType, it) }
        ObjectRepositoryV4.let { put(it.resType, it) }
        ObjectRepositoryV2.let { put(it.resType, it) }
        ObjectBaseRepository.let { put(it.resType, it) }
        SetBaseRepository.let { put(it.resType, it) }
        MapBaseRepository.let { put(it.resType, it) }
        RelationBaseRepository.let { put(it.resType, it) }
    }

    // Only the base holders, each resolved to its current repository instance.
    fun getFilteredRepositories(): Map<Long, BaseResRepository<*>?> = repositories
        .filter { (_, repository) ->
            repository is ObjectBaseRepository ||
            repository is SetBaseRepository ||
            repository is MapBaseRepository ||
            repository is RelationBaseRepository
        }
        .mapValues { (_, repository) -> repository.get() }
}
