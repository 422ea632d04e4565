/*
 * Shows a list row that stands in for contacts when access is missing. Tapping the row's access
 * text runs the callback passed in by the creator, which is expected to request the permission.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.qualatec.contact.kit.R
import com.qualatec.widget.base.BaseViewHolder
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo

class WithoutPermissionHolder(context: Context, parent: ViewGroup, private val requestPermissionAction: () -> Unit) :
    BaseViewHolder<BaseSelectContactInfo>(context, R.layout.beem_contact_kit_layout_contacts_permission_access, parent) {

    /**
     * The bean and payloads are ignored, because the row looks the same whatever it is bound with.
     * The listener is set again on each bind, which replaces the previous one.
     */
    override fun bindData(position: Int, bean: BaseSelectContactInfo?, payloads: List<Any>?) {
        itemView.findViewById<TextView>(R.id.access).setOnClickListener {
            requestPermissionAction.invoke()
        }
    }
}
