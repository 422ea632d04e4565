/*
 * Maps DataSetListener callbacks for OrganizationStatus lists onto three abstract hooks that a
 * subclass must implement. A reset goes to onDataInserted, an append to onDataChanged2, and a
 * change to onDataRemoved. Each hook receives the same list, unchanged.
 */
package app.organization

import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus
import app.state4.DataSetListener

abstract class OrganizationStatusAdapter : DataSetListener<OrganizationStatus>() {

    abstract fun onDataInserted(dataSet: List<OrganizationStatus>)

    override fun onDataReset(dataSet: List<OrganizationStatus>) {
        onDataInserted(dataSet)
    }

    override fun onDataAppended(dataSet: List<OrganizationStatus>) {
        onDataChanged2(dataSet)
    }

    abstract fun onDataChanged2(dataSet: List<OrganizationStatus>)

    override fun onDataChanged(dataSet: List<OrganizationStatus>) {
        onDataRemoved(dataSet)
    }

    abstract fun onDataRemoved(dataSet: List<OrganizationStatus>)
}
