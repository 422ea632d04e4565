/*
 * Forwards an edit-role choice from the document role dialog to the message list as a
 * MessageOperationEvent with operation value 3, then closes the dialog. Every captured value is
 * set once, by DocsFileMessageProvider.showAuthDialog, and passed on as it is. invoke casts the
 * provider's adapter to MessageListAdapter to reach its item event listener, so bindViewHolder
 * must have stored that adapter before the click.
 */
package app.chat.provider;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import app.message.event.MessageOperationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class RoleEditAction implements Function3<DialogFragment, Boolean, Object, Unit> {
    public final View view;
    public final DocsFileMessageProvider provider;
    public final ViewHolder holder;
    public final boolean isVisible;
    public final String messageId;
    public final String authOid;
    public final int targetType;
    public final String targetId;
    public final String docOid;
    public final String userId;

    public RoleEditAction(DocsFileMessageProvider provider, View view, ViewHolder holder, boolean isVisible, String messageId, String authOid, int targetType, String targetId, String docOid, String userId) {
        super();
        this.provider = provider;
        this.view = view;
        this.holder = holder;
        this.isVisible = isVisible;
        this.messageId = messageId;
        this.authOid = authOid;
        this.targetType = targetType;
        this.targetId = targetId;
        this.docOid = docOid;
        this.userId = userId;
    }

    /**
     * The value 3 is the same role number showAuthDialog uses to preselect this item, so the event
     * carries the chosen role. The dialog is dismissed only after the event has been sent.
     */
    @Override
    public Unit invoke(DialogFragment dialogFragment, Boolean aBoolean, Object o) {
        ((MessageListAdapter)DocsFileMessageProvider.getAdapter(provider)).getItemProviderEventListener().onViewEvent(view, new MessageOperationEvent(holder.getContext(), isVisible, messageId, 3, authOid, targetType, targetId, docOid, userId));
        dialogFragment.dismiss();
        return null;
    }
}
