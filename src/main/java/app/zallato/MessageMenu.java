/*
 * Builds and serves the long-press action menu for chat messages as one shared instance. The
 * constructor first fills the handlers map, which ties each item id to a visibility predicate over
 * a UiMessage, then builds each ProviderManager item with a title, icon, click action, predicate
 * and priority, adding it to a primary list and, for some, a shorter secondary list. Callers ask
 * for the actions visible for one message: primary results are sorted by descending priority and
 * capped at five plus a "more" item, and the star, pin and save-to-drive items get their title or
 * icon set for that message first. Most click actions post the UiMessage to a named LiveDataBus
 * channel or route to another screen, while copy, translate and speech-to-text do their work here
 * and write results back into the message or its extra. Most predicates share a guard that rejects
 * message clusters and the user's own messages still sending, cancelled or failed.
 */
package app.zallato;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsTracker;
import app.chat.RongExtensionGate;
import app.chat.util2.DriveAbilityUtils;
import app.chat.util2.MessageUtils;
import app.hook.SafeInvoker;
import app.imagedownload.VideoMessageDownloadManager;
import app.markdown.MarkdownRenderer;
import tracking.DeleteTracker;
import app.menu.ProviderManager;
import router.RouteNavigator;
import service.AppServiceHolder;
import app.util.Logger2;
import app.util.UriUtils;
import app.util5.AppContext;
import app.util5.MediaUtils;
import app.util5.NetworkUtils;
import util.ResourceUtils;
import util.ToastUtils;

import cluster.MessageCluster;
import speech.RecognitionCallback;
import speech.SpeechToTextManager;
import speech.Translator;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.mention.MentionManager;
import com.qualatec.im.util.RunnableDispatch;
import com.qualatec.im.util.SpeechToTextUtils;
import com.qualatec.im.util.TranslationUtils;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.task.SaveToDriveManager;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.protocol.im.message.BeemShareImageMessage;
import com.qualatec.protocol.im.message.BeemShareSightMessage;
import com.qualatec.protocol.im.message.BeemShareTextMessage;
import io.rong.calllib.message.CallSTerminateMessage;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.ultra.drive.bean.SaveToDriveBean;

import io.rong.imlib.MessageTag;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/**
 * Created only through SingletonHolder, because the constructor is private; all menu state lives
 * on that one instance.
 */
public class MessageMenu {
    /**
     * Log tag for the voice download and speech recognition messages below.
     */
    public static final String TAG = "k1";
    /**
     * Maps an item id to the predicate that decides whether that item is shown for a message;
     * items read their predicate from here once, when initDefaultItems builds them.
     */
    public ConcurrentHashMap<Integer, ProviderManager.Predicate> handlers = new ConcurrentHashMap<Integer, ProviderManager.Predicate>();
    /**
     * Every action item, kept in insertion order; sorting by priority happens only when a list is
     * read out, on a copy or a new list.
     */
    public List<ProviderManager> primaryItems;
    public List<ProviderManager> secondaryItems;
    /**
     * Set by the first filterPrimaryItems call that finds items, and returned unchanged by every
     * later call while it is non-empty.
     */
    public List<ProviderManager> cachedItems;

    
    /**
     * Click action for the "more" item built in getMessageActions; it carries the actions that did
     * not fit in the first five slots.
     */
    public abstract static class MoreItemAction implements ProviderManager.ActionListener {
        public final List<ProviderManager> items;

        /**
         * Stores the given list as is; getMessageActions passes a fresh copy of the overflow
         * items.
         */
        public MoreItemAction(List<ProviderManager> items) {
            this.items = items;
        }

        /**
         * Exposes the overflow actions so whoever shows the "more" item can list them.
         */
        public List<ProviderManager> getItems() {
            return items;
        }
    }

    /**
     * Must run before initDefaultItems, because each item takes its predicate from getHandler(id)
     * while being built; a missing entry would give that item a null predicate. Replacing an entry
     * in the map afterwards does not change items already built.
     */
    public final void registerHandlers() {
        registerMentionHandler();
        registerEditHandler();
        registerGroupHandler();
        registerStarHandler();
        registerShareHandler();
        registerSaveHandler();
        registerStickerHandler();

        registerForwardHandler();
        registerTranslateHandler();
        registerAllowHandler();
        registerMediaHandler();
        registerCopyHandler();
        registerDriveSaveHandler();
        registerDriveHandler();

        registerSpeechHandler();

    }

    public final void registerMentionHandler() {
        // Key 10 is the pin item, so pinning follows the canMention rules.
        handlers.put(10, MessageMenu::canMention);
    }

    public final void registerEditHandler() {
        handlers.put(9, MessageMenu::isPlainTextMessage);
    }

    public final void registerGroupHandler() {
        // Key 14 is the private reply item.
        handlers.put(14, uiMessage -> isGroupMessageOfOthers(uiMessage));
    }

    public final void registerStarHandler() {
        // Key 8 is the star item.
        handlers.put(8, MessageMenu::canStar);
    }

    public final void registerShareHandler() {
        // Key 6 is the share item, shown for media that isSaveableMedia accepts.
        handlers.put(6, MessageMenu::isSaveableMedia);
    }

    public final void registerSaveHandler() {
        // Key 4 is the save item, shown only when a received file, image or video is present
        // locally.
        handlers.put(4, uiMessage -> isReceivedLocalMedia(uiMessage));
    }

    public final void registerStickerHandler() {
        // Key 0 is the add sticker item.
        handlers.put(0, uiMessage -> isAddStickerAllowed(uiMessage));
    }

    public final void registerForwardHandler() {
        // Key 2 is the forward item.
        handlers.put(2, MessageMenu::canForward);
    }

    public final void registerTranslateHandler() {
        // Key 5 is the translate item, used only when that item is built behind its feature flag.
        handlers.put(5, MessageMenu::canTranslate);
    }

    public final void registerAllowHandler() {
        // Key 7 is the delete item, which is offered for every message.
        handlers.put(7, uiMessage -> allowAll(uiMessage));
    }

    public final void registerMediaHandler() {
        // Key 3 is the copy item, so copy is visible exactly when canQuote accepts the message.
        handlers.put(3, uiMessage -> canQuote(uiMessage));
    }

    public final void registerCopyHandler() {
        // Key 1 maps to canSaveSticker, the same check that isGroupMessageOfOthers ends with.
        handlers.put(1, uiMessage -> canSaveSticker(uiMessage));
    }

    public final void registerDriveSaveHandler() {
        // Keys 12 and 13 share canUseDrive and differ only in its mode argument, 0 or 1.
        handlers.put(12, uiMessage -> canSaveToDrive(uiMessage));
    }

    public final void registerDriveHandler() {
        handlers.put(13, uiMessage -> canOpenInDrive(uiMessage));
    }

    public final void registerSpeechHandler() {
        // Key 15 is the speech-to-text item.
        handlers.put(15, uiMessage -> canSpeechToText(uiMessage));
    }

    /**
     * Reports the edit flag held on the UiMessage itself.
     */
    public boolean isEditing(@NonNull UiMessage uiMessageModel) {
        return uiMessageModel.isEdit();
    }

    /**
     * Returns null for an id that registerHandlers did not put in the map.
     */
    public ProviderManager.Predicate getHandler(int typeItem) {
        return handlers.get(typeItem);
    }

