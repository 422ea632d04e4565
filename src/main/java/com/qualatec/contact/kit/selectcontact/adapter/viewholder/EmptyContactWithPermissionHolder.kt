/*
 * Shows an empty-contacts row whose invite button opens the new-friends screen for the item's user
 * name. When a live top activity exists, the UI provider first gets a chance to show a privacy
 * dialog.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.contact.ui.ContactManagerServiceImpl
import stack.ActivityStack
import app.util5.ClickThrottle
import com.qualatec.contact.kit.R
import com.qualatec.widget.base.BaseViewHolder
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo

class EmptyContactWithPermissionHolder : BaseViewHolder<BaseSelectContactInfo> {

    constructor(context: Context, parent: ViewGroup) : super(
        context,
        R.layout.beem_contact_kit_item_select_contact_empty_contact_with_permission_view,
        parent
    )

    override fun bindData(position: Int, item: BaseSelectContactInfo?, payloads: List<Any?>?) {
        itemView.findViewById<TextView>(R.id.invite_friends).setOnClickListener { v ->
            if (ClickThrottle.isFastClickWithin(1000L)) return@setOnClickListener
            val activity = ActivityStack.getInstance().topActivity
            // With no usable top activity, the privacy step is skipped and the screen opens
            // directly.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                ContactManagerServiceImpl.getInstance().sdkConfig.uiProvider.openNewFriends(v.context, item?.userName)
                return@setOnClickListener
            }

            val isNeedShowPrivacyDialog =
                ContactManagerServiceImpl.getInstance().sdkConfig.uiProvider.showPrivacyDialog(
                    activity
                ) {
                    ContactManagerServiceImpl.getInstance().sdkConfig.uiProvider.openNewFriends(v.context, item?.userName)
                }
            // When showPrivacyDialog returns true, opening is left to the lambda passed to it;
            // when it returns false, the screen opens here.
            if (!isNeedShowPrivacyDialog) {
                ContactManagerServiceImpl.getInstance().sdkConfig.uiProvider.openNewFriends(v.context, item?.userName)
            }
        }
    }

}
