/*
 * Renders the in-chat notice for a disappearing-message setting change carried by a
 * KickOutNtfMessage, both as a chat row and as a plain conversation-list summary. Binding asks the
 * user-info manager for the operator, and either callback then builds the text with
 * buildNoticeText. That method resolves the operator name and picks a string by message type.
 * Outside summary mode it also puts an icon in front and a tappable link at the end. Tapping the
 * link opens the disappearing-message settings screen for the row's conversation, with a 300 ms
 * repeat-click guard.
 */
package app.chat.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.KickOutNtfMessage;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.utils.TimeFormatter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.span.VerticalImageSpan;
import app.util5.ClickThrottle;
import util.ResourceUtils;
import clientholder.ServiceRegistry;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class DisappearingNoticeProvider
    extends BaseNoticeProvider<KickOutNtfMessage>
{

    @Override
    public boolean isNoticeContent( MessageContent message )
    {
        // Accepts only KickOutNtfMessage content; a null message yields false.
        return message != null && message instanceof KickOutNtfMessage;
    }

    @Override
    public ViewHolder createViewHolder( ViewGroup parent, int viewType )
    {

        // Inflating with attachToRoot false leaves adding the view to the list's own layout
        // handling.
        View view = LayoutInflater.from( parent.getContext() )
                                  .inflate( R.layout.rc_item_group_information_notification_message, parent, false );
        return new ViewHolder( parent.getContext(), view );
    }

    @Override
    public void bindNotice( ViewHolder holder, KickOutNtfMessage content, UiMessage message, int position,
                                BaseAdapter<UiMessage> adapter )
    {

        // The lookup only triggers the rebuild: neither callback passes the delivered user on, and
        // buildNoticeText does its own lookup. Callbacks are requested on the main thread because
        // they write to the row's views.
        ServiceRegistry.INSTANCE
            .getUserInfoManager()
            .getUserInfo( content.getOperatorUserId(),
                          new AbstractDataCallBack<User>() {

                              @Override
                              public void onError()
                              {
                                  // On lookup failure the text is still built, and the operator
                                  // name then depends on what the direct lookup inside
                                  // buildNoticeText returns, falling back to the nickname stored
                                  // in the message.
                                  CharSequence messageText = DisappearingNoticeProvider.this.buildNoticeText(
                                      holder.getContext(),
                                      content,
                                      message,
                                      false
                                  );
                                  ( (TextView) holder.getView( R.id.rc_msg ) ).setMovementMethod( LinkMovementMethod.getInstance() );
                                  // The movement method set just above is what lets the
                                  // ClickableSpan in the link react to taps; without it the
                                  // TextView would not pass clicks to spans.
                                  holder.setCharSequence( R.id.rc_msg, messageText );
                              }

                              @Override
                              public void onSuccess( User user, IContactDataCallBack.DataFrom dataFrom )
                              {
                                  // Same build as the error path, so a row looks the same
                                  // whichever callback fires.
                                  CharSequence messageText = DisappearingNoticeProvider.this.buildNoticeText(
                                      holder.getContext(),
                                      content,
                                      message,
                                      false
                                  );
                                  ( (TextView) holder.getView( R.id.rc_msg ) ).setMovementMethod( LinkMovementMethod.getInstance() );
                                  holder.setCharSequence( R.id.rc_msg, messageText );
                              }
                          },
                          IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN );
    }

    @Override
    public Spannable buildSummary( Context context, KickOutNtfMessage content, Conversation.ConversationType conversationType, String sendUid,
                                 String messageUid )
    {
        // Summary mode passes no UiMessage and gets text without icon or link, so the link's click
        // handler, which reads the UiMessage, is never created for summaries.
        CharSequence noticeText = buildNoticeText( context, content, null, true );
        return new SpannableString( noticeText );
    }

    /**
     * With summary true the result is just the sentence. With false it is an icon-carrying space,
     * a space, the sentence, a space and the tap link, and message must then be non-null for a
     * click on the link to work.
     */
    public final CharSequence buildNoticeText( Context context, @NonNull KickOutNtfMessage content, UiMessage message, boolean summary )
    {

        // Lookup without a callback; its result may be null, which getOperatorName handles.
        User operatorUser = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo( content.getOperatorUserId(), null );

        String operatorName = getOperatorName( operatorUser, content );
        // The delay is formatted for every type, though the type 0 string does not take it.
        String duration = TimeFormatter.formatSeconds( content.getKickOutMessageDelay() );

        String messageText;
        // Type 0 formats its string with the name only, types 1 and 2 also pass the duration, and
        // any other type gives an empty sentence, leaving only icon and link in a row.
        switch ( content.getKickOutMessageType() )
        {
            case 0:
                messageText = context.getString( R.string.beem_conversation_turn_off_disappearing_message, operatorName );
                break;
            case 1:
                messageText = context.getString( R.string.beem_conversation_turn_on_disappearing_message, operatorName, duration );
                break;
            case 2:
                messageText = context.getString( R.string.beem_conversation_update_disappearing_message, operatorName, duration );
                break;
            default:
                messageText = "";
                break;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        if ( summary )
        {
            builder.append( messageText );
        }
        else
        {
            // The second space keeps a gap between the icon and the sentence.
            builder.append( "  " )
                   .append( messageText )
                   .append( " " )
                   .append( createTapLink( context, context.getString( R.string.beem_conversation_tap_to_change ), message ) );

            // the first leading space is replaced by the disappearing-messages icon
            builder.setSpan(
                createDisappearIcon( context ),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }

        // The builder is returned with its spans intact so the TextView can draw the icon and
        // handle the link.
        return builder;
    }

    public final String getOperatorName( User operatorUser, @NonNull KickOutNtfMessage content )
    {

        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();

        // When the operator is the signed-in user, the localized "You" string is used whatever the
        // lookup returned.
        if ( TextUtils.equals( content.getOperatorUserId(), currentUserId ) )
        {
            return ResourceUtils.getStringRes( R.string.You );
        }
        // Otherwise the looked-up user's display name is used, or the nickname carried in the
        // message when the lookup gave null.
        return operatorUser != null ? operatorUser.getDisplayName() : content.getOperatorNickname();
    }

    private ImageSpan createDisappearIcon( Context context )
    {

        Drawable drawable = context.getResources().getDrawable( R.drawable.beem_conversation_disappearing );
        // An ImageSpan sizes and draws by the drawable's bounds, which start empty, so without
        // this the icon would not show.
        drawable.setBounds( 0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() );
        return new VerticalImageSpan( drawable, DynamicDrawableSpan.ALIGN_BOTTOM, -6, 0, 2 );
    }

    private Spannable createTapLink( Context context, String text, UiMessage uiMessage )
    {
        // Empty text yields null instead of a span.
        if ( TextUtils.isEmpty( text ) )
        {
            return null;
        }

        SpannableString spannable = new SpannableString( text );

        // The resource helper's color covers the whole text; EXCLUSIVE_INCLUSIVE lets the span
        // extend over text appended at its end.
        spannable.setSpan(
            new ForegroundColorSpan(
                ResourceUtils.getColorOrDefault( context, R.color.color_announcement_notification_clickable_txt )
            ),
            0,
            text.length(),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );

        spannable.setSpan(
            new ClickableSpan() {

                @Override
                @SensorsDataInstrumented
                public void onClick( @NonNull View widget )
                {
                    // A click the throttle flags within the 300 ms window is only tracked and does
                    // not route again, so a double tap opens the settings screen once.
                    if ( ClickThrottle.isFastClickWithin( 300L ) )
                    {
                        SensorsDataAutoTrackHelper.trackViewOnClick( widget );
                        return;
                    }
                    // The bundle carries this row's target id, channel id and the integer value of
                    // its conversation type, so the settings screen gets the conversation this
                    // notice belongs to.
                    Bundle bundle = new Bundle();
                    bundle.putString( "target_id", uiMessage.getMessage().getTargetId() );
                    bundle.putString( "channel_id", uiMessage.getMessage().getChannelId() );
                    bundle.putInt( "conversation_type", uiMessage.getMessage().getConversationType().getValue() );
                    // Tracking follows routing on this path, and the throttled path tracks too, so
                    // each click is recorded once.
                    RouterUtils.routerActivity( "/restructure/conversation/disappear_setting", bundle );
                    SensorsDataAutoTrackHelper.trackViewOnClick( widget );

                }

                @Override
                public void updateDrawState( @NonNull TextPaint ds )
                {
                    // Not calling super skips ClickableSpan's default link color and underline, so
                    // the ForegroundColorSpan color shows and the link has no underline.
                    ds.setUnderlineText( false );
                }
            },
            0,
            text.length(),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );

        return spannable;
    }
}
