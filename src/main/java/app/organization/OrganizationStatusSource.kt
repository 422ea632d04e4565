/*
 * Contract for registering an OrganizationStatusAdapter under a tag and fetching statuses,
 * returned as an ObservableFuture.
 */
package app.organization

import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus
import com.qualatec.multiplatform.support.future.ObservableFuture

interface OrganizationStatusSource {

    fun registerListener(tag: String, listener: OrganizationStatusAdapter)

    fun fetchStatuses(): ObservableFuture<List<OrganizationStatus>>
}
