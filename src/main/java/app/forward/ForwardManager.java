/*
 * Coordinates incoming shares and message forwarding through static state held by one shared
 * instance. handleShareIntent parses a share intent and starts the helper. parseShareMessages then
 * does the heavy parsing on a worker thread and hands the result back to the main thread through
 * dispatchWhatsAppMessages and updateWhatsAppMessages, which resumes the helper. startForward
 * instead loads ready-made ForwardParams. tryShowTip shows tips, retrying through a Handler until
 * a suitable activity has focus. The tip dialog ends the share by clearing the helper and
 * finishing the task.
 */
package app.forward;

import stack.ActivityStack;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.conversation.R;
import com.qualatec.im.feature.forward.ForwardRouterActivity;
import com.qualatec.imkit.manager.ShareInManager;
import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.forward.model.WhatsAppMessage;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import dialog.AlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import app.util5.AppInfo;
import util.ResourceUtils;
import app.util5.TaskExecutor;

public class ForwardManager {

    /**
     * Created eagerly; getInstance always returns this same object.
     */
    public static final ForwardManager instance = new ForwardManager();

    public static ForwardManager getInstance() {
        return instance;
    }


    /**
     * Replaced wholesale by parseParams, or cleared and refilled in place by
     * updateWhatsAppMessages.
     */
    public static ArrayList<WhatsAppMessage> whatsAppMessages;

    public static ArrayList<Conversation> conversations;

    /**
     * Set from ForwardParams; removeSameChannelMessages edits this list in place through its
     * iterator, so it must be mutable.
     */
    public static List<Message> messages;


    public static boolean sharing;


    /**
     * True when a share comes from WhatsApp; parseShareMessages resets it to false when no chat
     * lines could be read.
     */
    public static boolean fromWhatsApp;
    /**
     * This field and messagePosition are filled only from the extra JSON in parseParams.
     */
    public static String veldaTor;
    public static int messagePosition;

    /**
     * Set to ForwardManager2's instance by handleShareIntent when empty and always by
     * startForward; updateWhatsAppMessages and the tip callbacks dereference it, so it must be set
     * before they run.
     */
    public ForwardHandler shareHelper;

    /**
     * Keyed cache of message lists; putting an existing key replaces its list, and removing an
     * unknown key returns null.
     */
    public final Map<String, List<Message>> pendingMessages = new HashMap<>();

    public void cachePendingMessages(String key, List<Message> encryptMessages) {
        pendingMessages.put(key, encryptMessages);
    }

    public List<Message> removePendingMessages(String key) {
        return pendingMessages.remove(key);
    }

    /**
     * Uses the channel of the first cached message as the reference; for each new message in that
     * channel, every cached message with the same UId is removed. Nothing happens when the cache
     * is null or empty.
     */
    public void removeSameChannelMessages(List<Message> newMessages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        String channelId = messages.get(0).getChannelId();
        //移除相同会话内的消息
        for (Message message : newMessages) {
            if (TextUtils.equals(message.getChannelId(), channelId)) {
                removeMessageByUid(messages, message.getUId());
            }
        }
    }

    public void handleShareIntent(AppCompatActivity activity, Intent intent) {
        ShareInManager manager = ShareInManager.getInstance();
        ShareInManager.ShareParseResult parseResult = manager.handShareIntent(activity, intent, true);
        // A null result means the intent held nothing usable, so the whole task is closed.
        if (parseResult == null) {
            activity.finishAndRemoveTask();
            return;
        }
        sharing = true;
        fromWhatsApp = parseResult.isFromWhatsApp();
        // Keeps a helper already set by the forward router; otherwise falls back to
        // ForwardManager2.
        if (shareHelper == null) {
            //从转发路由过来不为空
            shareHelper = ForwardManager2.getInstance();
        }
        shareHelper.startFromActivity(activity);
        Logger.get().d("ForwardModule", "dealShareData isFromWhatsApp = " + fromWhatsApp);
        // Reading shared content happens off the main thread; its result returns through
        // dispatchWhatsAppMessages.
        TaskExecutor.getInstance().runOnWorker(() -> parseShareMessages(parseResult, activity));
    }

