/*
 * Binds a section title row with the bean's user name as its text; a null bean or name sets null
 * text, which a TextView shows as empty.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.qualatec.contact.kit.R
import com.qualatec.widget.base.BaseViewHolder
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo

class TitleHolder(
    context: Context,
    parent: ViewGroup,
) : BaseViewHolder<BaseSelectContactInfo>(
    context,
    R.layout.beem_contact_kit_item_select_contact_title_view, parent
) {

    override fun bindData(position: Int, bean: BaseSelectContactInfo?, payloads: MutableList<Any>?) {

        itemView.findViewById<TextView>(R.id.tv_content).text = bean?.userName

    }
}
