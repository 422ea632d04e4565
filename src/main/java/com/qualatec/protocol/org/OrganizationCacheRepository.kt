/*
 * Keeps an in-memory map of organization statuses keyed by orgId and tells registered listeners
 * when it changes. loadOrganizations first fills the map from the group manager's current
 * statuses. It then registers an adapter bound to the current user id. That adapter's insert,
 * change and remove callbacks update the map entry by entry and notify every listener once per
 * batch. onLogout empties both the map and the listener list, so callers must add their listeners
 * again after the next login.
 */
package com.qualatec.protocol.org

import app.organization.OrganizationStatusAdapter
import app.util.Logger2
import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus
import imservice.ImManagerProvider
import io.rong.imlib.RongCoreClient

object OrganizationCacheRepository {

    /**
     * Keyed by orgId, so a later status with the same orgId replaces the earlier one; inserts and
     * changes are handled the same way.
     */
    val organizations = mutableMapOf<String, OrganizationStatus>()

    private val listeners: MutableList<ChangeListener> = mutableListOf()

    interface ChangeListener {
        fun onOrganizationChanged()
    }

    fun removeListener(listener: ChangeListener) {
        listeners.remove(listener)
    }

    fun addListener(listener: ChangeListener) {
        listeners.add(listener)
    }

    fun loadOrganizations() {
        // When getValue() yields null the initial fill is skipped, and the map is then filled only
        // by later adapter callbacks.
        ImManagerProvider.getGroupManager().fetchStatuses().getValue()
                ?.forEach {
                    organizations[it.orgId] = it
                }

        ImManagerProvider.getGroupManager().registerListener(
                RongCoreClient.getInstance().currentUserId,
                object : OrganizationStatusAdapter() {

                    override fun onDataInserted(dataSet: List<OrganizationStatus>) {
                        dataSet.forEach {
                            Logger2.verbose("OrganizationCacheRepository", "onDataSetAdded." + it.orgId + ", " + it.orgName)
                            organizations[it.orgId] = it
                        }
                        notifyListeners()
                    }

                    override fun onDataChanged2(dataSet: List<OrganizationStatus>) {
                        dataSet.forEach {
                            Logger2.verbose("OrganizationCacheRepository", "onDataSetChanged." + it.orgId + ", " + it.orgName)
                            organizations[it.orgId] = it
                        }
                        notifyListeners()
                    }

                    override fun onDataRemoved(dataSet: List<OrganizationStatus>) {
                        dataSet.forEach {
                            Logger2.verbose("OrganizationCacheRepository", "onDataSetRemoved." + it.orgId + ", " + it.orgName)
                            organizations.remove(it.orgId)
                        }
                        notifyListeners()
                    }
                }
        )
    }

    private fun notifyListeners() {
        listeners.forEach {
            it.onOrganizationChanged()
        }
    }

    fun onLogout() {
        Logger2.verbose("OrganizationCacheRepository", "onLogout().")
        organizations.clear()
        listeners.clear()
    }
}