    //转发新消息入口
    public void startForward(Activity activity, ForwardParams params) {
        //清空
        ForwardManager2.getInstance().clear();
        // Runs after ForwardManager2 is cleared, so the new params load into empty helper state;
        // shareHelper is then replaced even if a share-in had set it.
        parseParams(params);
        shareHelper = ForwardManager2.getInstance();
        shareHelper.start(activity, params);
    }


    public Handler handler;
    public int retryCount;

    public final Handler getHandler() {
        if (handler == null) {
            // Handler(Callback) binds to the Looper of the calling thread, so the first call must
            // come from a thread with a Looper, and tip retries then run on that thread.
            handler = new Handler(this::handleRetryMessage);
        }
        return handler;
    }

    public final void parseParams(ForwardParams params) {
        if (params == null) {
            return;
        }
        whatsAppMessages = params.getWhatsAppMessages();
        messages = params.getMessages();
        // A share source of 2 marks WhatsApp; any other value clears the flag.
        fromWhatsApp = params.getShareFrom() == 2;
        String extra = params.getExtra();
        if (!TextUtils.isEmpty(extra)) {
            // Both keys are required. A missing key throws and is only printed, so veldaTor
            // may be updated while messagePosition keeps its earlier value.
            try {
                JSONObject jsonObject = new JSONObject(extra);
                veldaTor = jsonObject.getString("VeldaTor");
                messagePosition = jsonObject.getInt("MessagePosition");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void showMaxSelectTip() {
        // The limit of 100 in this text matches the size check in parseShareMessages.
        String string = ResourceUtils.getFormattedString(R.string.picture_select_max_num, 100);
        tryShowTip(string);
    }

    public final void parseShareMessages(ShareInManager.ShareParseResult parseResult, AppCompatActivity activity) {
        // Runs on a worker thread. Each path that builds a list hands it to the main thread. An
        // empty resource list or too many items dispatches nothing, so shareHelper is not resumed.
        if (fromWhatsApp) {
            List<ShareInManager.ShareResourceInfo> resInfoList = parseResult.getResInfoList();
            if (resInfoList == null || resInfoList.isEmpty()) {
                return;
            }
            ArrayList<String> chatLines = null;
            Uri sourceUri = resInfoList.get(0).getResUri();
            // Only the first resource is checked: an exported-chat URI that is not a single send
            // is read as chat lines.
            if (sourceUri.toString().contains("export_chat") && !parseResult.isSingleSend()) {
                //解析 如果失败 就直接走图片分享
                chatLines = ShareInManager.getInstance().readChatLines(activity.getApplicationContext(), sourceUri);
            }
            UmbrellaLog.d(4, LogTag.COMMON_S, "ver_new|function|param", AppInfo.getAppVersionName(), "whatsapp share in parseMessage size",
                    chatLines != null ? chatLines.size() : "null");
            // Without chat lines the share falls back to an ordinary media share, so both the
            // static flag and the parse result are switched off before the list is built.
            if (chatLines == null || chatLines.isEmpty()) {
                //按照图片走
                fromWhatsApp = false;
                parseResult.setFromWhatsApp(false);
                ArrayList<WhatsAppMessage> shareMessageList = ShareInManager.getInstance().getShareMessageList(activity.getApplicationContext(), parseResult, null);
                dispatchWhatsAppMessages(shareMessageList);
            } else {
                ArrayList<WhatsAppMessage> whatsApp = ShareInManager.getInstance().getShareMessageList(activity.getApplicationContext(), parseResult, chatLines);
                dispatchWhatsAppMessages(whatsApp);
            }
        } else {
            // Example: 60 images plus 41 videos gives 101, which exceeds 100, so only the tip is
            // shown.
            int size = parseResult.getVideoCount() + parseResult.getFileCount() + parseResult.getImageCount();
            if (size > 100) {
                TaskExecutor.getInstance().runOnMainThread(this::showMaxSelectTip);
            } else {
                ArrayList<WhatsAppMessage> messages = ShareInManager.getInstance().getShareMessageList(activity.getApplicationContext(), parseResult, null);
                dispatchWhatsAppMessages(messages);
            }
        }
    }


    private static final int WHAT_RETRY_TIP = 1;

    /**
     * Each retry raises retryCount before trying again, which tryShowTip uses to stop. Returning
     * false lets the Handler's own handleMessage run too, which does nothing for a plain Handler.
     */
    public final boolean handleRetryMessage(android.os.Message msg) {
        if (msg.what == WHAT_RETRY_TIP) {
            retryCount++;
            Object tip = msg.obj;
            if (tip != null) {
                tryShowTip((String) tip);
            }
        }
        return false;
    }

    public final void dispatchWhatsAppMessages(ArrayList<WhatsAppMessage> messages) {
        TaskExecutor.getInstance().runOnMainThread(() -> {
            updateWhatsAppMessages(messages);
        });
    }

    // 主线程更新
    public final void updateWhatsAppMessages(ArrayList<WhatsAppMessage> messages) {
        // Must run on the main thread. Reuses the existing list when present, so anyone holding
        // whatsAppMessages sees the new contents; messages must not be null.
        if (whatsAppMessages == null) {
            whatsAppMessages = new ArrayList<>(messages.size());
        } else {
            whatsAppMessages.clear();
        }
        whatsAppMessages.addAll(messages);
        // Called only after the list is refilled; shareHelper must be set at this point.
        shareHelper.resume();
    }


    public final void tryShowTip(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ActivityStack stack = ActivityStack.getInstance();
        Activity activity = stack.getTopActivity();
        String topActivityName = stack.getTopActivityName();
        // The tip waits while there is no top activity, the router activity is on top, or the top
        // window lacks focus. Each wait reposts after 100 ms, and once retryCount passes 10 the
        // count resets and the tip is dropped. Traced from 0, the check gives up at the 11th
        // retry, about 1.1 s after the first call.
        if (TextUtils.isEmpty(topActivityName)
                || ForwardRouterActivity.class.getName().equals(topActivityName)
                || (activity != null && !activity.hasWindowFocus())) {
            if (retryCount > 10) {
                //超过10还没有能够显示出来 就不管了
                retryCount = 0;
                return;
            }
            android.os.Message msg = getHandler().obtainMessage(WHAT_RETRY_TIP, content);
            getHandler().sendMessageDelayed(msg, 100);
            return;
        }
        // Once the tip can show, pending retries are dropped and the Handler is discarded, so a
        // later call creates a fresh one.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        retryCount = 0;
        Class clazz = BeemRouterUtils.getClass("/contact_pub/SelectContactActivity");
        String selectContactUrl = clazz.getName();
        // The dialog appears only over the contact picker or the forward_to_c page; on any other
        // activity the tip is dropped.
        if (activity != null && (activity.getClass().getName().equals(selectContactUrl)
                || activity.getClass().getName().equals(BeemRouterUtils.getClass("/beem_conversation/forward/forward_to_c").getName()))) {
            showShareInTipDialog(activity, content);
        }
    }

    public final void showShareInTipDialog(Activity activity, String content) {
        // Confirming and dismissing both clear the helper and finish the task, so the tip ends the
        // share flow either way.
        Dialog dialog = new AlertDialogBuilder(activity)
                .setMessage(content)
                .setTitle(ResourceUtils.getStringRes(R.string.beem_share_in_tip_title))
                .setSingleButton()
                .setConfirmText(ResourceUtils.getStringRes(R.string.beem_share_in_tip_btn))
                .setConfirmListener((v) -> onShareTipClick(activity, v));
        dialog.setOnDismissListener((dialog1) -> onShareTipDismiss(activity, dialog1));
        dialog.show();
    }


    /**
     * The annotation and trackViewOnClick report the click to Sensors Data analytics after the
     * share is closed.
     */
    @SensorsDataInstrumented
    public final void onShareTipClick(Activity activity, View v) {
        shareHelper.clear();
        activity.finishAndRemoveTask();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onShareTipDismiss(Activity activity, DialogInterface dialog) {
        shareHelper.clear();
        activity.finishAndRemoveTask();
    }

    public final void removeMessageByUid(List<Message> messages, String uid) {
        // Removing through the iterator avoids ConcurrentModificationException and removes every
        // match, not just the first.
        Iterator<Message> iterator = messages.iterator();
        while (iterator.hasNext()) {
            Message message = iterator.next();
            if (TextUtils.equals(message.getUId(), uid)) {
                iterator.remove();
            }
        }
    }


    /**
     * ForwardSender.send calls this after forwarding; handleShareIntent or startForward must set
     * shareHelper again before it is used.
     */
    public void release() {
        this.shareHelper = null;
    }
}
