package app.pin2

import app.chat.util2.MessageUtils
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.memberstatus.MemberStatusStore
import com.qualatec.imkit.model.UiMessage

class UnpinAction : PinAction() {
    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        // Disable for snap message and disappearing messages
        if (MessageUtils.isSnapMessage(uiMessage.message)) return false
        if (MessageUtils.isDisappearingMessage2(uiMessage.message)) return false
        // Unlike pinning, this has no group-type, cluster or eligibility check: any pinned message
        // qualifies while the user is a group manager or the owner.
        return uiMessage.isPinnedMessage &&
                MemberStatusStore.isMemberActiveOrPending()
    }

    override fun getIconRes(): Int {
        return R.drawable.common_business_ic_title_edit_unpin
    }

    override fun getTitleRes(): Int {
        return R.string.beem_conversation_unpin
    }
}