    /**
     * The order of the add calls below sets insertion order in both lists; priorities decide the
     * displayed order of primary results, but secondary results keep this insertion order.
     */
    public final void initDefaultItems() {

        // Copy item: writes the message's text form to the system clipboard and reports the
        // outcome on the copy_log_event channel.
        ProviderManager copyPlugin = new ProviderManager.Builder()
                .setTitle(R.string.rc_dialog_item_message_copy)
                .setId(3)
                .setIcon(R.drawable.common_business_ic_title_edit_copy)
                .setAction(new ProviderManager.ActionListener() {
                    @Override
                    public boolean onClick(Context context, UiMessage uiMessage) {
                        Message message = uiMessage.getMessage();
                        // The clipboard may come back null; each branch then skips the copy but
                        // the click still reports success.
                        ClipboardManager clipboard = (ClipboardManager) SafeInvoker.safeGetSystemService(context, Context.CLIPBOARD_SERVICE);
                        // A recalled message has nothing to copy, so the click reports failure and
                        // returns false without a toast.
                        if (message.getContent() instanceof RecallNotificationMessage) {
                            uiMessage.setMsgOperationSuccess(false);
                            bus.LiveDataBus.get().with("copy_log_event").post(uiMessage);
                            return false;
                        } else if (message.getContent() instanceof TextMessage) {
                            if (clipboard != null) {
                                String contentText = MessageContentConvert.convertMessageContent(message, ((TextMessage) message.getContent()).getContent());
                                clipboard.setText(contentText);
                            }
                        } else if (message.getContent() instanceof ReferenceMessage) {
                            ReferenceMessage referenceMessage = (ReferenceMessage) message.getContent();

                            if (referenceMessage == null) {
                                return false;
                            }

                            if (clipboard != null) {
                                String editSendText = referenceMessage.getEditSendText();
                                String quoteText = MessageContentConvert.convertMessageContent(message, editSendText);
                                clipboard.setText(quoteText);
                            }
                        } else if (message.getContent() instanceof ImageMessage || message.getContent() instanceof SightMessage) {
                            ExtraModel extraModel = MessageExtraUtils.fromJson(message.getContent().getExtra());

                            if (clipboard != null) {
                                String commentText = MessageUtils.getMediaCommentText(message.getContent(), extraModel, true);
                                clipboard.setText(commentText);
                            }
                        }
                        // Reached by every content type not handled above, including types that
                        // copied nothing; they still post success and show the copied toast.
                        uiMessage.setMsgOperationSuccess(true);
                        bus.LiveDataBus.get().with("copy_log_event").post(uiMessage);
                        SafeInvoker.safeShowToast(Toast.makeText(context.getApplicationContext(), context.getString(R.string.copy_string), Toast.LENGTH_SHORT));
                        return true;
                    }
                })
                .setPredicate(getHandler(3))
                .setPriority(85)
                .build();
        // Copy appears in both the primary and the secondary menu.
        addItem(copyPlugin);
        addSecondaryItem(copyPlugin);

        // Delete only posts the message to the delete_message channel; the deletion itself is
        // handled by whoever listens there.
        ProviderManager deletePlugin = new ProviderManager.Builder()
                .setTitle(R.string.rc_dialog_item_message_delete)
                .setId(7)
                .setIcon(R.drawable.common_business_ic_title_edit_delete)
                .setAction((context, uiMessage) -> deleteMessage(context, uiMessage))
                .setPredicate(getHandler(7))
                .setPriority(65)
                .build();
        // Delete appears in both menus.
        addItem(deletePlugin);
        addSecondaryItem(deletePlugin);

        // Translate is built only when this feature flag is on at construction time; turning the
        // flag on later does not add it, because items are built once.
        if (GlobalConfigCache.getInstance().featureEnable(VersionConfigInfo.ExternalsEntity.TAG)) {
            ProviderManager translatePlugin = new ProviderManager.Builder()
                    .setTitle(R.string.rc_dialog_item_message_translate)
                    .setId(5)
                    .setIcon(R.drawable.common_business_ic_title_edit_ranslate)
                    .setAction(new ProviderManager.ActionListener() {
                        @Override
                        public boolean onClick(Context context, UiMessage uiMessage) {
                            Message message = uiMessage.getMessage();
                            MessageContent messageContent = message.getContent();
                            // Only text and quoted replies are translated; any other content falls
                            // through and the click still returns true.
                            if (messageContent instanceof TextMessage || messageContent instanceof ReferenceMessage) {
                                ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
                                String originContent;
                                // A quoted reply is translated from its edit-send text, matching
                                // what the copy item uses.
                                if (messageContent instanceof TextMessage) {
                                    originContent = ((TextMessage) messageContent).getContent();
                                } else {
                                    originContent = ((ReferenceMessage) messageContent).getEditSendText();
                                }
                                // The text is first rendered through the markdown renderer using
                                // the markdown version stored in the content extra.
                                String markdownText = MarkdownRenderer.INSTANCE.renderToString(originContent, extraModel.getMdVer());
                                String finalContent = markdownText;
                                MentionedInfo mentionedInfo = messageContent.getMentionedInfo();
                                // Mention markers are removed before translating, for example "@u1
                                // hello" with u1 in the mentioned list becomes " hello".
                                if (mentionedInfo != null && mentionedInfo.getMentionedUserIdList() != null) {
                                    for (String userId : mentionedInfo.getMentionedUserIdList()) {
                                        finalContent = finalContent.replaceAll("@" + userId, "");
                                    }
                                }
                                // "@All" is removed as well, so a message of only "@All" becomes
                                // empty and takes the cannot-translate path.
                                finalContent = finalContent.replaceAll("@All", "");
                                // Blank text after stripping is not sent for translation; instead
                                // the cannot-translate string is shown on the message and tracked
                                // as a failed translate.
                                if (TextUtils.isEmpty(finalContent) || TextUtils.isEmpty(finalContent.trim())) {
                                    uiMessage.setTranslateString(context.getString(R.string.baselib_can_not_translate));
                                    IMCenter.getInstance().refreshMessage(message);
                                    DeleteTracker.track(false, uiMessage,
                                            "translate",
                                            uiMessage.getModule(), true, true, ResourceUtils.getStringRes(R.string.baselib_can_not_translate));
                                } else {
                                    // Translation runs asynchronously under the message id; the
                                    // result is applied in the listener below.
                                    Translator.getInstance().translate(context, message.getMessageId(), finalContent, new Translator.TranslationListener() {
                                        @Override
                                        public void onTranslated(boolean isSuccess, String translatedText, boolean isFromCache, boolean b1) {
                                            // The operation-success flag comes from the listener's
                                            // last argument, not from isSuccess.
                                            uiMessage.setMsgOperationSuccess(b1);
                                            if (isSuccess) {
                                                uiMessage.setTranslateString(translatedText);
                                                // A real translation is stored in the Message's own
                                                // extra, not the content extra read above, both on
                                                // the object and through setMessageExtra, so it
                                                // survives reloads; the cannot-translate string is
                                                // shown but never stored.
                                                if (!translatedText.equals(context.getString(R.string.baselib_can_not_translate))) {
                                                    ExtraModel extraModel1 = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                                                    extraModel1.setShowTranslateContent(true);
                                                    extraModel1.setTranslateContent(translatedText);
                                                    String newExtra = MessageExtraUtils.serializeExtraModel(extraModel1);
                                                    message.setExtra(newExtra);
                                                    RongCoreClient.getInstance().setMessageExtra(message.getMessageId(), newExtra, null);
                                                }
                                                IMCenter.getInstance().refreshMessage(message);
                                            } else {
                                                ToastUtils.showRes(context, R.string.baselib_common_network_unavailable);
                                                DeleteTracker.track(false, uiMessage,
                                                        "translate",
                                                        uiMessage.getModule(), true, true, ResourceUtils.getStringRes(R.string.baselib_common_network_unavailable));
                                            }
                                            // Posted after both success and failure, carrying the
                                            // operation flag set at the start of the listener.
                                            bus.LiveDataBus.get().with("translate_log_event").post(uiMessage);
                                        }
                                    });
                                }
                            }
                            return true;
                        }
                    })
                    .setPredicate(getHandler(5))
                    .setPriority(80)
                    .build();
            addItem(translatePlugin);
        }

        // Forward item, also placed first in the secondary menu.
        ProviderManager forwardPlugin = new ProviderManager.Builder()
                .setTitle(R.string.rc_dialog_item_message_forward)
                .setId(2)
                .setIcon(R.drawable.common_business_ic_title_edit_forward)
                .setAction((context, uiMessage) -> forwardMessage(context, uiMessage))
                .setPredicate(MessageMenu.this.getHandler(2))
                .setPriority(90)
                .build();
        addItem(forwardPlugin);
        addSecondaryItemAt(forwardPlugin, 0);


        // Speech-to-text item: marks the voice message as loading, makes sure the audio is on
        // disk, then starts recognition.
        ProviderManager speechToTextPlugin = new ProviderManager.Builder()
                .setTitle(R.string.rc_dialog_item_message_speech_to_text)
                .setId(15)
                .setIcon(R.drawable.beem_conversation_speech_to_text)
                .setAction(new ProviderManager.ActionListener() {
                    @Override
                    public boolean onClick(Context context, UiMessage uiMessage) {
                        // Only HQVoiceMessage content is handled here; for any other content the
                        // click returns true without change, even though the predicate also
                        // accepts VoiceMessage.
                        if (uiMessage.getMessage().getContent() instanceof HQVoiceMessage) {
                            // The loading flag plus forced refresh make the bubble show progress
                            // before any download or recognition starts.
                            uiMessage.setSpeechToTextLoading(true);
                            uiMessage.setForceRefresh(true);
                            IMCenter.getInstance().refreshMessage(uiMessage.getMessage());
                            MediaMessageContent mediaMessageContent = (HQVoiceMessage) uiMessage.getMessage().getContent();
                            // Audio already on disk is recognised at once; otherwise it is
                            // downloaded first.
                            if (mediaMessageContent.getLocalPath() != null && !TextUtils.isEmpty(mediaMessageContent.getLocalPath().toString())) {
                                runSpeechToText(uiMessage);
                            } else {
                                IMCenter.getInstance().downloadMediaMessage(uiMessage.getMessage(), new IRongCallback.IDownloadMediaMessageCallback() {
                                    @Override
                                    public void onSuccess(Message message) {
                                        Logger2.verbose(TAG, "downloadMediaMessage success");
                                        // The downloaded Message carries the local path, so it
                                        // replaces the one on the UiMessage before recognition
                                        // reads that path.
                                        uiMessage.setMessage(message);
                                        runSpeechToText(uiMessage);
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A failed download clears loading and shows the
                                        // voice-to-text failure text on the message, then tracks
                                        // it as a failed conversion.
                                        uiMessage.setSpeechToTextLoading(false);
                                        uiMessage.setSpeechToTextIsSuccess(false);
                                        uiMessage.setSpeechToTextContent(ResourceUtils.getStringRes(R.string.beem_conversation_convert_to_text_voice_to_text_failed));

                                        IMCenter.getInstance().refreshMessage(uiMessage.getMessage());
                                        DeleteTracker.track(false, uiMessage,
                                                "convert to text",
                                                "conversation_details", true, false, ResourceUtils.getStringRes(R.string.beem_conversation_convert_to_text_voice_to_text_failed));
                                    }

                                    @Override
                                    public void onCanceled(Message message) {

                                    }

                                    @Override
                                    public void onProgress(Message message, int i) {
                                        Logger2.verbose(TAG, "downloadMediaMessage onProgress");
                                    }
                                });
                            }
                        }
                        // Returns true whether recognition started, was deferred behind a
                        // download, or was skipped.
                        return true;
                    }
                })
                .setPredicate(MessageMenu.this.getHandler(15))
                .setPriority(93)
                .build();
        addItem(speechToTextPlugin);

        // Add sticker item; it has the highest priority, 100, so it sorts first whenever it is
        // visible.
        ProviderManager addStickerPlugin = new ProviderManager.Builder()
                .setTitle(R.string.rc_dialog_item_sticker_message_add)
                .setId(0)
                .setIcon(R.drawable.common_business_ic_title_edit_add_reaction)
                .setAction((context, uiMessage) -> addSticker(context, uiMessage))
                .setPredicate(MessageMenu.this.getHandler(0))
                .setPriority(100)
                .build();
        addItem(addStickerPlugin);

        // Save item; it posts to SAVE_TO_PUBLIC after recording an analytics event.
        ProviderManager savePlugin = new ProviderManager.Builder()
                .setTitle(R.string.rc_dialog_item_message_save)
                .setId(4)
                .setIcon(R.drawable.common_business_ic_title_edit_save)
                .setAction((context, uiMessage) -> saveToPublic(context, uiMessage))
                .setPredicate(MessageMenu.this.getHandler(4))
                .setPriority(84)
                .build();
        addItem(savePlugin);

        // Share item; the event is posted through RunnableDispatch rather than directly from the
        // click.
        ProviderManager sharePlugin = new ProviderManager.Builder()
                .setTitle(R.string.rc_dialog_item_message_share)
                .setId(6)
                .setIcon(R.drawable.common_business_ic_title_edit_share)
                .setAction((context, uiMessage) -> shareMessage(context, uiMessage))
                .setPredicate(MessageMenu.this.getHandler(6))
                .setPriority(60)
                .build();
        addItem(sharePlugin);


        // Private reply item, shown only for other people's group messages that canSaveSticker
        // also accepts.
        ProviderManager privateReply = new ProviderManager.Builder()
                .setTitle(R.string.rc_dialog_item_message_private_reply)
                .setId(14)
                .setIcon(R.drawable.common_business_ic_title_edit_private_replay)
                .setAction((context, uiMessage) -> replyPrivately(context, uiMessage))
                .setPredicate(MessageMenu.this.getHandler(14))
                .setPriority(55)
                .build();
        addItem(privateReply);

        // Star item; its priority of 50 is how getItemsFor and updateItemState find it to switch
        // between star and un-star.
        ProviderManager starPlugin = new ProviderManager.Builder()
                .setTitle(R.string.rc_dialog_item_message_star)
                .setId(8)
                .setIcon(R.drawable.common_business_ic_title_edit_star)
                .setAction((context, uiMessage) -> toggleStar(context, uiMessage))
                .setPredicate(MessageMenu.this.getHandler(8))
                .setPriority(50)
                .build();
        addItem(starPlugin);
        // Star is inserted ahead of forward, so it leads the secondary menu.
        addSecondaryItemAt(starPlugin, 0);

        ProviderManager pluginTodo = new ProviderManager.Builder()
                .setTitle(R.string.main_more_tab_todo)
                .setId(9)
                .setIcon(R.drawable.common_business_ic_title_edit_todo)
                .setAction((context, uiMessage) -> createTodo(context, uiMessage))
                .setPredicate(MessageMenu.this.getHandler(9))
                .setPriority(45)
                .build();
        addItem(pluginTodo);
        addSecondaryItem(pluginTodo);

        // Pin item; its priority of 40 is how updateItemState finds it to switch title and icon
        // between pin and unpin.
        ProviderManager pluginPin = new ProviderManager.Builder()
                .setTitle(R.string.beem_conversation_pin)
                .setId(10)
                .setIcon(R.drawable.common_business_ic_title_edit_unpin)
                .setAction((context, uiMessage) -> togglePin(context, uiMessage))
                .setPredicate(MessageMenu.this.getHandler(10))
                .setPriority(40)
                .build();
        addItem(pluginPin);

        // Save to drive item; priority 70 is the key updateItemState uses to choose its icon.
        addItem(new ProviderManager.Builder()
                .setTitle(R.string.rc_fm_save_to_drive)
                .setId(12)
                .setIcon(R.drawable.ic_save_to_drive)
                .setAction((context, uiMessage) -> saveToDriveMenu(context, uiMessage))
                .setPredicate(MessageMenu.this.getHandler(12))
                .setPriority(70)
                .build());

        // Open in drive item; it routes to the web page for the URL saved for this message.
        addItem(new ProviderManager.Builder()
                .setTitle(R.string.rc_fm_open_to_drive)
                .setId(13)
                .setIcon(R.drawable.ic_open_in_drive)
                .setAction((context, uiMessage) -> openCalShimoWeb(context, uiMessage))
                .setPredicate(MessageMenu.this.getHandler(13))
                .setPriority(75)
                .build());

        // Added last, so it is the final item in insertion order.
        addMessageInfoItem();
    }

