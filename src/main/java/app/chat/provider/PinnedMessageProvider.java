/*
 * Renders pin notices as a chat row and as a conversation-list summary, naming the operator and
 * the kind of message pinned. The pinned message's object name is mapped to a string resource
 * through MessageType. The operator name comes from the user-info manager, with the nickname in
 * the notice data as fallback. Binding tags the row's view with its UiMessage and checks that tag
 * in the asynchronous callbacks, so a reused row is not overwritten by a late result.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.PinnedNtfMessage;

import clientholder.ServiceRegistry;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * Shows which user pinned a message and what kind of message was pinned.
 */
public class PinnedMessageProvider
    extends BaseNoticeProvider<PinnedNtfMessage>
{

    @Override
    public boolean isNoticeContent( MessageContent message )
    {
        return message != null && message instanceof PinnedNtfMessage;
    }

    @Override
    public ViewHolder createViewHolder( android.view.ViewGroup parent, int viewType )
    {
        android.view.View view = android.view.LayoutInflater.from( parent.getContext() )
                .inflate( com.qualatec.im.conversation.R.layout.rc_item_group_information_notification_message, parent, false );
        return new ViewHolder( parent.getContext(), view );
    }

    @Override
    public void bindNotice( ViewHolder holder, PinnedNtfMessage content, UiMessage message, int position,
                                BaseAdapter<UiMessage> adapter )
    {
        // A notice without data still binds, with an empty object name and, if the lookup gives
        // nothing, an empty operator name.
        final PinnedNtfMessage.DataBean bean = content.getData();
        final String objectName = bean == null ? "" : bean.getObjectName();
        // The string resource is chosen once before the lookup so both callbacks reuse it.
        final int stringRes = getPinnedStringRes( objectName );
        // The tag records which message this holder currently shows; the callbacks compare against
        // it by identity.
        holder.itemView.setTag( com.qualatec.im.conversation.R.id.rc_msg, message );

        // Callbacks are requested on the main thread because they write to the row's text view.
        ServiceRegistry.INSTANCE
                .getUserInfoManager()
                .getUserInfo( content.getOperatorUserId(),
                        new com.qualatec.protocol.userinfo.callback.AbstractDataCallBack<com.qualatec.im.db.model.User>() {

                            @Override
                            public void onError()
                            {
                                // If the holder was rebound to another message before the lookup
                                // finished, this result is dropped.
                                if ( holder.itemView.getTag( com.qualatec.im.conversation.R.id.rc_msg ) != message )
                                {
                                    return;
                                }
                                // On failure no user is passed, so the name is the nickname from
                                // the data, or empty without data.
                                final String operatorName = getOperatorDisplayName( null, bean );
                                // Each chosen string takes one argument, the operator name.
                                final String messageText = holder.getContext().getString( stringRes, operatorName );
                                holder.setText3( com.qualatec.im.conversation.R.id.rc_msg, messageText );
                            }

                            @Override
                            public void onSuccess( com.qualatec.im.db.model.User user, com.qualatec.protocol.userinfo.interf.IContactDataCallBack.DataFrom dataFrom )
                            {
                                if ( holder.itemView.getTag( com.qualatec.im.conversation.R.id.rc_msg ) != message )
                                {
                                    return;
                                }
                                // Here the delivered user's display name is preferred over the
                                // nickname in the data.
                                final String operatorName = getOperatorDisplayName( user, bean );
                                final String messageText = holder.getContext().getString( stringRes, operatorName );
                                holder.setText3( com.qualatec.im.conversation.R.id.rc_msg, messageText );
                            }
                        },
                        com.qualatec.protocol.userinfo.interf.IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN );
    }

    @Override
    public Spannable buildSummary( Context context, PinnedNtfMessage content, Conversation.ConversationType conversationType, String sendUid, String messageUid )
    {
        // Silent notices give an empty summary, with no lookup and no fallback text.
        if ( content.getSilence() )
        {
            return new SpannableString( "" );
        }

        // When the built text is empty, the generic pinned-message string is used instead.
        final String summary = buildPinnedText( context, content );
        if ( !android.text.TextUtils.isEmpty( summary ) )
        {
            return new SpannableString( summary );
        }

        return new SpannableString( context.getString( com.qualatec.im.conversation.R.string.beem_conversation_pinned_message ) );
    }

    /**
     * Builds the same sentence as a bound row, but looks the operator up directly without a
     * callback; a null result falls back to the nickname.
     */
    public final String buildPinnedText( Context context, @androidx.annotation.NonNull PinnedNtfMessage content )
    {
        // Null content gives an empty string, which buildSummary turns into the generic string.
        if ( content == null )
        {
            return "";
        }

        final PinnedNtfMessage.DataBean data = content.getData();
        final String objectName = data == null ? "" : data.getObjectName();
        return context.getString( getPinnedStringRes( objectName ), getOperatorDisplayName( ServiceRegistry.INSTANCE
                .getUserInfoManager().getUserInfo( content.getOperatorUserId(), null ), data ) );
    }

    public final String getOperatorDisplayName( com.qualatec.im.db.model.User operatorUser, PinnedNtfMessage.DataBean data )
    {
        // A non-null user gives its display name; with a null user, non-null data gives its
        // nickname and null data gives "".
        return operatorUser != null ? operatorUser.getDisplayName() : data == null ? "" : data.getOperatorNickname();
    }

    @androidx.annotation.StringRes
    public final int getPinnedStringRes( String objectName )
    {
        // Unknown object names that typeOf maps to null get the generic "pinned a message" string.
        final com.qualatec.protocol.im.message.MessageType type =
                com.qualatec.protocol.im.message.MessageType.typeOf( objectName );
        if ( type == null )
        {
            return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_message;
        }

        // Each listed type has its own string; IMAGE_TEXT shares the photo string, HQ_VOICE shares
        // the voice string, and every other type gets the generic one.
        switch ( type )
        {
            case POLL:
                return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_poll;
            case MEETING_INVIT:
                return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_meeting_invitation;
            case IMAGE:
            case IMAGE_TEXT:
                return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_photo;
            case SIGHT:
                return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_video;
            case FILE:
                return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_file;
            case VOICE:
            case HQ_VOICE:
                return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_voice_message;
            case GIF:
                return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_gif;
            case STICKER:
                return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_sticker;
            case LBS:
                return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_location;
            default:
                return com.qualatec.im.conversation.R.string.beem_conversation_pinned_a_message;
        }
    }
}
