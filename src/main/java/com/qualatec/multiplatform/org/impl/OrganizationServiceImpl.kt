/*
 * Forwards organization status fetches and listener registrations to an OrganizationManager, and
 * replaces that manager whenever the user changes. The object registers itself as a user-change
 * listener when it is first initialised.
 */
package com.qualatec.multiplatform.org.impl

import app.organization.OrganizationStatusAdapter
import app.organization.OrganizationStatusSource
import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus
import com.qualatec.multiplatform.support.future.ObservableFuture
import im.session.UserChangeListener
import logging.Logger2
import status.sdk.AlriTix

object OrganizationServiceImpl : OrganizationStatusSource, Logger2, UserChangeListener {
    /**
     * Replaced on each user change, so registrations made before a change stay with the old,
     * destroyed manager.
     */
    private var delegate = OrganizationManager()

    init {
        AlriTix.addSyncListener(this)
    }

    override fun fetchStatuses(): ObservableFuture<List<OrganizationStatus>> {
        return delegate.fetchStatuses()
    }

    override fun registerListener(tag: String, listener: OrganizationStatusAdapter) {
        delegate.registerListener(tag, listener)
    }

    override fun onUserChanged(userId: String, imToken: String) {
        // The lock serializes user changes so that each destroy-replace-start sequence finishes
        // before the next one begins.
        synchronized(this) {
            delegate.destroy()
            delegate = OrganizationManager()
            // An empty userId leaves the new manager unstarted.
            if (userId.isNotEmpty() && !delegate.isStarted())
                delegate.start()
        }
    }

}