    /**
     * Message info item, built without setId and with an inline predicate, so it does not go
     * through the handlers map.
     */
    public final void addMessageInfoItem() {
        addItem(new ProviderManager.Builder()
                .setTitle(R.string.rc_item_message_info)
                .setIcon(R.drawable.ic_info)
                .setAction((context, message) -> {

                    // Opens the read receipt detail for the message.
                    return openReadReceipt(context, message);
                })
                .setPredicate(message -> isOwnSentMessage(message))
                .setPriority(25)
                .build());
    }

    /**
     * Starts a save-to-drive request with the current user, channel, message uid and, for media
     * content, its media URL and file name.
     */
    public final void saveToDrive(Context context, UiMessage uiMessage) {
        String account = RongCoreClient.getInstance().getCurrentUserId();
        String channelNumber = uiMessage.getMessage().getChannelId();
        String messageId = uiMessage.getMessage().getUId();

        MessageContent content = uiMessage.getMessage().getContent();
        String fileUrl = "";
        String fileName = "";

        // For content that is not media, the URL and name keep their initial values.
        if (content instanceof MediaMessageContent) {
            MediaMessageContent mediaContent = (MediaMessageContent) content;
            fileUrl = mediaContent.getMediaUrl().toString();
            fileName = mediaContent.getName();
        }

        // A fragment manager is passed only when the context is an AppCompatActivity; any other
        // context passes null.
        androidx.fragment.app.FragmentManager fragmentManager = null;
        if (context instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) context;
            fragmentManager = activity.getSupportFragmentManager();
        }

