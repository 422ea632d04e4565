package router;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the conversation screen and the screens around it. The application registers its
 * activities under string keys at start (BeemApp.registerActivities); code in other modules
 * looks them up by key, so it needs no compile-time reference to them.
 */
public final class ConversationRouter {

    public static final String KEY_CONVERSATION = "ConversationActivity";
    public static final String KEY_LOGIN = "LoginActivity";
    public static final String KEY_SELECT_MEMBER = "SelectMemberActivity";
    public static final String KEY_MEDIA_PREVIEW = "MediaPreviewActivity";
    /** The list of the conversations folded into one gathered item of the conversation list. */
    public static final String KEY_SUB_CONVERSATION_LIST = "SubConversationListActivity";

    /** The ARouter path of the conversation screen. */
    public static final String CONVERSATION_PATH = "/restructure/conversation/conversation_activity";

    /** Preview source of self-destructing media (MediaPreviewActivity's "fromSource"). */
    public static final int SOURCE_DESTRUCT = 4;

    private static final Map<String, Class<? extends Activity>> ACTIVITIES = new HashMap<>();

    /** The conversation last opened beside the list in embedded (split) mode. */
    private static String embeddedConversationKey;

    private ConversationRouter() {
    }

    /** A later registration under the same key replaces the earlier one. */
    public static synchronized void register(String key, Class<? extends Activity> activityClass) {
        if (TextUtils.isEmpty(key) || activityClass == null) {
            return;
        }
        ACTIVITIES.put(key, activityClass);
    }

    /** Null for a key nothing was registered under. */
    public static synchronized Class<? extends Activity> getActivityClass(String key) {
        return ACTIVITIES.get(key);
    }

    /**
     * Fills in the conversation screen from the route table when the application has not
     * registered it (a process in which BeemApp.onCreate stopped early).
     */
    @SuppressWarnings("unchecked")
    public static synchronized void ensureLoaded() {
        if (ACTIVITIES.containsKey(KEY_CONVERSATION)) {
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(CONVERSATION_PATH);
            LogisticsCenter.completion(postcard);
            Class<?> destination = postcard.getDestination();
            if (destination != null && Activity.class.isAssignableFrom(destination)) {
                ACTIVITIES.put(KEY_CONVERSATION, (Class<? extends Activity>) destination);
            }
        } catch (RuntimeException e) {
            // No route table loaded: the key stays unregistered and lookups return null.
        }
    }

    /** An intent for the conversation screen; the caller adds the conversation extras. */
    public static Intent createIntent(Context context) {
        ensureLoaded();
        Intent intent = new Intent(context, getActivityClass(KEY_CONVERSATION));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** The conversation route carrying the bundle; the caller adds type, target and channel. */
    public static Postcard build(Bundle bundle) {
        return buildConversationRoute(bundle);
    }

    public static Postcard build(Bundle bundle, boolean embedded) {
        return buildEmbeddedConversationRoute(bundle, embedded);
    }

    public static Postcard buildConversationRoute(Bundle bundle) {
        return ARouter.getInstance().build(CONVERSATION_PATH).with(bundle);
    }

    /**
     * In embedded mode the conversation opens beside the list; it is remembered so that a second
     * tap on the same item (isCurrentConversation) does not open it again.
     */
    public static Postcard buildEmbeddedConversationRoute(Bundle bundle, boolean embedded) {
        synchronized (ConversationRouter.class) {
            embeddedConversationKey = embedded ? conversationKey(bundle) : null;
        }
        return buildConversationRoute(bundle);
    }

    /**
     * Called when another screen comes to the front over a conversation (e.g. after a forward opened
     * a different conversation): forgets the conversation remembered from embedded mode, so the
     * next tap on a list item opens it again, and makes sure the conversation screen is registered.
     */
    public static void refresh() {
        synchronized (ConversationRouter.class) {
            embeddedConversationKey = null;
        }
        ensureLoaded();
    }

    /** True when the bundle names the conversation last opened in embedded mode. */
    public static synchronized boolean isCurrentConversation(Bundle bundle) {
        String key = conversationKey(bundle);
        return key != null && key.equals(embeddedConversationKey);
    }

    /** Type (case-insensitive), target and channel; null when the bundle names no target. */
    private static String conversationKey(Bundle bundle) {
        if (bundle == null || TextUtils.isEmpty(bundle.getString("targetId"))) {
            return null;
        }
        String type = bundle.getString("ConversationType");
        String channelId = bundle.getString("channelId");
        return (type == null ? "" : type.toLowerCase()) + "|" + bundle.getString("targetId") + "|"
                + (channelId == null ? "" : channelId);
    }

    public static void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                         String channelId, Bundle bundle) {
        routeToConversation(context, type, targetId, channelId, bundle);
    }

    public static void routeToConversation(Context context, Conversation.ConversationType type, String targetId,
                                           String channelId, Bundle bundle) {
        conversationRoute(type, targetId, channelId, bundle).navigation(context);
    }

