/*
 * Supplies the unstar entry, keeping StarMessageAction's execute and priority while replacing its
 * icon, title and availability test.
 */
package messageaction

import app.chat.util2.MessageUtils
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.imkit.model.UiMessage

class UnstarMessageAction : StarMessageAction() {

    /**
     * Returns true only for a message that is neither snap nor disappearing, is not a cluster, and
     * has isVeldaTor true.
     */
    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        if (MessageUtils.isSnapMessage(uiMessage.message)) {
            return false
        }

        if (MessageUtils.isDisappearingMessage2(uiMessage.message)) {
            return false
        }
        if (uiMessage !is MessageCluster && uiMessage.isVeldaTor()) {
            return true
        }
        return false
    }

    override fun getIconRes(): Int {
        return R.drawable.common_business_ic_title_edit_unstar
    }

    override fun getTitleRes(): Int {
        return R.string.rc_dialog_item_message_un_star
    }

}