        SaveToDriveBean bean = new SaveToDriveBean(
                account,
                channelNumber,
                messageId,
                fileUrl,
                fileName
        );

        // The first callback posts SAVE_TO_DRIVE; the second calls saveToDrive again with the same
        // message when it receives true.
        SaveToDriveManager.INSTANCE.saveToDrive(fragmentManager, bean,
                (b, s) -> onSaveToDriveSuccess(uiMessage, b, s),
                (success) -> onSaveToDriveResult(context, uiMessage, success)
        );
    }

    /**
     * Decides visibility of the pin item (key 10).
     */
    public static boolean canMention(UiMessage message) {
        if (message == null || (message instanceof MessageCluster)) {
            return false;
        }
        if (message != null && message.getMessage() != null) {
            Message message2 = message.getMessage();
            // One-to-one, ENCRYPTED and E2EE conversations never show the item.
            if (message2.getConversationType().equals(Conversation.ConversationType.PRIVATE) || message2.getConversationType().equals(Conversation.ConversationType.ENCRYPTED) || message.getMessage().getConversationType().equals(Conversation.ConversationType.E2EE)) {
                return false;
            }
            // In a group the item also needs mentions to be enabled; other conversation types skip
            // this check.
            if (message2.getConversationType().equals(Conversation.ConversationType.GROUP) && !MentionManager.INSTANCE.isMentionEnabled()) {
                return false;
            }
            Message.SentStatus sentStatus = message2.getSentStatus();
            // The user's own messages still sending, cancelled or failed are rejected; received
            // messages pass whatever their status.
            if (message2.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
                return false;
            }
            MessageContent content = message2.getContent();
            // Missing content, call termination messages and robot global messages are rejected;
            // everything else passes.
            if (content == null || (content instanceof CallSTerminateMessage) || (content instanceof BeemRobotGlobalMessage)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The holder class is initialised on first access, so the instance and its items are built
     * when getInstance is first called, and the JVM runs that initialisation once.
     */
    public static MessageMenu getInstance() {
        return SingletonHolder.INSTANCE;
    }

    
    /**
     * Appends to the end of the primary list.
     */
    public void addItem(ProviderManager plugin) {
        addItemAt(plugin, -1);
    }

    
    /**
     * The remove first means adding an item equal to one already listed moves it instead of
     * listing it twice. A negative position appends; a position past the list size throws
     * IndexOutOfBoundsException from ArrayList.
     */
    public void addItemAt(ProviderManager plugin, int position) {
        primaryItems.remove(plugin);
        if (position < 0) {
            primaryItems.add(plugin);
        } else {
            primaryItems.add(position, plugin);
        }
    }

    
    /**
     * Appends to the end of the secondary list.
     */
    public void addSecondaryItem(ProviderManager plugin) {
        addSecondaryItemAt(plugin, -1);
    }

    
    /**
     * Same remove-then-insert rule as addItemAt, applied to the secondary list.
     */
    public void addSecondaryItemAt(ProviderManager plugin, int position) {
        secondaryItems.remove(plugin);
        if (position < 0) {
            secondaryItems.add(plugin);
        } else {
            secondaryItems.add(position, plugin);
        }
    }

    
    /**
     * Orders higher priority first: comparing priority 100 with 90 gives 90 - 100 = -10, so the
     * 100 item sorts ahead.
     */
    public static int compareByPriority(ProviderManager a, ProviderManager b) {
        return b.priority - a.priority;
    }

    /**
     * Gives the same ordering as compareByPriority; getMessageActions sorts with this one.
     */
    public static int compareByPriorityDesc(ProviderManager a, ProviderManager b) {
        return b.priority - a.priority;
    }

    // sizeCheckType 0 answers "save to drive", 1 answers "open in drive"
    public final boolean canUseDrive(UiMessage uiMessageModel, int sizeCheckType) {

        // Without drive ability neither drive item is shown.
        if (!SaveToDriveManager.INSTANCE.hasDriveAbility()) {
            return false;
        }
        // Clusters and E2EE conversations are excluded.
        if ((uiMessageModel instanceof MessageCluster) || uiMessageModel.getMessage().getConversationType().equals(Conversation.ConversationType.E2EE)) {
            return false;
        }
        Message message = uiMessageModel.getMessage();
        Message.SentStatus sentStatus = message.getSentStatus();
        boolean hasSendStatus = sentStatus == Message.SentStatus.FAILED || sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED;
        // The user's own messages still sending, failed or cancelled are excluded.
        if (uiMessageModel.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND) && hasSendStatus) {
            return false;
        }
        MessageContent messageContent = message.getContent();
        boolean isFile = messageContent instanceof FileMessage;
        boolean isMedia = messageContent instanceof ImageMessage || messageContent instanceof SightMessage;
        // Only files, images and videos can go to the drive.
        if (!isFile && !isMedia) {
            return false;
        }
        // Files whose name DriveAbilityUtils reports as locally previewable are excluded from both
        // drive items.
        if (isFile) {
            String fileName = ((FileMessage) messageContent).getName();
            if (DriveAbilityUtils.INSTANCE.isLocallyPreviewable(fileName)) {
                return false;
            }
        }
        // Mode 0 is true exactly when the uid is pending a save and mode 1 exactly when it is not,
        // so at a given moment at most one of the two drive items is offered. Any other mode
        // returns false.
        boolean inPending = SaveToDriveManager.INSTANCE.isPendingSave(message.getUId());
        switch (sizeCheckType) {
            case 0:
                return inPending;
            case 1:
                return !inPending;
        }
        return false;
    }

    /**
     * Predicate for private reply: true only for a group message from someone else that
     * canSaveSticker also accepts.
     */
    public final boolean isGroupMessageOfOthers(UiMessage uiMessageModel) {
        Message message = uiMessageModel.getMessage();
        Conversation.ConversationType conversationType = message.getConversationType();
        if (conversationType != Conversation.ConversationType.GROUP) {
            return false;
        }
        String currentUserId = RongIMClient.getInstance().getCurrentUserId();
        // With no user info the sender id is null, which matches the current user only if that id
        // is null too.
        String sourceId = uiMessageModel.getUserInfo() != null ? uiMessageModel.getUserInfo().getUserId() : null;
        if (Objects.equals(sourceId, currentUserId)) {
            return false;
        }

        // The remaining conditions, content type, encryption, burn-after-reading and extension
        // state, come from canSaveSticker.
        return canSaveSticker(uiMessageModel);

    }

    /**
     * Sorts a copy, leaving the input list in its original order.
     */
    public final List<ProviderManager> sortItems(List<ProviderManager> items) {
        List<ProviderManager> sorted = new ArrayList<>(items);
        Collections.sort(sorted, (a, b) -> compareByPriority(a, b));
        return sorted;
    }

    
    /**
     * Returns the forward and delete items, ordered by priority: forward at 90 comes before delete
     * at 65.
     */
    public List<ProviderManager> getItems(ProviderManager.ItemFilter itemFilter) {
        List<ProviderManager> filtered = filterPrimaryItems(itemFilter);
        return sortItems(filtered);
    }

    /**
     * Keeps only the forward (id 2) and delete (id 7) items that the filter accepts; a null filter
     * accepts all.
     */
    public final List<ProviderManager> filterPrimaryItems(ProviderManager.ItemFilter filter) {
        // Once a non-empty result has been cached, later calls return that cached list without
        // looking at the filter.
        if (cachedItems != null && !cachedItems.isEmpty()) {
            return cachedItems;
        }

        List<ProviderManager> result = new ArrayList<>();
        ProviderManager deleteItem = null;

        for (ProviderManager item : primaryItems) {
            // The id test comes first, so the filter is consulted only for those two items.
            if ((item.getId() == 2 || item.getId() == 7) && (filter == null || filter.accept(item))) {
                if (item.getId() == 7) {
                    deleteItem = item;
                }
                result.add(item);
            }
        }

        // the delete item, when present, goes last
        if (deleteItem != null) {
            result.remove(deleteItem);
            result.add(deleteItem);
        }
        // The cache gets its own copy, so the list returned on this first call is a different
        // object from the one returned later.
        cachedItems = new ArrayList<>(result);
        return result;
    }

    
    /**
     * Returns the secondary items visible for this message, in insertion order.
     */
    public List<ProviderManager> getItemsFor(UiMessage uiMessageModel) {
        List<ProviderManager> available = new ArrayList<>();

        for (ProviderManager item : secondaryItems) {
            // The star item is found by its priority of 50; its title and icon are set for this
            // message even when it ends up hidden.
            if (item.priority == 50) {
                item.setTitle(uiMessageModel.isVeldaTor() ? R.string.rc_dialog_item_message_un_star : R.string.rc_dialog_item_message_star);
                item.setIcon(uiMessageModel.isVeldaTor() ? R.drawable.common_business_ic_title_edit_unstar : R.drawable.common_business_ic_title_edit_star);
            }

            // isVisible on ProviderManager decides from the item's predicate.
            if (item.isVisible(uiMessageModel)) {
                available.add(item);
            }
        }

        return available;
    }

    
    /**
     * Returns the primary items that are visible for this message and accepted by the filter, with
     * their per-message titles and icons set.
     */
    public List<ProviderManager> getMessageActions(UiMessage uiMessageModel, ProviderManager.ItemFilter itemFilter) {
        List<ProviderManager> availableItems = new ArrayList<>();
        for (ProviderManager provider : primaryItems) {
            if (provider.isVisible(uiMessageModel) && (itemFilter == null || itemFilter.accept(provider))) {
                // Because items are shared, the title and icon set here stay until the next call
                // for another message.
                updateItemState(provider, uiMessageModel);
                availableItems.add(provider);
            }
        }
        // Highest priority first; for example add sticker at 100, speech at 93 and forward at 90
        // lead.
        Collections.sort(availableItems, (a, b) -> compareByPriorityDesc(a, b));
        List<ProviderManager> result = new ArrayList<>(availableItems);
        // beyond five actions, the rest go under a "more" item
        if (availableItems.size() > 5) {
            // With eight visible items of priorities 100, 93, 90, 85, 84, 80, 65 and 50, the first
            // five stay and the last three go under "more". The sublist is a view of
            // availableItems, so adding to it also inserts into that list; the overflow copy is
            // taken on the next line, before that add.
            result = availableItems.subList(0, 5);
            List<ProviderManager> overflowItems = new ArrayList<>(availableItems.subList(5, availableItems.size()));
            // The "more" item gets id 11 and priority 30; its click just returns true, and the
            // overflow actions are reached through its MoreItemAction.
            result.add(new ProviderManager.Builder()
                    .setId(11)
                    .setTitle(R.string.common_item_message_long_click_more)
                    .setIcon(R.drawable.common_business_ic_title_edit_more)
                    .setAction(new MoreItemAction(overflowItems) {
                        @Override
                        public boolean onClick(Context context, UiMessage uiMessageModel) {
                            return true;
                        }
                    })
                    .setPriority(30)
                    .build());
        }
        return result;
    }

    /**
     * Sets the state-dependent title and icon, finding items by priority: 50 is star, 40 is pin
     * and 70 is save to drive. Changing any of those priorities would stop the update.
     */
    public final void updateItemState(ProviderManager provider, UiMessage message) {
        if (provider.priority == 50) {
            provider.setTitle(message.isVeldaTor() ? R.string.rc_dialog_item_message_un_star : R.string.rc_dialog_item_message_star);
            provider.setIcon(message.isVeldaTor() ? R.drawable.common_business_ic_title_edit_unstar : R.drawable.common_business_ic_title_edit_star);
        } else if (provider.priority == 40) {
            provider.setTitle(message.isPinnedMessage() ? R.string.beem_conversation_unpin : R.string.beem_conversation_pin);
            provider.setIcon(message.isPinnedMessage() ? R.drawable.common_business_ic_title_edit_unpin : R.drawable.common_business_ic_title_edit_pin);
        } else if (provider.priority == 70) {
            // When getLongClickMenuShow is false the "first" variant of the save-to-drive icon is
            // used; the title stays the same.
            boolean saved = !SaveToDriveManager.INSTANCE.getLongClickMenuShow();
            provider.setTitle(R.string.rc_fm_save_to_drive);
            provider.setIcon(saved ? R.drawable.ic_save_to_drive_first : R.drawable.ic_save_to_drive);
        }
    }

    /**
     * Posts the message to ADD_OTHER_STICKER when it has a remote URI; a GIF or sticker without
     * one is ignored, and the click returns true either way.
     */
    public static boolean addSticker(Context context, UiMessage uiMessage) {
        if (uiMessage.getMessage().getContent() instanceof GIFMessage) {
            GIFMessage gifMessage = (GIFMessage) uiMessage.getMessage().getContent();
            if (gifMessage == null || gifMessage.getRemoteUri() == null) {
                return true;
            }
            bus.LiveDataBus.get().with("ADD_OTHER_STICKER").post(uiMessage);
        } else {
            // Any content that is not a GIF is cast to StickerMessage; the predicate for this item
            // accepts only stickers and GIFs.
            StickerMessage stickerMessage = (StickerMessage) uiMessage.getMessage().getContent();
            if (stickerMessage != null && stickerMessage.getRemoteUri() != null) {
                bus.LiveDataBus.get().with("ADD_OTHER_STICKER").post(uiMessage);
            }
        }
        return true;
    }

    /**
     * Records an analytics event, then leaves the save to the SAVE_TO_PUBLIC listener.
     */
    public static boolean saveToPublic(Context context, UiMessage uiMessage) {
        AnalyticsTracker.getInstance().getTracker().track("SaveFromIMSelect");
        bus.LiveDataBus.get().with("SAVE_TO_PUBLIC").post(uiMessage);
        return true;
    }

    /**
     * Defers the share through RunnableDispatch and returns true at once.
     */
    public static boolean shareMessage(Context context, UiMessage uiMessage) {
        RunnableDispatch.dispatchRunnable(() -> shareToOther(uiMessage));
        return true;
    }

    public static void shareToOther(UiMessage uiMessage) {
        AnalyticsTracker.getInstance().getTracker().track("ShareFromIMSelect");
        bus.LiveDataBus.get().with("SHARE_TO_OTHER").post(uiMessage);
    }

    /**
     * Defers the REPLY_PRIVATE event through RunnableDispatch.
     */
    public static boolean replyPrivately(Context context, UiMessage uiMessage) {
        RunnableDispatch.dispatchRunnable(() -> sendReplyPrivateEvent(uiMessage));
        return true;
    }

    public static void sendReplyPrivateEvent(UiMessage uiMessage) {
        bus.LiveDataBus.get().with("REPLY_PRIVATE").post(uiMessage);
    }

    /**
     * Defers the forward through RunnableDispatch.
     */
    public static boolean forwardMessage(Context context, UiMessage uiMessage) {
        RunnableDispatch.dispatchRunnable(() -> sendForwardEvent(uiMessage));
        return true;
    }

    /**
     * The log channel gets the raw Message while the forward channel gets the UiMessage.
     */
    public static void sendForwardEvent(UiMessage uiMessage) {
        bus.LiveDataBus.get().with("select_log_event").post(uiMessage.getMessage());
        bus.LiveDataBus.get().with("forward_message").post(uiMessage);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Shared check for key 1 and the private reply item: a sent or received message of a supported
     * type that is not ENCRYPTED, not burn-after-reading and not in a conversation with the
     * extension enabled.
     */
    public final boolean canSaveSticker(UiMessage uiMessageModel) {
        if (uiMessageModel instanceof MessageCluster) {
            return false;
        }
        Message message = uiMessageModel.getMessage();
        Message.SentStatus sentStatus = message.getSentStatus();
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
            return false;
        }
        // This repeats the status test without the direction condition, so a received message
        // whose status is FAILED, SENDING or CANCELED is also rejected.
        boolean isSent = message.getSentStatus() != Message.SentStatus.FAILED && message.getSentStatus() != Message.SentStatus.SENDING && message.getSentStatus() != Message.SentStatus.CANCELED;
        boolean isSupportedType = message.getContent() instanceof TextMessage || message.getContent() instanceof ImageMessage || message.getContent() instanceof FileMessage || message.getContent() instanceof BeemShareFileMessage || message.getContent() instanceof RichContentMessage || message.getContent() instanceof ReferenceMessage || message.getContent() instanceof SightMessage || message.getContent() instanceof HQVoiceMessage || message.getContent() instanceof BeemPollMessage || message.getContent() instanceof ContactMessage || message.getContent() instanceof NewContactMessage || message.getContent() instanceof LocationMessage || message.getContent() instanceof MeetingInviteMessage || message.getContent() instanceof GIFMessage || message.getContent() instanceof BeemShareGifMessage || message.getContent() instanceof StickerMessage || message.getContent() instanceof BeemDocsFileMessage;
        // isE2EE is true for the ENCRYPTED conversation type.
        boolean isE2EE = message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED);
        boolean isDestruct = message.getContent().isDestruct();
        // isPluginConvo asks RongExtensionGate whether the extension is enabled for this
        // conversation type and target.
        boolean isPluginConvo = RongExtensionGate.isRongExtensionEnabled(AppContext.getInstance().getApplication(), uiMessageModel.getMessage().getConversationType(), uiMessageModel.getMessage().getTargetId());
        boolean appResShow = AppServiceHolder.getInstance().isEnabled();
        // Stickers must pass the same flags and also have their file on disk.
        if (message.getContent() instanceof StickerMessage) {
            return isStickerReady(message, isSent, appResShow, isSupportedType, isE2EE, isDestruct, isPluginConvo);
        }
        return isSent && appResShow && isSupportedType && !isE2EE && !isDestruct && !isPluginConvo;
    }

    /**
     * Mode 0 of canUseDrive.
     */
    public final boolean canSaveToDrive(UiMessage uiMessageModel) {
        return canUseDrive(uiMessageModel, 0);
    }

    /**
     * Mode 1 of canUseDrive.
     */
    public final boolean canOpenInDrive(UiMessage uiMessageModel) {
        return canUseDrive(uiMessageModel, 1);
    }

    /**
     * Predicate for the save item: true only for a received file, image or video whose local copy
     * exists and is not empty.
     */
    public final boolean isReceivedLocalMedia(UiMessage msgMenuModel) {
        if (msgMenuModel instanceof MessageCluster) {
            return false;
        }
        Message message = msgMenuModel.getMessage();
        Message.SentStatus sentStatus = message.getSentStatus();
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
            return false;
        }
        // Only received messages pass; the user's own sent messages never show this item.
        if (!message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
            return false;
        }
        MessageContent content = message.getContent();
        if (content instanceof FileMessage) {
            Uri localPath = ((FileMessage) content).getLocalPath();
            return isLocalFileExists(localPath);
        } else if (content instanceof ImageMessage) {
            Uri localPath = ((ImageMessage) content).getLocalPath();
            return isLocalFileExists(localPath);
        } else if (content instanceof SightMessage) {
            Uri remoteUrl = ((SightMessage) content).getMediaUrl();
            String fileName = ((SightMessage) content).getName();
            Uri localFilePath = VideoMessageDownloadManager.getInstance().getCachedUri(remoteUrl, fileName);
            return isLocalFileExists(localFilePath);
        }
        return false;
    }

    /**
     * Returns false for a null uri, a uri that does not exist, or a file of zero length.
     */
    public final boolean isLocalFileExists(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (!UriUtils.exists(AppContext.getInstance().getApplication(), uri)) {
            return false;
        }
        // A zero-length file counts as not present.
        return MediaUtils.getFileLength(AppContext.getInstance().getApplication(), uri) > 0;
    }

    /**
     * Predicate for the copy item: text and quoted replies are accepted, images and videos only
     * when they carry a comment, and none of them if burn-after-reading.
     */
    public final boolean canQuote(UiMessage uiMessageModel) {
        if (uiMessageModel instanceof MessageCluster) {
            return false;
        }
        Message message = uiMessageModel.getMessage();
        Message.SentStatus sentStatus = message.getSentStatus();
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
            return false;
        }
        // Images and videos need a comment in the content extra, because the copy action copies
        // that comment.
        if (message.getContent() instanceof ImageMessage) {
            return hasComment2(message);
        }
        if (message.getContent() instanceof SightMessage) {
            return hasCommentMessage(message);
        }
        // Any other content type returns false.
        return (message.getContent() instanceof TextMessage || message.getContent() instanceof ReferenceMessage) && !message.getContent().isDestruct();

    }

    /**
     * Reads the comment flag from the content extra; burn-after-reading content is rejected even
     * with a comment.
     */
    public final boolean hasComment2(Message message) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getContent().getExtra());
        return extraModel.hasComment() && !message.getContent().isDestruct();
    }

    /**
     * Same test as hasComment2, used for videos.
     */
    public final boolean hasCommentMessage(Message message) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getContent().getExtra());
        return extraModel.hasComment() && !message.getContent().isDestruct();
    }

    /**
     * Predicate for the share item: files, images, videos and GIFs that are not in an E2EE
     * conversation and not protected.
     */
    public static boolean isSaveableMedia(UiMessage uiMessageModel) {
        if (uiMessageModel instanceof MessageCluster) {
            return false;
        }
        if (uiMessageModel.getMessage().getConversationType().equals(Conversation.ConversationType.E2EE)) {
            return false;
        }
        Message message = uiMessageModel.getMessage();
        Message.SentStatus sentStatus = message.getSentStatus();
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
            return false;
        }
        // MessageUtils decides whether the message is protected; protected messages cannot be
        // shared.
        if (MessageUtils.isMessageProtected(uiMessageModel)) {
            return false;
        }
        MessageContent messageContent = message.getContent();
        return (messageContent instanceof FileMessage) || (messageContent instanceof ImageMessage) || (messageContent instanceof SightMessage) || (messageContent instanceof GIFMessage);
    }

    /**
     * Combines the flags from canSaveSticker with a check that the sticker file exists; b is
     * appResShow, conversation is the ENCRYPTED test and extension is the extension-enabled test,
     * as passed by canSaveSticker.
     */
    public final boolean isStickerReady(Message message, boolean sent, boolean b, boolean isSupportedType, boolean conversation, boolean destruct, boolean extension) {
        StickerMessage localContent = (StickerMessage) message.getContent();
        boolean isLocalFileReady = false;
        Uri uri = localContent.getLocalPath();
        if (uri != null && !TextUtils.isEmpty(localContent.getLocalPath().toString())) {
            String localUri = localContent.getLocalPath().toString();
            if (localUri.startsWith("file://")) {
                localUri = localUri.substring(7);
            }
            File localFile = new File(localUri);
            isLocalFileReady = localFile.exists();
        }
        return sent && b && isSupportedType && !conversation && !destruct && !extension && isLocalFileReady;
    }

    /**
     * Predicate for add sticker: stickers and GIFs outside ENCRYPTED conversations.
     */
    public static boolean isAddStickerAllowed(UiMessage uiMessageModel) {
        if (uiMessageModel instanceof MessageCluster) {
            return false;
        }
        Message message = uiMessageModel.getMessage();
        Message.SentStatus sentStatus = message.getSentStatus();
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
            return false;
        }
        if (message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)) {
            return false;
        }
        return (message.getContent() instanceof StickerMessage) || (message.getContent() instanceof GIFMessage);
    }

    /**
     * Used for the delete item, which is therefore shown for every message.
     */
    public static boolean allowAll(UiMessage uiMessageModel) {
        return true;
    }

    /**
     * Predicate for forward; unlike most predicates here, it does not reject message clusters.
     */
    public static boolean canForward(UiMessage uiMessageModel) {
        Message message = uiMessageModel.getMessage();
        Message.SentStatus sentStatus = message.getSentStatus();
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
            return false;
        }
        // The content class is checked through its MessageTag annotation value, and that one tag
        // is never forwarded.
        MessageTag messageTag = message.getContent().getClass().getAnnotation(MessageTag.class);
        if ("RC:VSTMsg".equals(messageTag.value())) {
            return false;
        }

        if (message.getContent() instanceof BeemPollMessage) {
            return false;
        }
        // ENCRYPTED and E2EE conversations and robot global messages are not forwarded; the types
        // are compared by their integer values.
        return message.getConversationType().getValue() != Conversation.ConversationType.ENCRYPTED.getValue() && message.getConversationType().getValue() != Conversation.ConversationType.E2EE.getValue() && !(message.getContent() instanceof BeemRobotGlobalMessage);
    }

    /**
     * Predicate for star: meeting invites, polls, the shared-content types, call termination and
     * robot global messages cannot be starred.
     */
    public static boolean canStar(UiMessage uiMessageModel) {
        if (uiMessageModel instanceof MessageCluster) {
            return false;
        }
        Message message = uiMessageModel.getMessage();
        Message.SentStatus sentStatus = message.getSentStatus();
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
            return false;
        }

        if (message.getContent() instanceof MeetingInviteMessage) {
            return false;
        }
        if (message.getContent() instanceof BeemPollMessage) {
            return false;
        }
        // All five shared-content message types are excluded.
        if (message.getContent() instanceof BeemShareSightMessage || message.getContent() instanceof BeemShareFileMessage || message.getContent() instanceof BeemShareGifMessage || message.getContent() instanceof BeemShareImageMessage || message.getContent() instanceof BeemShareTextMessage) {
            return false;
        }
        if (message.getContent() instanceof CallSTerminateMessage) {
            return false;
        }

        return !(message.getContent() instanceof BeemRobotGlobalMessage);
    }

    public static boolean isPlainTextMessage(UiMessage uiMessageModel) {
        if (uiMessageModel == null || uiMessageModel.getMessage() == null || uiMessageModel.getMessage().getContent() == null || (uiMessageModel instanceof MessageCluster)) {
            return false;
        }
        // In user chat mode the item is hidden for every message.
        if (UserChatModeManager.getInstance().isUserChatMode()) {
            return false;
        }
        Message message = uiMessageModel.getMessage();

        if (uiMessageModel.getMessage().getConversationType().equals(Conversation.ConversationType.ENCRYPTED)) {
            return false;
        }

        Message.SentStatus sentStatus = message.getSentStatus();
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
            return false;
        }
        MessageContent messageContent = message.getContent();

        return messageContent instanceof TextMessage;
    }

    /**
     * Predicate for translate: text or quoted replies not yet translated, not shared content, not
     * ENCRYPTED and not made up only of emoji.
     */
    public static boolean canTranslate(UiMessage uiMessageModel) {

        if (uiMessageModel instanceof MessageCluster) {
            return false;
        }
        Message message = uiMessageModel.getMessage();
        Message.SentStatus sentStatus = message.getSentStatus();
        // A message that already shows a translation is hidden, unless that translation is the
        // cannot-translate string, in which case it can be tried again.
        if (!TextUtils.isEmpty(TranslationUtils.getTranslateText(uiMessageModel)) && !TextUtils.equals(TranslationUtils.getTranslateText(uiMessageModel), ResourceUtils.getStringRes(R.string.baselib_can_not_translate))) {
            return false;
        }
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
            return false;
        }
        MessageContent messageContent = message.getContent();

        if (messageContent instanceof BeemShareTextMessage || messageContent instanceof BeemShareSightMessage || messageContent instanceof BeemShareImageMessage || messageContent instanceof BeemShareFileMessage) {
            return false;
        }

        if (!(messageContent instanceof TextMessage || messageContent instanceof ReferenceMessage)) {
            return false;
        }

        if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            return false;
        }
        // The full-emoji flag comes from the content extra; such messages have nothing to
        // translate.
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
        if (extraModel.isFullEmoji()) {
            return false;
        }

        return true;
    }


    /**
     * Posts the saved message to SAVE_TO_DRIVE; returns null where Kotlin expects Unit.
     */
    public static Unit onSaveToDriveSuccess(UiMessage uiMessageModel, Integer quotaSizeBytes, String fileType) {
        bus.LiveDataBus.get().with("SAVE_TO_DRIVE").post(uiMessageModel);
        return null;
    }

    /**
     * Predicate for speech-to-text: voice messages, HQ or not, that have no successful result yet
     * and are not in an ENCRYPTED conversation. A null message returns false.
     */
    public final boolean canSpeechToText(UiMessage uiMessageModel) {
        boolean status = false;
        if (uiMessageModel != null && uiMessageModel.getMessage() != null) {
            String speechToTextContent = SpeechToTextUtils.getSpeechToTextContent(uiMessageModel);
            // A message already converted successfully with non-empty text does not offer
            // conversion again.
            if (SpeechToTextUtils.isSpeechToTextSuccess(uiMessageModel) && !TextUtils.isEmpty(speechToTextContent)) {
                status = false;
            } else if (uiMessageModel.getMessage().getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
                status = false;
            } else {

                Message message = uiMessageModel.getMessage();

                Message.SentStatus sentStatus = message.getSentStatus();
                if (message.getMessageDirection().equals(Message.MessageDirection.SEND) && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED || sentStatus == Message.SentStatus.FAILED)) {
                    status = false;
                } else {
                    MessageContent messageContent = uiMessageModel.getMessage().getContent();

                    status = messageContent instanceof HQVoiceMessage || messageContent instanceof VoiceMessage;
                }
            }
        }

        return status;
    }

    /**
     * Runs recognition on the local audio of an HQ voice message. Returns true when it stopped
     * early with an error shown on the message, false when recognition was started.
     */
    public static boolean convertVoiceToText(UiMessage uiMessageModel) {
        HQVoiceMessage mediaMessageContent = (HQVoiceMessage) uiMessageModel.getMessage().getContent();
        Uri localPath = mediaMessageContent.getLocalPath();
        String path = localPath.toString();
        if (UriUtils.isFileUri(localPath)) {
            path = path.substring(7);
        }
        // Only ".ogg" files are sent for recognition; for other paths the error depends on the
        // network.
        if (!path.endsWith(".ogg")) {
            // Offline, the service error tip is shown and this case is not tracked.
            if (!NetworkUtils.isNetworkAvailable()) {
                uiMessageModel.setSpeechToTextContent(ResourceUtils.getStringRes(com.qualatec.im.common.R.string.beem_common_speech_to_text_service_error_tip));
                uiMessageModel.setSpeechToTextLoading(false);
                uiMessageModel.setSpeechToTextIsSuccess(false);
                IMCenter.getInstance().refreshMessage(uiMessageModel.getMessage());
                return true;
            }
            // Online, the format-not-supported text is shown and tracked as a failed conversion.
            int resId = R.string.beem_conversation_convert_to_text_format_not_support;
            uiMessageModel.setSpeechToTextContent(ResourceUtils.getStringRes(resId));
            uiMessageModel.setSpeechToTextLoading(false);
            uiMessageModel.setSpeechToTextIsSuccess(false);

            IMCenter.getInstance().refreshMessage(uiMessageModel.getMessage());
            DeleteTracker.track(false, uiMessageModel, "convert to text", "conversation_details", true, false, ResourceUtils.getStringRes(resId));
            return true;
        }

        // Recognition is keyed by the UiMessage id; the callbacks update the message and refresh
        // it.
        SpeechToTextManager.getInstance().recognizeSpeech(uiMessageModel.getId(), path, new RecognitionCallback() {
            @Override
            public void onResult(String translatedText) {
                Logger.get().e(TAG, "recognizeSuccess :" + translatedText);

                uiMessageModel.setMsgOperationSuccess(true);
                uiMessageModel.setSpeechToTextContent(translatedText);
                uiMessageModel.setSpeechToTextIsSuccess(true);
                // Only non-empty text is stored in the message extra, both on the object and
                // through setMessageExtra; an empty result is shown as a success but not stored.
                if (!TextUtils.isEmpty(translatedText)) {
                    ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(uiMessageModel.getMessage().getExtra());
                    extraModel.setShowSpeechToText(true);
                    extraModel.setSpeechToTextContent(translatedText);
                    extraModel.setSpeechToTextIsSuccess(true);
                    String newExtra = MessageExtraUtils.serializeExtraModel(extraModel);
                    uiMessageModel.getMessage().setExtra(newExtra);
                    RongCoreClient.getInstance().setMessageExtra(uiMessageModel.getId(), newExtra, null);
                }
                uiMessageModel.setSpeechToTextLoading(false);
                IMCenter.getInstance().refreshMessage(uiMessageModel.getMessage());

                DeleteTracker.track(true, uiMessageModel,
                        "convert to text",
                        "conversation_details", true, false, "");
            }

            // The error text from the recogniser is shown on the message as is, and tracked as a
            // failure.
            @Override
            public void onError(String message) {
                Logger.get().e(TAG, "recognizeFail error = " + message);
                uiMessageModel.setSpeechToTextContent(message);
                uiMessageModel.setSpeechToTextLoading(false);
                uiMessageModel.setSpeechToTextIsSuccess(false);

                IMCenter.getInstance().refreshMessage(uiMessageModel.getMessage());
                DeleteTracker.track(false, uiMessageModel,
                        "convert to text",
                        "conversation_details", true, false, message);
            }
        });
        // Recognition continues in the background; its result arrives through the callback.
        return false;
    }

    /**
     * Entry point used by the speech-to-text click and its download callback.
     */
    public static boolean runSpeechToText(UiMessage uiMessageModel) {
        return convertVoiceToText(uiMessageModel);
    }

    /**
     * Routes to the read receipt detail for group, private and ENCRYPTED conversations; returns
     * false for other types or a missing message.
     */
    public static boolean openReadReceipt(Context context, UiMessage uiMessageModel) {
        if (uiMessageModel != null && uiMessageModel.getMessage() != null) {
            Message message = uiMessageModel.getMessage();
            // The Message itself is passed to the next screen as a parcelable extra.
            if (message.getConversationType() == Conversation.ConversationType.GROUP || message.getConversationType() == Conversation.ConversationType.PRIVATE || message.getConversationType() == Conversation.ConversationType.ENCRYPTED) {

                RouteNavigator.getInstance().build("/restructure/conversation/group_read_receipt_detail").withParcelable("message", message).navigation(context);
                return true;
            }
        }
        return false;
    }

    /**
     * Predicate for message info: the user's own delivered messages, excluding clusters.
     */
    public static boolean isOwnSentMessage(UiMessage uiMessageModel) {
        if (uiMessageModel == null || uiMessageModel.getMessage() == null || uiMessageModel instanceof MessageCluster) {
            return false;
        }
        // Only statuses whose value lies between SENT and READ inclusive pass; anything below SENT
        // or above READ is rejected.
        if (uiMessageModel.getMessage().getSentStatus().getValue() < Message.SentStatus.SENT.getValue()) {
            return false;
        }
        if (uiMessageModel.getMessage().getSentStatus().getValue() > Message.SentStatus.READ.getValue()) {
            return false;
        }

        // Compared with the value returned by RongIMClient.getInstance().getCurrentUserId().
        return uiMessageModel.getMessage().getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
    }

    /**
     * Offline, a network toast is shown and nothing is posted; the event otherwise depends on
     * isVeldaTor, true meaning remove the star.
     */
    public static boolean toggleStar(Context context, UiMessage uiMessageModel) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showText(context.getString(R.string.baselib_common_network_unavailable));
            return true;
        }

        // The listener on the chosen channel does the actual star change.
        bus.LiveDataBus.get().with(uiMessageModel.isVeldaTor() ? "REMOVE_STARRED_MESSAGE" : "ADD_STARRED_MESSAGE").post(uiMessageModel);
        return true;
    }

    public static boolean deleteMessage(Context context, UiMessage uiMessageModel) {
        bus.LiveDataBus.get().with("delete_message").post(uiMessageModel);
        return true;
    }

    /**
     * Offline, a network toast is shown and nothing is posted.
     */
    public static boolean togglePin(Context context, UiMessage uiMessageModel) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showText(context.getString(R.string.baselib_common_network_unavailable));
            return true;
        }

        // Success is set before posting, so listeners receive a message already marked successful.
        uiMessageModel.setMsgOperationSuccess(true);

        // An already pinned message posts UNPIN_MESSAGE, otherwise PIN_MESSAGE.
        bus.LiveDataBus.get().with(uiMessageModel.isPinnedMessage() ? "UNPIN_MESSAGE" : "PIN_MESSAGE").post(uiMessageModel);
        return true;
    }

    /**
     * Click action for the save to drive item; always returns true.
     */
    public final boolean saveToDriveMenu(Context context, UiMessage uiMessageModel) {
        saveToDrive(context, uiMessageModel);
        return true;
    }

    /**
     * Opens the saved drive page for this message uid, passing the uid and the URL stored by
     * SaveToDriveManager.
     */
    public static boolean openCalShimoWeb(Context context, UiMessage uiMessageModel) {
        String messageId = uiMessageModel.getMessage().getUId();
        String targetUrl = SaveToDriveManager.INSTANCE.getSavedUrl(messageId);
        Bundle bundle = new Bundle();
        bundle.putString("msgUid", messageId);
        bundle.putString("targetUrl", targetUrl);
        // Only an Activity context can route; any other context does nothing, yet the click still
        // returns true.
        if (context instanceof Activity) {
            RouterUtils.routerActivity((Activity) context, "/cal_shimo/cal_shimo_web_activity/", bundle);
        }
        return true;
    }

    /**
     * Result callback of saveToDrive: true starts saveToDrive again for the same message; returns
     * null where Kotlin expects Unit.
     */
    public final Unit onSaveToDriveResult(Context context, UiMessage uiMessageModel, Boolean success) {
        if (success) {
            saveToDrive(context, uiMessageModel);
        }
        return null;
    }

    /**
     * Defers task creation through RunnableDispatch and returns true at once.
     */
    public static boolean createTodo(Context context, UiMessage uiMessageModel) {
        RunnableDispatch.dispatchRunnable(() -> createTodoTask(uiMessageModel));
        return true;
    }

    public static void createTodoTask(UiMessage uiMessageModel) {
        if (uiMessageModel == null || uiMessageModel.getMessage() == null || uiMessageModel.getMessage().getContent() == null || !(uiMessageModel.getMessage().getContent() instanceof TextMessage)) {
            return;
        }
        TextMessage msg = (TextMessage) uiMessageModel.getMessage().getContent();

        if (msg == null) {
            return;
        }
        // With no extra, markdown version 0 is used.
        ExtraModel extraModel = MessageExtraUtils.fromJson(msg.getExtra());
        String mdString = MarkdownRenderer.INSTANCE.renderToString(msg.getContent(), extraModel == null ? 0 : extraModel.getMdVer());

        String title = MessageContentConvert.convertMessageContent(uiMessageModel.getMessage(), mdString);
        Bundle bundle = new Bundle();
        bundle.putString("todo_create_task_title", title);
        // The message's channel id is passed as org_code.
        bundle.putString("org_code", uiMessageModel.getMessage().getChannelId());

        RouterUtils.routerActivity("/todo/todo_create_task_activity/", bundle);

        // The operation is marked successful before tracking, so the tracked flag is always true
        // here.
        uiMessageModel.setMsgOperationSuccess(true);
        DeleteTracker.track(uiMessageModel.isMsgOperationSuccess(), uiMessageModel,
                "todo",
                uiMessageModel.getModule(), false, false, "");
    }

    /**
     * Holder for the lazily built instance; its field is set when the class is first used.
     */
    public static class SingletonHolder {
        /**
         * The single instance used by getInstance.
         */
        public static MessageMenu INSTANCE = new MessageMenu();
    }

    /**
     * Fills the handlers before building items, since each item takes its predicate from the map
     * at build time.
     */
    private MessageMenu() {
        registerHandlers();
        // Both item lists start out null because their fields have no initializer, so on
        // construction this block always runs and builds the default items.
        if (primaryItems == null) {
            primaryItems = new ArrayList<>();
            secondaryItems = new ArrayList<>();
            initDefaultItems();
        }
    }
}