    /**
     * Opens a conversation whose title is known already (an encrypted chat with a contact); the
     * title is added to the extras when they carry none.
     */
    public static void openConversation(Context context, Conversation.ConversationType type, String targetId,
                                        String channelId, Bundle extras, String sessionId, String title) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        if (!TextUtils.isEmpty(title) && !bundle.containsKey("title")) {
            bundle.putString("title", title);
        }
        conversationRoute(type, targetId, TextUtils.isEmpty(channelId) ? "" : channelId, bundle).navigation(context);
    }

    private static Postcard conversationRoute(Conversation.ConversationType type, String targetId, String channelId,
                                              Bundle bundle) {
        return buildConversationRoute(bundle == null ? new Bundle() : bundle)
                .withString("ConversationType", type.getName())
                .withString("targetId", targetId)
                .withString("channelId", channelId);
    }

    /**
     * Opens the login screen with one boolean extra, e.g. "kick_by_other_user" false when a
     * screen needs a signed-in user and there is none.
     */
    public static void startSystemAction(Context context, String key, boolean value) {
        Class<? extends Activity> login = getActivityClass(KEY_LOGIN);
        if (context == null || login == null) {
            return;
        }
        Intent intent = new Intent(context, login);
        intent.putExtra(key, value);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The member picker that creates a new chat; the type tells it what to do when done. */
    public static void routeToCreateChat(Activity activity, String type) {
        Class<? extends Activity> selectMember = getActivityClass(KEY_SELECT_MEMBER);
        if (activity == null || selectMember == null) {
            return;
        }
        Intent intent = new Intent(activity, selectMember);
        intent.putExtra("TYPE", type);
        activity.startActivity(intent);
    }

    /**
     * The preview of a video in the message list. The source view, when given, is the shared
     * element of the transition (named by the message id). The preview reads the position back
     * on return; fillsParent is not needed by the preview screen.
     */
    public static void openMediaPreview(Context context, Message message, int previewType, View sourceView,
                                        boolean fillsParent, int position) {
        Intent intent = mediaPreviewIntent(context, message);
        if (intent == null) {
            return;
        }
        intent.putExtra("fromSource", previewType);
        intent.putExtra("message_position", position);
        startWithTransition(context, intent, sourceView, message);
    }

    /**
     * The preview of a message among a given list of media messages: the preview pages through
     * that list (local_media) and loads no history.
     */
    public static void openMediaPreview(Context context, ArrayList<Message> messages, Message message, int previewType,
                                        View sourceView) {
        Intent intent = mediaPreviewIntent(context, message);
        if (intent == null) {
            return;
        }
        intent.putExtra("fromSource", previewType);
        intent.putParcelableArrayListExtra("local_media", messages);
        intent.putExtra("message_position", messages == null ? -1 : messages.indexOf(message));
        startWithTransition(context, intent, sourceView, message);
    }

    /** The preview of self-destructing media: the destruct source starts its countdown. */
    public static void openSnapMedia(Context context, Message message, View sourceView, boolean fillsParent,
                                     int position) {
        openMediaPreview(context, message, SOURCE_DESTRUCT, sourceView, fillsParent, position);
    }

    /** The preview of one message with the default source. */
    public static void openMediaViewer(Context context, Message message) {
        Intent intent = mediaPreviewIntent(context, message);
        if (intent != null) {
            startWithTransition(context, intent, null, message);
        }
    }

    /** The preview of a message from a media list, with the caller's extras and source. */
    public static void openMessage(Activity activity, Bundle extras, Message message, int fromSource, View sourceView) {
        Intent intent = mediaPreviewIntent(activity, message);
        if (intent == null) {
            return;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("fromSource", fromSource);
        startWithTransition(activity, intent, sourceView, message);
    }

    /**
     * A copy of a shared element for the return transition: an image of the view at the view's
     * size, so the original can be recycled while the transition runs.
     */
    public static View transitionViewFor(Context context, View view) {
        ImageView copy = new ImageView(context);
        int width = view.getWidth();
        int height = view.getHeight();
        if (width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            copy.setImageBitmap(bitmap);
        }
        copy.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        copy.layout(location[0], location[1], location[0] + width, location[1] + height);
        return copy;
    }

    private static Intent mediaPreviewIntent(Context context, Message message) {
        Class<? extends Activity> preview = getActivityClass(KEY_MEDIA_PREVIEW);
        if (context == null || message == null || preview == null) {
            return null;
        }
        Intent intent = new Intent(context, preview);
        intent.putExtra("message", message);
        return intent;
    }

    private static void startWithTransition(Context context, Intent intent, View sourceView, Message message) {
        Activity activity = findActivity(context);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        if (sourceView == null) {
            activity.startActivity(intent);
            return;
        }
        String transitionName = "" + message.getMessageId();
        sourceView.setTransitionName(transitionName);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sourceView, transitionName);
        activity.startActivity(intent, options.toBundle());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Opens the folded list behind a gathered item of the conversation list: the conversations of
     * that type, under the item's title. Nothing opens while no screen is registered for it.
     */
    public static void openGatheredConversation(Context context, Conversation.ConversationType type, String title) {
        Class<? extends Activity> screen = getActivityClass(KEY_SUB_CONVERSATION_LIST);
        if (context == null || type == null || screen == null) {
            return;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("ConversationType", type.getName());
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
