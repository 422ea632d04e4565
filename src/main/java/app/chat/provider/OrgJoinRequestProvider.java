/*
 * Shows an organization join request as a bubble with the requesting member's and the
 * organization's names, plus a text summary. Binding and summary both go through
 * parseOrgNotification. It checks the message against the user id, organization code and
 * organization name cached in the USER_CACHE store. It returns a two-entry map, or null when the
 * message does not match or has no organization id. Taps on the request layout are forwarded to
 * its parent view, long clicks are not intercepted and the menu is hidden.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.Logger2;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.org.BeemOrgNotificationMessage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util5.KeyValueStore;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;

@Deprecated
public class OrgJoinRequestProvider
    extends BaseMessageItemProvider<BeemOrgNotificationMessage>
{

    public OrgJoinRequestProvider()
    {

        // Set in the constructor so the base provider draws this content inside a bubble.
        bubbleConfig.showContentBubble = true;
    }

    @Override
    public ViewHolder createViewHolder2( ViewGroup parent, int viewType )
    {

        View view = LayoutInflater.from( parent.getContext() )
                                  .inflate( R.layout.kit_layout_member_request_join_org, parent, false );
        return new ViewHolder( parent.getContext(), view );
    }

    @Override
    public boolean interceptLongClick( ViewHolder holder, BeemOrgNotificationMessage message, UiMessage uiMessage, int position,
                                    BaseAdapter<UiMessage> adapter )
    {
        // Returning false leaves long clicks to the base handling instead of consuming them here.
        return false;
    }

    @Override
    public boolean checkContentSupport( MessageContent message )
    {
        // Any other content type, and null, is declined.
        return message instanceof BeemOrgNotificationMessage;
    }

    @Override
    public void bindClusterContent( ViewHolder holder, View view, BeemOrgNotificationMessage content, UiMessage uiMessage, int position,
                                       BaseAdapter<UiMessage> adapter )
    {
        HashMap<String, String> map = parseOrgNotification( content );
        ConstraintLayout memberRequest = holder.getView( R.id.layout_member_request_meaasge );
        // The inner layout would otherwise take the tap for itself; forwarding it lets the parent
        // row's own click handling run.
        memberRequest.setOnClickListener( new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick( View v )
            {
                ViewParent parent = v.getParent();
                if ( parent instanceof View )
                {
                    ( (View) parent ).performClick();
                }
                // Tracking runs after the click is forwarded, whether or not a parent view was
                // found.
                SensorsDataAutoTrackHelper.trackViewOnClick( v );
            }
        } );

        // When parsing yields null, the name fields are cleared.
        if ( map != null )
        {
            // The keys are the ones parseOrgNotification puts into its map.
            holder.setCharSequence( R.id.tv_member_request_member_name, map.get( "member_name" ) );
            holder.setCharSequence( R.id.tv_member_request_team_name, map.get( "org_name" ) );
        }
        else
        {
            // Clearing matters because the holder may be reused and would otherwise keep names
            // from an earlier row.
            holder.setCharSequence( R.id.tv_member_request_member_name, "" );
            holder.setCharSequence( R.id.tv_member_request_team_name, "" );
        }
    }

    @Override
    public Spannable buildSummary( Context context, BeemOrgNotificationMessage data, Conversation.ConversationType conversationType, String sendUid,
                                 String messageUid )
    {
        HashMap<String, String> map = parseOrgNotification( data );
        if ( map != null )
        {

            // For member "Ann" and organization "Sales" this gives "Ann request join Sales"; the
            // phrase is fixed English, not a string resource.
            return new SpannableString( map.get( "member_name" ) + " request join " + map.get( "org_name" ) );
        }
        // Any message the parser rejects falls back to the generic group-notification summary.
        return new SpannableString( context.getString( R.string.rc_item_group_notification_summary ) );
    }

    public final HashMap<String, String> parseOrgNotification( BeemOrgNotificationMessage orgNotification )
    {
        Logger2.verbose( "BeemOrgNotificationMessageItemProvider", "--> getOrgNotification " + orgNotification );
        // A null message gives null, so callers show cleared names or the generic summary.
        if ( orgNotification == null )
        {
            return null;
        }
        String currentUserId = IMCenter.getInstance().getCurrentUserId();

        // All three values come from the same store; an empty string counts as absent in the
        // checks below.
        String cachedUid = KeyValueStore.getInstance( "USER_CACHE" ).getString( "UID" );
        String cachedOcode = KeyValueStore.getInstance( "USER_CACHE" ).getString( "OCODE" );
        String cachedOrgName = KeyValueStore.getInstance( "USER_CACHE" ).getString( "ORG_NAME" );

        // With a cached user id, it must equal the current user id or the result is null, and
        // empty organization values become null so they are skipped later. Without a cached user
        // id both organization values are dropped.
        if ( !TextUtils.isEmpty( cachedUid ) )
        {
            if ( !currentUserId.equals( cachedUid ) )
            {
                return null;
            }
            if ( TextUtils.isEmpty( cachedOcode ) )
            {
                cachedOcode = null;
            }

            if ( TextUtils.isEmpty( cachedOrgName ) )
            {
                cachedOrgName = null;
            }
        }
        else
        {
            cachedOcode = null;
            cachedOrgName = null;
        }

        String uid = orgNotification.getUid();
        String name = orgNotification.getName();
        String orgId = orgNotification.getOrgId();

        // A non-empty name replaces the uid as the member shown; otherwise the raw uid is used.
        if ( !TextUtils.isEmpty( name ) )
        {
            uid = name;
        }

        // Without an organization id nothing is built and the method returns null.
        if ( !TextUtils.isEmpty( orgId ) )
        {
            // Example: with cached code "O1" and cached name "Design", orgId "O1" gives org_name
            // "Design" and orgId "O2" gives null. With no cached code, orgId "O1" is shown as is.
            if ( !TextUtils.isEmpty( cachedOcode ) )
            {
                if ( !cachedOcode.equals( orgId ) )
                {
                    return null;
                }

                if ( !TextUtils.isEmpty( cachedOrgName ) )
                {
                    orgId = cachedOrgName;
                }
            }

            HashMap<String, String> memberRequest = new HashMap<>();
            memberRequest.put( "member_name", uid );
            memberRequest.put( "org_name", orgId );
            return memberRequest;
        }
        return null;
    }

    /**
     * Returning false keeps the message menu from being shown for this row.
     */
    @Override
    public boolean canShowMenu(ViewHolder holder, BeemOrgNotificationMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // This row has no click action of its own: the click goes on as a TargetMessageEvent.
        return false;
    }
}
