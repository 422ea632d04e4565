/*
 * Binds a row for an address-book contact who is not on the server, showing the name and local
 * phone number, and turns the invite tap into an SMS. A tap logs an analytics event, then asks
 * UserInfoManagerImpl for an invite link for the current user and the contact's source. It then
 * opens an SMS composer to that number with the returned text. The provider's default invite
 * content is used instead when that text is empty or the request fails.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.cache.UserInfoManagerImpl
import app.contact.ui.ContactManagerServiceImpl
import app.hook.SafeInvoker
import app.util5.AppContext
import util.ToastUtils
import com.qualatec.contact.kit.R
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.interf.IInviteLinkCallback
import com.qualatec.protocol.userinfo.responose.InviteLinkResponse
import com.qualatec.widget.base.BaseViewHolder
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo
import com.qualatec.widget.selectcontact.model.UnInServerContactInfo

class UnInServerContactHolder : BaseViewHolder<BaseSelectContactInfo> {
    private var inviteView: TextView? = null
    private val inviteTag = "invite_fun"
    /**
     * Set in onLoading and cleared in onSuccess and onError; taps are ignored while it is true. It
     * belongs to the holder, so it carries over when the holder is rebound.
     */
    private var isInviting = false

    constructor(context: Context, parent: ViewGroup) : super(
        context,
        R.layout.beem_contact_kit_layout_contacts_un_in_server_contact_item,
        parent
    )

    override fun bindData(position: Int, item: BaseSelectContactInfo?, payloads: List<Any?>?) {
        // Looked up on every bind; for an UnInServerContactInfo item the previous click listener
        // is replaced.
        inviteView = itemView.findViewById(R.id.invite)

        if (item is UnInServerContactInfo) {
            itemView.findViewById<TextView>(R.id.name).text = item.userName
            itemView.findViewById<TextView>(R.id.photo_num).text = item.localPhoneNumber

            if (inviteView != null) {
                inviteView!!.setOnClickListener { v: View? ->
                    if (item.localPhoneNumber == null) {
                        return@setOnClickListener
                    }
                    if (isInviting) return@setOnClickListener

                    // Tracking runs before the request, so a tap is logged even if the link
                    // request fails.
                    trackInvite(item)
                    // Read at tap time; it must be non-null whenever the fallback is used, since
                    // it is dereferenced with !!.
                    val systemShareDefaultContent = ContactManagerServiceImpl.getInstance().sdkConfig.uiProvider.inviteContent
                    UserInfoManagerImpl.getInstance().requestInviteLink(
                        UserInfoProvider.getInstance().currentUserId,
                        item.fromSource, object : IInviteLinkCallback {
                            override fun onLoading() {
                                isInviting = true
                            }

                            override fun onSuccess(response: InviteLinkResponse) {
                                isInviting = false
                                // The three fields are joined with no separator. A null field
                                // counts as empty, so the fallback content applies when all
                                // three are null or empty.
                                var sms = "${response.arTemplates.orEmpty()}${response.enTemplates.orEmpty()}${response.shortUrl.orEmpty()}"
                                // For example, arTemplates "A", enTemplates null and shortUrl "u"
                                // give "Au".
                                if (sms.isEmpty()) {
                                    sms = systemShareDefaultContent!!
                                }

                                sendSms(sms, item.localPhoneNumber!!)

                            }

                            override fun onError(errorCode: Int, msg: String) {
                                isInviting = false
                                sendSms(systemShareDefaultContent!!, item.localPhoneNumber!!)
                            }

                        })
                }
            }
        }
    }

    /**
     * The number is appended to the smsto: URI as given, and the text travels in the sms_body
     * extra for the composer.
     */
    private fun sendSms(sms: String, PhoneNumber: String) {
        val intent = Intent(
            Intent.ACTION_SENDTO, Uri.parse(
                "smsto:"
                        + PhoneNumber
            )
        )
        intent.putExtra("sms_body", sms)
        // A toast is shown both when no activity can handle the intent and when starting it
        // throws.
        if (intent.resolveActivity(AppContext.getInstance().application.packageManager) != null) {
            try {
                SafeInvoker.safeStartActivity(itemView.context, intent)
            } catch (e: Exception) {
                ToastUtils.show(AppContext.getInstance().application.getString(R.string.beem_contact_kit_has_no_sms))
            }
        } else {
            ToastUtils.show(AppContext.getInstance().application.getString(R.string.beem_contact_kit_has_no_sms))
        }
    }

    private fun trackInvite(contact: UnInServerContactInfo) {
        val properties = ArrayMap<String, Any?>()
        properties["from_page"] = contact.fromSource
        properties["address_book_cnt"] = contact.addressBookCntUnInServer
        properties["invite_count"] = contact.contactType2
        properties["mobile"] = contact.localPhoneNumber
        // The current time in milliseconds serves as the id, so two events logged in the same
        // millisecond share it.
        properties["invite_id"] = System.currentTimeMillis().toString()
        AnalyticsTracker.getInstance().tracker.track("InviteNewContacts", properties)
    }
}
