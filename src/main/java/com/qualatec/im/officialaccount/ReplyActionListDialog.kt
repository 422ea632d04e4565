/*
 * Bottom sheet that lists the reply choices of an official-account message and sends the chosen
 * one back as a reply message. initView fills the title and list from the interactive action.
 * Picking a row hides the tip, shows the send button and binds it to that row. Tapping send checks
 * the account through the topic manager and closes the sheet at once; the async callback then
 * builds a ReplyMessage that references the original message and posts it to the same
 * official-account conversation.
 */
package com.qualatec.im.officialaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.LayoutReplyActionListDialogBinding
import com.qualatec.im.officialaccount.adapter.ReplyActionListAdapter
import com.qualatec.im.officialaccount.bean.ReplyAction
import com.qualatec.im.officialaccount.bean.toReplyActionList
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ResultListener
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.ExtraModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.broadcast2.ContactInfo
import imservice.ImManagerProvider
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.ReplyData
import io.rong.imlib.model.ReplyListInteractiveAction
import io.rong.message.ReplyMessage
import app.model.OfficialAccountItemReq
import app.util5.ClickThrottle
import util.ToastUtils

class ReplyActionListDialog(
    private val replyListInteractiveAction: ReplyListInteractiveAction?,
    private val targetId: String, private val channelId: String, private val msgSenderUserId: String,
    private val referMsg: MessageContent?, private val msgUid: String
) : BottomSheetDialogFragment() {

    /**
     * For the fragment manager, which rebuilds the sheet without the message; onCreate closes it.
     */
    constructor() : this(null, "", "", "", null, "")

    /**
     * Set in onCreateView and null before that, so every view access goes through safe calls.
     */
    var binding: LayoutReplyActionListDialogBinding? = null
        private set

    private fun initView() {
        binding?.replyTitleTv?.text = replyListInteractiveAction?.button
        binding?.replyActionRecyclerView?.apply {
            layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)
            // With no interactive action, the adapter stays null and the list is empty.
            adapter = replyListInteractiveAction?.toReplyActionList()?.let {
                // Each row tap replaces the send listener, so only the last picked row is sent.
                ReplyActionListAdapter(it) { item ->
                    binding?.replyActionTipTv?.visibility = View.GONE
                    binding?.replyActionSendTv?.visibility = View.VISIBLE
                    binding?.replyActionSendTv?.setOnClickListener {
                        onSendClick(item)
                    }
                }
            }
        }
        binding?.replyActionClose?.setOnClickListener {
            onCloseClick()
        }
    }

    // Only sends the reply when the official account is active and followed.
    private fun checkAccountStatus(
        sectionTitle: String, rowId: String, rowTitle: String,
        msgUid: String
    ) {
        // A rapid repeat tap returns here without checking or sending anything.
        if (ClickThrottle.isFastClick()) {
            return
        }
        ImManagerProvider.getTopicManager()
            .fetchBroadcastList(OfficialAccountItemReq(channelId, targetId))
            .addChangeListener(object : ResultListener<ContactInfo> {

                override fun onResult(result: FutureResult<ContactInfo>){
                    // A null value ends the callback with no toast and no message.
                    val contactInfo = result.getValue()

                    contactInfo?.let {
                        // Type 2 shows the deactivated tip and stops; the enabled check only runs
                        // for other types.
                        if (it.type == 2) {
                            ToastUtils.show(R.string.beem_official_account_tip_deactivated)
                            return
                        }
                        if (!it.isEnabled) {
                            ToastUtils.show(R.string.beem_official_account_tip_follow)
                            return
                        }
                        // Called from the async result, possibly after onSendClick has dismissed
                        // the sheet, so it reads only constructor fields and no views.
                        sendReplyMessage(sectionTitle, rowId, rowTitle, msgUid)
                    }
                }


            })
    }

    private fun sendReplyMessage(
        sectionTitle: String, rowId: String, rowTitle: String,
        msgUid: String
    ) {
        // The object name BW:ReplyList is given here and again by setObjName below.
        var replyMessageContent = ReplyMessage(ReplyData(
            sectionTitle = sectionTitle, rowId = rowId, rowTitle = rowTitle), "BW:ReplyList", msgSenderUserId)

        // The extra carries the id of the message being answered, serialized into the reply's
        // extra string.
        val extra = ExtraModel().apply {
            setReferenceMessageId(msgUid)
        }
        replyMessageContent.extra = MessageExtraUtils.serializeExtraModel(extra)
        // Quote fields point back to the original content and its sender, typed as an
        // official-account conversation.
        replyMessageContent.referenceContent = referMsg
        replyMessageContent.referConversationType = Conversation.ConversationType.OFFICIAL_ACCOUNT
        replyMessageContent.referMsgSenderId = msgSenderUserId
        replyMessageContent.setObjName("BW:ReplyList")

        // Addressed to the same target and channel the dialog was opened for.
        val message = Message.obtain(
            targetId,
            Conversation.ConversationType.OFFICIAL_ACCOUNT,
            channelId,
            replyMessageContent
        )
        IMCenter.getInstance().sendMessage(message, null, null, null)
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onSendClick(item: ReplyAction) {
        // Passes the field msgUid; the check and the send finish asynchronously.
        checkAccountStatus(item.sectionTitle, item.id, item.title, msgUid)
        // Dismissing here does not remove the listener added in checkAccountStatus.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomDialogFragment)
        // A sheet rebuilt after rotation or process death has lost its message and reply actions.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The slide animation is set on the window before the content is inflated.
        dialog?.window?.attributes?.windowAnimations = R.style.BottomDialogAnimationTranslate
        binding = LayoutReplyActionListDialogBinding.inflate(inflater)
        initView()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
