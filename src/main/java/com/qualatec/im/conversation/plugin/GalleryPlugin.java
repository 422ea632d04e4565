/*
 * Conversation-toolbar plugin that opens the in-app picture gallery dialog for the current
 * conversation. onClick drops fast repeat taps, checks permissions and either opens the gallery or
 * requests them; a permission result on request code 2300 re-enters onClick. The conversation is
 * read from CurrentConversation when the gallery opens, not when the plugin is constructed.
 */
package com.qualatec.im.conversation.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.util5.ClickThrottle;
import app.util5.PermissionUtils;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.picture.gallery.PictureGalleryHelper;

import app.conversation.state.CurrentConversation;

import app.event.PermissionResultEvent;

import io.rong.imlib.model.Conversation;

import plugin.ConversationPlugin;

public class GalleryPlugin implements ConversationPlugin {

    /**
     * The context must be a LifecycleOwner; the observer lives as long as its lifecycle.
     */
    public GalleryPlugin(Context context) {
        bus.LiveDataBus.get().with("key_conversation_permission_result", PermissionResultEvent.class)
                .observe((LifecycleOwner) context, event -> onPermissionResult(context, event));
    }

    public final void onPermissionResult(Context context, PermissionResultEvent event) {
        handlePermissionResult(context, event);
    }

    @Override
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.beem_conversation_extension_plugin_gallery);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.beem_conversation_plugin_gallery);
    }

    @Override
    public void onClick(Context context, int containerId) {
        // A fast repeat tap returns with no effect.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        String[] permissions = PermissionUtils.getRequiredPermissions();
        if (!PermissionUtils.hasPermissions(context, permissions)) {
            // 请求权限
            PermissionUtils.requestPermissions((Activity) context, permissions, PermissionUtils.getGalleryPermissionRationale(context),
                    new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        @Override
                        public void onAllGranted() {
                            openGallery(context);
                        }
                    });
            return;
        }
        openGallery(context);
    }

    @Override
    public String getType() {
        // Returns null, so this plugin supplies no type key.
        return null;
    }

    private void handlePermissionResult(Context context, PermissionResultEvent event) {
        int requestCode = event.getRequestCode();
        int[] grantResults = event.getGrantResults();
        // Only request code 2300 with a first grant result of PERMISSION_GRANTED counts; an empty
        // results array is ignored. onClick then runs again, so both the throttle and the
        // permission check apply a second time.
        if (2300 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onClick(context, 0);
            }
        }
    }

    public final void openGallery(Context context) {
        // Does nothing unless the context is a live FragmentActivity, whose fragment manager hosts
        // the gallery dialog.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            CurrentConversation instance = CurrentConversation.instance;
            String targetId = instance.getState().getTargetId();
            String channelId = instance.getState().getChannelId();
            Conversation.ConversationType conversationType = instance.getState().getConversationType();
            // The conversation type is passed as its numeric value.
            PictureGalleryHelper.INSTANCE
                    .showGalleryDialogWithParams(channelId, targetId,
                            conversationType.getValue(), 100, activity.getSupportFragmentManager());
        }
    }
}
