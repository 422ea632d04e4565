package com.qualatec.contact.kit.selectcontact.adapter.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.contact.ui.ContactManagerServiceImpl
import com.qualatec.contact.kit.R
import com.qualatec.widget.base.BaseViewHolder
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo

/** The picker's row above the address-book contacts not on the app: its invite text opens the invite page. */
class HasContactWithPermissionHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<BaseSelectContactInfo>(context, R.layout.beem_contact_kit_item_select_contact_has_contact_with_permission_view, parent) {

    override fun bindData(position: Int, item: BaseSelectContactInfo?, payloads: List<Any?>?) {
        itemView.findViewById<TextView>(R.id.tv_invite_text).setOnClickListener { v ->
            ContactManagerServiceImpl.getInstance().sdkConfig.uiProvider.openNewFriends(v.context, item?.userName)
        }
    }
}
