/*
 * Conversation-extension plugin that lets the user share a location. onClick stores the current
 * conversation's type, target, channel id and title, checks coarse and fine location permissions,
 * and either opens GMapLocationActivity with request code 800 or requests the permissions first.
 * The constructor subscribes to two LiveDataBus channels for the lifetime of the host: activity
 * results go to sendLocation, which builds a LocationMessage from the picker's extras and sends
 * it, and permission results with code 2700 reopen the picker. sendLocation reads the fields that
 * onClick wrote, so a result needs a prior click to carry the right conversation.
 */
package locationplugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.plugin.location.GMapLocationActivity;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ReferMessageHelper;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

import app.conversation.state.CurrentConversation;
import app.event.ActivityResultEvent;
import app.event.PermissionResultEvent;
import app.util5.PermissionUtils;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import plugin.ConversationPlugin;

public class LocationPlugin implements ConversationPlugin {
    @Override
    public String getType() {
        return "default_location_type";
    }

    @Override
    public Drawable getIcon(Context context) {
        return context.getResources().getDrawable(R.drawable.beem_conversation_extension_plugin_location);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.rc_location_title);  //定位
    }

    /**
     * Snapshot of the conversation taken in onClick and read when the picker's result arrives; the
     * fields stay null until the first click.
     */
    public Conversation.ConversationType conversationType;
    public String targetId;
    public String senderId;
    public String conversationTitle;

    @Override
    public void onClick(final Context context, int index) {
        conversationType = CurrentConversation.INSTANCE.getState().getConversationType();
        targetId = CurrentConversation.INSTANCE.getState().getTargetId();
        // The state's channel id is stored here and passed as the third argument to Message.obtain
        // and sendTypingStatus.
        senderId = CurrentConversation.INSTANCE.getState().getChannelId();
        conversationTitle = CurrentConversation.INSTANCE.getState().getConversationTitle();

        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // 有定位权限
        if (PermissionUtils.hasPermissions(context, permissions)) {
            openLocationPicker(context);
        } else {
            requestPermissions(context, permissions);
        }
    }

    /**
     * The context must be an AppCompatActivity because of the cast. The picker opens only through
     * the all-granted callback, so a partial grant does nothing here.
     */
    public final void requestPermissions(Context context, String[] permissions) {
        PermissionUtils.requestPermissions(((AppCompatActivity) context), permissions, new PermissionUtils.PermissionCallback.AllGrantedCallback() {
            @Override
            public void onAllGranted() {
                openLocationPicker(context);
            }
        });
    }

    /**
     * Request code 800 must match the check in sendLocation, or the result is ignored.
     */
    public final void openLocationPicker(Context context) {
        Intent intent = new Intent(context, GMapLocationActivity.class);
        ((AppCompatActivity) context).startActivityForResult(intent, 800);
    }

    /**
     * Returns early when the result has no data, carries another request code, or is not
     * RESULT_OK. A missing lat or lng becomes 0.0, and a missing or empty thumb gives a null
     * thumbnail Uri.
     */
    private void sendLocation(ActivityResultEvent event) {
        int requestCode = event.getRequestCode();
        int resultCode = event.getResultCode();
        Intent data = event.getData();
        if (data == null || requestCode != 800) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        double lat = data.getDoubleExtra("lat", 0.0);
        double lng = data.getDoubleExtra("lng", 0.0);
        String thumb = data.getStringExtra("thumb");
        String poi = data.getStringExtra("poi");

        // The detailAddress extra is not put in the message body; it goes into the serialized
        // ExtraModel as the location name, while poi goes to LocationMessage.obtain.
        String name = data.getStringExtra("detailAddress");
        String base64 = data.getStringExtra("base64");
        LocationMessage locationMessage = LocationMessage.obtain(lat, lng, poi,
                TextUtils.isEmpty(thumb) ? null : Uri.parse(thumb));

        ExtraModel extraModel = new ExtraModel();
        extraModel.setLocationName(name);

        locationMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
        locationMessage.setBase64(base64);
        MessageExtraUtils.attachConversationTitle(locationMessage, conversationTitle);
        Message message = Message.obtain(targetId, conversationType, senderId, locationMessage);
        // The message goes to ReferMessageHelper and the success flag is posted on the bus before
        // IMCenter sends it, so listeners hear of success before the send is attempted.
        ReferMessageHelper.INSTANCE.sendReferMessage(message);
        bus.LiveDataBus.get().with("key_send_location_message_success").post(true);
        // real send
        IMCenter.getInstance().sendMessage(message, null, null, null);
        // Typing status with the location message tag is sent only for private conversations.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            io.rong.imlib.ChannelClient.getInstance().sendTypingStatus(conversationType, targetId, senderId, "RC:LBSMsg");
        }
    }


    /**
     * Reacts only to request code 2700, and opens the picker only if every permission in the event
     * is now held.
     */
    public void onPermissionResult(Context context, PermissionResultEvent event) {
        String[] permissions = event.getPermissions();
        if (event.getRequestCode() == 2700) {
            if (PermissionUtils.hasPermissions(context, permissions)) {
                openLocationPicker(context);
            }
        }

    }

    /**
     * The context must be a LifecycleOwner; both observers are bound to its lifecycle, so LiveData
     * stops delivering events once it is destroyed.
     */
    public LocationPlugin(Context context) {
        bus.LiveDataBus.BusLiveData<ActivityResultEvent> activityResultContext = bus.LiveDataBus.get().with("key_conversation_activity_result", ActivityResultEvent.class);
        activityResultContext.observe((LifecycleOwner) context, new Observer<ActivityResultEvent>() {
            @Override
            public void onChanged(ActivityResultEvent event) {
                sendLocation(event);
            }
        });

        bus.LiveDataBus.BusLiveData<PermissionResultEvent> permissionResultContext = bus.LiveDataBus.get().with("key_conversation_permission_result", PermissionResultEvent.class);
        permissionResultContext.observe((LifecycleOwner) context, new Observer<PermissionResultEvent>() {
            @Override
            public void onChanged(PermissionResultEvent event) {
                onPermissionResult(context, event);
            }
        });
    }

}
