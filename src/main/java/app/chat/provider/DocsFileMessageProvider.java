/*
 * Renders a chat item for a shared online document: its name, time, a preview area and an
 * authorization row showing what the sender or receiver may do with the document.
 * bindClusterContent applies styling that depends on message direction. It then calls loadPreview,
 * which shows an image preview or a file-type icon, binds any cached FileThumbnailResult at once
 * and asks FileThumbnailCache for a fresh one. A thumbnail, cached or fresh, goes through
 * bindThumbnail, which picks the role, permission, no-access or request-error layout from the auth
 * code and role. Changing a role opens a three-item dialog whose RoleViewAction, RoleCommentAction
 * and RoleEditAction send their events through the adapter this provider keeps from
 * bindViewHolder.
 */
package app.chat.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.im.business.BusinessConfig;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.model.business.TabVisible;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.model.FileAuthResult;
import com.qualatec.imkit.model.FileThumbnailResult;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.model.preview.FileTypeIcon;
import com.qualatec.imkit.task.FileThumbnailCache;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.widget.model.MaterialDialogItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.span.RoundedBackgroundSpan;
import app.ui.util.TextIconAppender;
import app.chat.util2.FileSuffixUtils;
import app.chat.util2.FileTypeUtils;
import app.util5.DensityUtils;
import util.ResourceUtils;
import dialogs.DialogBuilder;
import bus.LiveDataBus;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongCoreClient;

import java.util.ArrayList;

public class DocsFileMessageProvider extends BaseMessageItemProvider<BeemDocsFileMessage> {

    /**
     * Set in bindViewHolder and cleared in bindLifecycleOwner. RoleViewAction, RoleCommentAction
     * and RoleEditAction read it through getAdapter only when a dialog item is clicked, so a click
     * must come after a bind that stored it.
     */
    public BaseAdapter<UiMessage> adapter;
    /**
     * Taken from the item's AppCompatActivity in bindClusterContent. bindActionListener copies its
     * value into each click listener at bind time, and showAuthDialog shows nothing when that copy
     * is null.
     */
    public FragmentManager fragmentManager;
    /**
     * Style values for setAuthLayoutState: 0 shows the normal auth row, 1 shows the no-access
     * reason, 2 shows the request-error row with its retry button.
     */
    public final int typeNormal = 0;
    public final int typeNoAccess = 1;
    public final int typeRequestError = 2;

    /**
     * Tells the base provider to draw the content bubble and the sender portrait for this item.
     */
    public DocsFileMessageProvider() {
        bubbleConfig.showContentBubble = true;
        bubbleConfig.showPortrait = true;
    }

    /**
     * Static accessor the role action classes use to reach the adapter stored by the most recent
     * bindViewHolder.
     */
    public static BaseAdapter getAdapter(DocsFileMessageProvider provider) {
        return provider.adapter;
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_docs_file_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        super.bindViewHolder(viewHolder, message, position, adapter);
        // The shared time view is hidden because this item shows its time in
        // rc_online_file_msg_time, set in bindClusterContent.
        viewHolder.setVisibleOrGone(R.id.rc_content_time, false);
        // Kept so that the role dialog actions can send their MessageOperationEvent through this
        // adapter's item event listener.
        this.adapter = adapter;
    }


    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner owner) {
        super.bindLifecycleOwner(owner);
        // Both references are dropped when a new owner is bound. They are set again by the next
        // bindViewHolder and bindClusterContent calls.
        fragmentManager = null;
        adapter = null;
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        // Only BeemDocsFileMessage content is routed to this provider.
        return content instanceof BeemDocsFileMessage;
    }

    @Override
    public void bindClusterContent(final ViewHolder viewHolder, View view, final BeemDocsFileMessage content, final UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // The fragment manager is taken only from an AppCompatActivity context. Any other context
        // leaves the previous value in place, which may be null.
        if (viewHolder.getContext() instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) viewHolder.getContext()).getSupportFragmentManager();
        }
        String docName = content.getName();


        // The message time goes into this item's own time view, and bindTimeIcons receives that
        // same view to work on.
        viewHolder.setText3(R.id.rc_online_file_msg_time, uiMessage.getTime());
        TextView timeView = (TextView) viewHolder.getView(R.id.rc_online_file_msg_time);
        this.bindTimeIcons(viewHolder, uiMessage, timeView);


        LinearLayout cardFileLayout = (LinearLayout) viewHolder.getView(R.id.layout_doc_name);
        // isOutgoing selects every color, margin and background below that depends on direction.
        boolean isOutgoing = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        viewHolder.getView(R.id.v_docs_mesage_divider).setBackgroundColor(ContextCompat.getColor(viewHolder.getContext(), isOutgoing ? R.color.file_message_preview_action_divider_color_sender : R.color.file_message_preview_action_divider_color_recevier));
        viewHolder.setTextColorRes(R.id.rc_online_file_msg_time, isOutgoing ? R.color.kit_rc_msg_send_time : R.color.kit_rc_content_time);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardFileLayout.getLayoutParams();
        int onePixel = DensityUtils.dpToPx(2);
        int doublePixel = DensityUtils.dpToPx(2);
        layoutParams.setMarginStart(isOutgoing ? onePixel : doublePixel);
        layoutParams.setMarginEnd(isOutgoing ? doublePixel : onePixel);
        cardFileLayout.setLayoutParams(layoutParams);

        // The root bubble gets 4 dp on one side and 0 dp on the other. Outgoing messages get the 4
        // dp at the end, incoming ones at the start.
        View rootView = viewHolder.getView(R.id.root_view);
        int margin2 = DensityUtils.dpToPx(0);
        int margin4 = DensityUtils.dpToPx(4);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rootView.getLayoutParams();

        layoutParams1.setMarginStart(isOutgoing ? margin2 : margin4);
        layoutParams1.setMarginEnd(isOutgoing ? margin4 : margin2);
        rootView.setLayoutParams(layoutParams1);

        // An empty or null name skips the search highlight. A non-empty filter sets the message's
        // force-refresh flag, and an empty filter clears it.
        if (!TextUtils.isEmpty(docName)) {
            Spannable spannable = new SpannableStringBuilder(docName);
            if (!TextUtils.isEmpty(uiMessage.getFilter())) {
                String query = uiMessage.getFilter();
                uiMessage.setForceRefresh(true);
                // The match ignores case. For example, the name "Plan.docx" with the filter "PLAN"
                // gives index 0, so the highlight span covers characters 0 to 4. When there is no
                // match the text stays plain.
                int index = docName.toUpperCase().indexOf(query.toUpperCase());
                if (index != -1) {
                    spannable.setSpan(new RoundedBackgroundSpan(viewHolder.getContext().getResources().getColor(R.color.message_content_height_light_color), ResourceUtils.getDimenPixelOffset(R.dimen.beem_conversation_search_background_radius)), index, index + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                uiMessage.setForceRefresh(false);
            }
            content.setName(docName);

        }
        // A null URL or name is replaced by an empty string before the extension is resolved from
        // them.
        String fileUrl = content.getUrl() == null ? "" : content.getUrl();
        String filename = content.getName() == null ? "" : content.getName();
        String extension = FileTypeUtils.INSTANCE.resolveExtension(fileUrl, filename);
        loadPreview(viewHolder, content, uiMessage, extension);

        setMessageBackground(viewHolder, isOutgoing);
    }

    /**
     * Fills file_preview_image from the thumbnail string cached under this message's UId. It
     * returns early when the context is null or belongs to a finishing or destroyed activity,
     * because Glide rejects loads for a destroyed activity.
     */
    public final void loadImagePreview(final ViewHolder holder, final UiMessage uiMessage) {
        Context context = holder.getRootView().getContext();
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        String messageId = uiMessage.getMessage().getUId();
        showPreviewView(holder, R.id.file_preview_image);
        ImageView filePreviewImage = (ImageView) holder.getView(R.id.file_preview_image);
        boolean isOutgoing = uiMessage.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue();
        filePreviewImage.setBackgroundResource(isOutgoing ? R.mipmap.ic_send_file_item_preview_bc : R.mipmap.ic_receive_file_item_preview_bc);

        FileThumbnailCache fileThumbnailCache = FileThumbnailCache.INSTANCE;
        // When parseErrorCode returns -1, the cached string is loaded as an image. Any other value
        // is shown as a preview error through showPreviewError.
        String path = fileThumbnailCache.getCachedUrl(messageId);
        if (!TextUtils.isEmpty(path)) {
            int errorCode = fileThumbnailCache.parseErrorCode(path);
            if (errorCode == -1) {
                // The current drawable serves as the placeholder, so the previous image stays on
                // screen until the new one arrives.
                Glide.with(holder.getContext()).load(path).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(filePreviewImage.getDrawable()).into(filePreviewImage);
            } else {
                showPreviewError(holder, errorCode, isOutgoing);
            }
        } else {
            // With nothing cached yet, the image is cleared. The first callback that loadPreview
            // passes to requestThumbnail calls this method again.
            filePreviewImage.setImageBitmap(null);
        }
    }

    /**
     * Hides the type icon, the image preview and the error layout, then shows viewId. When viewId
     * is one of those three, only one of them stays visible.
     */
    public final void showPreviewView(ViewHolder holder, int viewId) {
        holder.setVisibleOrGone(R.id.file_type_image, false);
        holder.setVisibleOrGone(R.id.file_preview_image, false);
        holder.setVisibleOrGone(R.id.file_preview_error_layout, false);
        holder.setVisibleOrGone(viewId, true);
    }

    /**
     * Maps a preview error code to the icon and text in file_preview_error_layout. 90000 shows
     * text only, on a background tinted by direction. 90039 shows the no-access image, and 90060
     * and 90061 show the deleted image. Any other code falls back to the image preview view.
     */
    public final void showPreviewError(ViewHolder holder, int errorCode, boolean isOutgoing) {
        showPreviewView(holder, R.id.file_preview_error_layout);
        // The icon starts hidden so that a reused holder does not keep an icon from an earlier
        // code.
        holder.setVisibleOrGone(R.id.file_preview_error_icon, false);
        switch (errorCode) {
            case 90000:
                holder.setVisibleOrGone(R.id.file_preview_error_icon, false);
                holder.setText4(R.id.file_preview_error_text, R.string.beem_conversation_preview_other_error);
                holder.setBackgroundColor2(R.id.file_preview_layout, ContextCompat.getColor(isOutgoing ? holder.getContext() : holder.getContext(), isOutgoing ? R.color.color_4cffffff_night_19ffffff : R.color.color_f8f8f8_night_19ffffff));
                break;
            case 90039:
                holder.setVisibleOrGone(R.id.file_preview_error_icon, true);
                holder.setImageResourceCenterInside(R.id.file_preview_error_icon, R.drawable.baselib_img_no_access);
                holder.setText4(R.id.file_preview_error_text, R.string.beem_conversation_preview_no_access);
                break;
            case 90060:
            case 90061:
                holder.setVisibleOrGone(R.id.file_preview_error_icon, true);
                holder.setImageResourceCenterInside(R.id.file_preview_error_icon, R.drawable.baselib_img_document_deleted);
                holder.setText4(R.id.file_preview_error_text, R.string.beem_conversation_preview_deleted);
                break;
            default:
                showPreviewView(holder, R.id.file_preview_image);
                break;
        }
    }

    /**
     * Starts the preview for one binding. It hides the three auth layouts and tags the root view
     * with the message UId, then stops if the UId, URL or channel id is empty. Otherwise it shows
     * an image preview or a type icon and binds a cached thumbnail or a skeleton. Finally it
     * requests a fresh thumbnail, and each callback acts on the views only while the tag still
     * matches.
     */
    public final void loadPreview(final ViewHolder holder, final BeemDocsFileMessage content, final UiMessage uiMessage, final String extension) {
        final boolean isOutgoing = uiMessage.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue();

        // INVISIBLE keeps each layout's space reserved while no result has been bound yet.
        holder.getView(R.id.normal_layout).setVisibility(View.INVISIBLE);
        holder.getView(R.id.no_access_layout).setVisibility(View.INVISIBLE);
        holder.getView(R.id.request_error_layout).setVisibility(View.INVISIBLE);

        String messageId = uiMessage.getMessage().getUId();
        // Records which message this holder now shows, so callbacks for an earlier message skip it.
        holder.getRootView().setTag(R.id.file_preview_layout, messageId);
        String fileUrl = content.getUrl();
        String channelId = uiMessage.getMessage().getChannelId();

        // On this early return the layouts stay invisible and no request is made. The tag is
        // already updated, so callbacks still pending for an earlier message on this holder skip
        // it.
        if (TextUtils.isEmpty(messageId) || TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(channelId)) {
            return;
        }

        holder.setVisibleOrGone(R.id.file_type_image, false);
        holder.setVisibleOrGone(R.id.file_preview_image, false);
        holder.setVisibleOrGone(R.id.file_preview_error_layout, false);

        // 0 is a fully transparent color, so this clears any tint left by a 90000 error from a
        // previous bind.
        holder.setBackgroundColor2(R.id.file_preview_layout, 0);

        FileTypeUtils fileTypeUtils = FileTypeUtils.INSTANCE;
        // A previewable extension leads to loadImagePreview and previewImageType 2. Any other
        // extension shows the type icon with previewImageType 0. The type is then passed to
        // requestThumbnail.
        boolean suffixIsCanPreview = fileTypeUtils.isPreviewable(holder.getContext(), extension);

        FileThumbnailCache fileThumbnailCache = FileThumbnailCache.INSTANCE;
        boolean isImagePreviewTask = fileThumbnailCache.consumePendingUrl(fileUrl, uiMessage.getMessage().getUId());
        String conversationId = uiMessage.getMessage().getSenderUserId();
        // Group conversations are sent as type 2, and every other conversation type as 1.
        int conversationType = uiMessage.getMessage().getConversationType().getValue() == Conversation.ConversationType.GROUP.getValue() ? 2 : 1;
        String targetId = uiMessage.getMessage().getTargetId();


        int previewImageType = 0;
        if (suffixIsCanPreview) {
            loadImagePreview(holder, uiMessage);
            previewImageType = 2;
        } else {
            showPreviewView(holder, R.id.file_type_image);
            ImageView fileTypeImage = (ImageView) holder.getView(R.id.file_type_image);
            FileTypeIcon fileTypeIcon = fileTypeUtils.getFileTypeIcon(holder.getContext(), extension);
            fileTypeImage.setImageResource(fileTypeIcon.getRes());
            fileTypeImage.setMinimumWidth(fileTypeIcon.getWidth());
            fileTypeImage.setMinimumHeight(fileTypeIcon.getHeight());
            previewImageType = 0;
        }

        // A cached result is bound immediately. Without one, the skeleton matching the message
        // direction is shown and the other one hidden, until bindThumbnail hides both.
        FileThumbnailResult thumbnailResult = fileThumbnailCache.getThumbnail(messageId);

        if (thumbnailResult != null) {
            bindThumbnail(uiMessage, holder, thumbnailResult, content, extension);
        } else {
            holder.setVisibleOrGone(isOutgoing ? R.id.sv_front_select_skeleton_sender : R.id.sv_front_select_skeleton_receiver, true);
            holder.setVisibleOrGone(isOutgoing ? R.id.sv_front_select_skeleton_receiver : R.id.sv_front_select_skeleton_sender, false);
        }

        // Each callback compares the holder's tag with messageId before touching the views, so a
        // holder recycled for another message is left alone.
        fileThumbnailCache.requestThumbnail(RongCoreClient.getInstance().getCurrentUserId(), isOutgoing, previewImageType, "", fileUrl, channelId, messageId, true, conversationType, targetId, isImagePreviewTask, conversationId, false, () -> {
                    if (!messageId.equals(holder.getRootView().getTag(R.id.file_preview_layout))) {
                        return null;
                    }
                    loadImagePreview(holder, uiMessage);
                    return null;
                }, (thumbnail) -> {
                    // The thumbnail is stored and the sync event posted before the tag check. The
                    // cache and other listeners therefore receive the result even when this holder
                    // already shows another message.
                    fileThumbnailCache.storeThumbnail(null, thumbnail, uiMessage.getMessage().getUId());
                    LiveDataBus.get().with("file_message_sync").post(uiMessage.getMessage());
                    if (!messageId.equals(holder.getRootView().getTag(R.id.file_preview_layout))) {
                        return null;
                    }
                    bindThumbnail(uiMessage, holder, thumbnail, content, extension);
                    return null;
                }
        );

    }

    /**
     * A null thumbnail shows the request-error row, and its retry button reruns loadPreview with
     * the same arguments. Otherwise the file name is set first. Auth code 0 then goes to
     * bindAuthorized and any other code to bindAuthState.
     */
    public final void bindThumbnail(UiMessage uiMessage, ViewHolder holder, FileThumbnailResult thumbnail, BeemDocsFileMessage content, String extension) {
        holder.setVisibleOrGone(R.id.sv_front_select_skeleton_sender, false);
        holder.setVisibleOrGone(R.id.sv_front_select_skeleton_receiver, false);
        holder.setVisibleOrGone(R.id.doc_action_icon, false);
        if (thumbnail == null) {
            setAuthLayoutState(holder, typeRequestError);
            holder.setOnClickListener(R.id.retry, view -> {
                loadPreview(holder, content, uiMessage, extension);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            return;
        }
        bindFileName(holder, uiMessage, content, thumbnail);

        String messageId = uiMessage.getMessage().getUId();
        String docOid = content.getUrl();
        // getAuth() is dereferenced here and in bindFileName, so a non-null thumbnail must carry
        // an auth object.
        int authCode = thumbnail.getAuth().getCode();
        boolean isGroup = uiMessage.getMessage().getConversationType().getValue() == Conversation.ConversationType.GROUP.getValue();
        String userId = uiMessage.getMessage().getSenderUserId();
        boolean isSend = uiMessage.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue();
        if (authCode == 0) {
            bindAuthorized(content, uiMessage, holder, thumbnail, isSend, messageId, userId, docOid);
        } else {
            bindAuthState(content, uiMessage, holder, uiMessage.getMessage().getUId(), thumbnail, isGroup, isSend, userId, docOid);
        }
    }


    /**
     * Handles auth code 0. The sender sees the current role holder with a change action, and the
     * receiver sees a description of their own role.
     */
    public final void bindAuthorized(BeemDocsFileMessage content, UiMessage uiMessage, ViewHolder holder, FileThumbnailResult thumbnail, boolean isSend, String messageId, String userId, String docOid) {
        TextView docTitle = (TextView) holder.getView(R.id.doc_action);
        docTitle.setVisibility(View.GONE);
        docTitle.setOnClickListener(null);
        if (isSend) {
            showRoleAction(content, uiMessage, holder, thumbnail, messageId, docOid);
        } else {
            showAuthRole(content, holder, thumbnail, messageId, userId, false, uiMessage, docOid);
        }
    }


    /**
     * 设置文件名
     */
    public final void bindFileName(ViewHolder holder, UiMessage uiMessage, BeemDocsFileMessage content, FileThumbnailResult thumbnail) {
        TextView docName = (TextView) holder.getView(R.id.tv_doc_message_file_name);
        String docNameText = content.getName();
        // The URL replaces the name when there is no thumbnail or no auth result, when the role is
        // 0, or when the auth code is 7. A received message uses role and any other direction uses
        // selfRole. For example, a received message with role 2 and code 0 keeps the name.
        if (thumbnail != null && thumbnail.getAuth().getResult() != null) {
            int role;
            if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                role = thumbnail.getAuth().getResult().getRole();
            } else {
                role = thumbnail.getAuth().getResult().getSelfRole();
            }
            int authCode = thumbnail.getAuth().code;
            if (role == 0 || authCode == 7) {
                docNameText = content.getUrl();
            }
        } else {
            docNameText = content.getUrl();
        }
        // The suffix icon is chosen from the stored name and resolved extension, even when the URL
        // is the text displayed.
        String suffix = FileTypeUtils.INSTANCE.resolveExtension(content.getUrl(), content.getName());
        int icon = FileSuffixUtils.getSuffixIconRes(holder.getContext(), content.getName(), suffix, true);
        TextIconAppender.INSTANCE.appendIcon(docName, docNameText, icon);
    }

    /**
     * Receiver view for auth code 0. Roles 1 to 3 each set a fixed description. Any other role
     * goes to showPermissionAction, whose action appears only when the drive tab is visible.
     */
    public final void showAuthRole(BeemDocsFileMessage content, ViewHolder holder, FileThumbnailResult thumbnail, String messageId, String userId, boolean isSend, UiMessage uiMessage, String docOid) {
        setAuthLayoutState(holder, typeNormal);
        int role = thumbnail.getAuth().getResult().getRole();
        TextView docTitle = (TextView) holder.getView(R.id.doc_action);
        docTitle.setVisibility(View.GONE);
        if (role == 1) {
            holder.setText4(R.id.doc_auth_des, R.string.beem_drive_auth_you_can_view);
        } else if (role == 2) {
            holder.setText4(R.id.doc_auth_des, R.string.beem_drive_auth_you_can_comment);
        } else if (role == 3) {
            holder.setText4(R.id.doc_auth_des, R.string.beem_drive_auth_you_can_edit);
        } else {
            boolean drivePermission = BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_DRIVE);
            showPermissionAction(content, holder, thumbnail, messageId, drivePermission, userId, isSend, uiMessage, docOid);
        }
    }

    /**
     * 有权限，但是是暂无权限
     */
    public final void showPermissionAction(BeemDocsFileMessage content, ViewHolder holder, FileThumbnailResult thumbnail, String messageId, boolean isVisible, String userId, boolean isSend, UiMessage uiMessage, String docOid) {
        setAuthLayoutState(holder, typeNormal);
        TextView docTitle = (TextView) holder.getView(R.id.doc_auth_des);

        // Caps the description at 150 dp. showNeedPermission sets 220 dp on the same view for
        // senders, so each path sets its own width on a reused holder.
        docTitle.setMaxWidth(DensityUtils.dpToPx(150));


        //显示文档申请权限动作
        TextView docAction = (TextView) holder.getView(R.id.doc_action);
        docAction.setVisibility(View.GONE);

        int targetType = thumbnail.getAuth().getResult().getTargetType();
        String targetId = thumbnail.getAuth().getResult().getTargetId();
        String groupStr = holder.getContext().getString(R.string.creat_group_meber_txt);
        docAction.setVisibility(View.GONE);
        if (isSend) {
            // targetType 2 shows the group-members string, and any other type shows the display
            // name for targetId.
            String targetName = targetType == 2 ? groupStr : getUserDisplayName(uiMessage, targetId);
            docTitle.setText(targetName);
        } else {
            docTitle.setText(R.string.beem_drive_auth_no_access);
        }
        // Only when isVisible is true is the action shown and the role dialog listener bound. The
        // sender gets the no-permission label with the action icon, and the receiver gets the
        // apply label without it.
        if (isVisible) {
            if (isSend) {
                docAction.setText(R.string.beem_drive_auth_no_permission);
                holder.getView(R.id.doc_action_icon).setVisibility(View.VISIBLE);
            } else {
                docAction.setText(R.string.beem_drive_apply);
                holder.getView(R.id.doc_action_icon).setVisibility(View.GONE);
            }
            docAction.setVisibility(View.VISIBLE);
            bindActionListener(holder, thumbnail, messageId, userId, isSend);
        }
    }

    /**
     * Code 1 with a null result shows no-access text; otherwise a sender whose selfRole is 0 goes to
     * showNeedPermission and everyone else goes to showPermissionAction. Code 2 adds the no-access
     * preview, and 3 and 5 show the role without a
     * listener. Code 7 hides the auth row and shows the deleted preview. Any other code shows a
     * reason.
     */
    public final void bindAuthState(BeemDocsFileMessage content, UiMessage uiMessage, ViewHolder holder, String messageId, FileThumbnailResult thumbnail, boolean isGroup, boolean isSend, String userId, String docOid) {

        int authCode = thumbnail.getAuth().getCode();
        switch (authCode) {
            case 1: {
                if (thumbnail.getAuth().getResult() == null) {
                    // Without a result there is no target to name and no action to offer.
                    showNeedPermission(uiMessage, holder, false, docOid, thumbnail, userId);
                } else if (isSend) {
                    // A sender whose own selfRole is 0 gets the need-permission text and the apply
                    // action. Any other selfRole shows the target and the permission action.
                    boolean isSelfRole = false;
                    if (thumbnail.getAuth().getResult().getSelfRole() == 0) {
                        isSelfRole = true;
                    }
                    if (isSelfRole) {
                        showNeedPermission(uiMessage, holder, true, docOid, thumbnail, userId);
                    } else {
                        showPermissionAction(content, holder, thumbnail, messageId, true, userId, isSend, uiMessage, docOid);
                    }
                } else {
                    showPermissionAction(content, holder, thumbnail, messageId, true, userId, isSend, uiMessage, docOid);
                }
                break;
            }
            case 2: {
                showNeedPermission(uiMessage, holder, isSend, docOid, thumbnail, userId);
                // Passing 90039 replaces the preview area with the no-access icon and text.
                showPreviewError(holder, 90039, isSend);
                break;
            }
            case 3:
            case 5: {
                showRoleAction(content, uiMessage, holder, thumbnail, messageId, docOid);
                break;
            }
            case 7: {
                // Code 7 hides the auth row and shows the 90060 deleted preview. bindFileName has
                // already swapped the name for the URL for this code.
                hideAuthLayout(uiMessage, content, holder, docOid);
                showPreviewError(holder, 90060, isSend);
                break;
            }
            default: {
                showNoAccessReason(content, holder, authCode, isGroup, isSend, docOid);
            }
        }
    }

    /**
     * Hides only auth_layout. Every setAuthLayoutState state makes it visible again on a later
     * bind.
     */
    public final void hideAuthLayout(UiMessage uiMessage, BeemDocsFileMessage content, ViewHolder holder, String docOid) {
        holder.setVisibleOrGone(R.id.auth_layout, false);
    }

    /**
     * Sender view of who holds which role. Roles 1 to 3 show the target name, the role label and
     * the action icon, and any other role falls back to showPermissionAction. The action is
     * clickable and blue only for auth code 0. For codes 3 and 5 it is shown in the neutral color
     * with no listener and no icon.
     */
    public final void showRoleAction(BeemDocsFileMessage content, UiMessage uiMessage, ViewHolder holder, FileThumbnailResult thumbnail, String messageId, String docOid) {
        String userId = uiMessage.getMessage().getSenderUserId();

        setAuthLayoutState(holder, typeNormal);
        holder.setVisibleOrGone(R.id.doc_action_icon, false);

        // The auth result must be non-null here, because its role, target type and target id are
        // read directly.
        FileAuthResult result = thumbnail.getAuth().getResult();
        int authCode = thumbnail.getAuth().getCode();
        int role = result.getRole();
        int targetType = result.getTargetType();
        String targetId = result.getTargetId();

        TextView docAction = (TextView) holder.getView(R.id.doc_action);
        TextView docTitle = (TextView) holder.getView(R.id.doc_auth_des);

        docTitle.setMaxWidth(DensityUtils.dpToPx(150));

        String groupStr = holder.getContext().getString(R.string.creat_group_meber_txt);
        docAction.setVisibility(View.GONE);
        if (role == 1) {
            String targetName = targetType == 2 ? groupStr : getUserDisplayName(uiMessage, targetId);
            docTitle.setText(targetName);
            docAction.setText(R.string.beem_drive_auth_can_view);
            docAction.setVisibility(View.VISIBLE);
            holder.setVisibleOrGone(R.id.doc_action_icon, true);
        } else if (role == 2) {
            String targetName = targetType == 2 ? groupStr : getUserDisplayName(uiMessage, targetId);
            docTitle.setText(targetName);
            docAction.setText(R.string.beem_drive_auth_can_comment);
            docAction.setVisibility(View.VISIBLE);

            holder.setVisibleOrGone(R.id.doc_action_icon, true);
        } else if (role == 3) {
            String targetName = targetType == 2 ? groupStr : getUserDisplayName(uiMessage, targetId);
            docTitle.setText(targetName);
            docAction.setText(R.string.beem_drive_auth_can_edit);
            docAction.setVisibility(View.VISIBLE);
            holder.setVisibleOrGone(R.id.doc_action_icon, true);
        } else {
            // For role 0 or an unknown role, the sender sees the permission action. That call
            // already binds a listener, which the authCode check below then rebinds or clears.
            showPermissionAction(content, holder, thumbnail, messageId, true, userId, true, uiMessage, docOid);
        }

        // For code 0 the listener is rebound with isVisible true, so the dialog uses the can-view,
        // can-comment and can-edit labels.
        if (authCode == 0) {
            bindActionListener(holder, thumbnail, messageId, userId, true);
            docAction.setTextColor(holder.getContext().getResources().getColor(R.color.cm_unread_bubble_fill_blue_color));
        } else {
            holder.setVisibleOrGone(R.id.doc_action_icon, false);

            docAction.setOnClickListener(null);
            docAction.setTextColor(holder.getContext().getResources().getColor(R.color.color_1a1a1a_night_e6ffffff));
        }
    }


    public final void bindActionListener(ViewHolder holder, FileThumbnailResult thumbnail, String messageId, String userId, boolean isVisible) {
        TextView docAction = (TextView) holder.getView(R.id.doc_action);

        FileAuthResult oid = thumbnail.getAuth().getResult();
        // isGranted is true only for auth code 0 together with isVisible. It selects which label
        // set showAuthDialog uses.
        boolean isGranted = thumbnail.getAuth().getCode() == 0 && isVisible;

        String authOid = oid.getOid();
        int targetType = oid.getTargetType();
        String targetId = oid.getTargetId();
        String docOid = oid.getOriginUrl();

        // Copied at bind time, so a click uses the manager from this bind even if
        // bindLifecycleOwner clears the field later.
        FragmentManager fragmentManager = this.fragmentManager;
        docAction.setOnClickListener(v -> {
            showAuthDialog(holder, isGranted, oid, messageId, authOid, targetType, targetId, docOid, userId, fragmentManager, v);
        });
    }


    /**
     * Builds a three-item role dialog. Each item is preselected when the result's role equals 1, 2
     * or 3, and its action sends that same number as the operation. The click is tracked even when
     * the dialog is not shown because the fragment manager is null.
     */
    @SensorsDataInstrumented
    public final void showAuthDialog(ViewHolder holder, boolean isVisible, FileAuthResult oid, String messageId, String authOid, int targetType, String targetId, String docOid, String userId, FragmentManager fragmentManager, View view) {
        String strView = holder.getContext().getString(R.string.beem_drive_auth_can_view);
        String strComment = holder.getContext().getString(R.string.beem_drive_auth_can_comment);
        String strEdit = holder.getContext().getString(R.string.beem_drive_auth_can_edit);
        // When access is not granted, the labels switch to the viewable, commentable and editable
        // wording.
        if (!isVisible) {
            strView = holder.getContext().getString(R.string.beem_drive_auth_viewable);
            strComment = holder.getContext().getString(R.string.beem_drive_auth_commentable);
            strEdit = holder.getContext().getString(R.string.beem_drive_auth_editable);
        }
        ArrayList<MaterialDialogItem> items = new ArrayList<>();

        MaterialDialogItem materialDialogItem = new MaterialDialogItem(strView)
                .setSelectedDefault(oid.getRole() == 1)
                .setOnItemClick(new RoleViewAction(this, view, holder, isVisible, messageId, authOid, targetType, targetId, docOid, userId));

        MaterialDialogItem materialDialogItem2 = new MaterialDialogItem(strComment)
                .setSelectedDefault(oid.getRole() == 2)
                .setOnItemClick(new RoleCommentAction(this, view, holder, isVisible, messageId, authOid, targetType, targetId, docOid, userId));


        MaterialDialogItem materialDialogItem3 = new MaterialDialogItem(strEdit)
                .setSelectedDefault(oid.getRole() == 3)
                .setOnItemClick(new RoleEditAction(this, view, holder, isVisible, messageId, authOid, targetType, targetId, docOid, userId));

        items.add(materialDialogItem);
        items.add(materialDialogItem2);
        items.add(materialDialogItem3);
        DialogFragment dialogFragment = DialogBuilder.Companion.create(1)
                .setItems(items)
                .build();

        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "ResendDeleteDialog");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Shows a no-access reason chosen by auth code. Codes 4 and 10 use one text for both sides, 6
     * depends on group versus one-to-one chat, and 8 and 9 depend on direction. Any other code
     * leaves the reason empty. The warning icon shows only for the sender.
     */
    public final void showNoAccessReason(BeemDocsFileMessage content, ViewHolder holder, int authCode, boolean isGroup, boolean isSend, String docOid) {

        setAuthLayoutState(holder, typeNoAccess);
        holder.getView(R.id.warning_icon).setVisibility(isSend ? View.VISIBLE : View.GONE);

        String reason = "";
        switch (authCode) {
            case 4:
                reason = holder.getContext().getString(R.string.beem_drive_not_support_external);
                break;
            case 6:
                // For example, code 6 in a group shows the members-can-request-owner text, and in
                // any other chat it shows the recipient-cannot-access text.
                reason = isGroup ? holder.getContext().getString(R.string.beem_drive_members_can_request_owner) : holder.getContext().getString(R.string.beem_drive_recipient_can_not_access);
                break;
            case 8:
                reason = isSend ? holder.getContext().getString(R.string.beem_drive_you_can_not_permission_to_share) : holder.getContext().getString(R.string.beem_drive_auth_no_access);
                break;
            case 9: //未开通我的云文档
                reason = isSend ? holder.getContext().getString(R.string.beem_drive_user_have_not_activated_drive) : holder.getContext().getString(R.string.beem_drive_auth_no_access);
                break;
            case 10:
                reason = holder.getContext().getString(R.string.beem_drive_auth_no_access);
                break;
            default:
                reason = "";
                break;
        }
        holder.setText3(R.id.no_access_reason, reason);
    }

    /**
     * Sets both the bubble and the name card backgrounds for the direction, replacing whatever a
     * recycled holder carried.
     */
    public final void setMessageBackground(ViewHolder viewHolder, boolean isOutgoing) {
        if (isOutgoing) {
            viewHolder.getView(R.id.root_view).setBackgroundResource(R.drawable.kit_docs_file_message_sender_bg);
            viewHolder.getView(R.id.layout_doc_name).setBackgroundResource(R.drawable.kit_file_message_send_top_bg);
        } else {
            viewHolder.getView(R.id.root_view).setBackgroundResource(R.drawable.kit_docs_file_message_receive_bg);
            viewHolder.getView(R.id.layout_doc_name).setBackgroundResource(R.drawable.kit_file_message_receive_top_bg);
        }
    }

    /**
     * Switches the auth row between its three states. normal_layout and request_error_layout are
     * hidden with INVISIBLE where noted, so they keep their layout space. normal_layout is never
     * made GONE here. An unknown styleType leaves every view as it was.
     */
    public final void setAuthLayoutState(ViewHolder holder, int styleType) {
        switch (styleType) {
            case typeNormal: {
                holder.setVisibleOrGone(R.id.auth_layout, true);
                holder.setVisibleOrGone(R.id.no_access_layout, false);
                holder.setVisibleOrGone(R.id.normal_layout, true);

                holder.getView(R.id.request_error_layout).setVisibility(View.INVISIBLE);
                break;
            }
            case typeNoAccess: {
                holder.setVisibleOrGone(R.id.auth_layout, true);
                holder.setVisibleOrGone(R.id.no_access_layout, true);
                holder.getView(R.id.normal_layout).setVisibility(View.INVISIBLE);

                holder.getView(R.id.request_error_layout).setVisibility(View.INVISIBLE);
                break;
            }
            case typeRequestError: {
                holder.setVisibleOrGone(R.id.auth_layout, true);
                holder.setVisibleOrGone(R.id.no_access_layout, false);
                holder.getView(R.id.normal_layout).setVisibility(View.INVISIBLE);
                holder.setVisibleOrGone(R.id.request_error_layout, true);
                break;
            }
            default: {
                //do nothing
            }
        }
    }


    /**
     * Sender: 220 dp text asking for permission, an apply action without icon, and the role dialog
     * listener. Receiver: no-access text and no action. The receiver branch never reads the auth
     * result, so bindAuthState can call it with isSend false when the result is null.
     */
    public final void showNeedPermission(UiMessage uiMessage, ViewHolder holder, boolean isSend, String docOid, FileThumbnailResult thumbnail, String userId) {
        setAuthLayoutState(holder, typeNormal);
        TextView textView = (TextView) holder.getView(R.id.doc_auth_des);
        //显示文档申请权限动作
        TextView docAction = (TextView) holder.getView(R.id.doc_action);
        if (isSend) {
            textView.setMaxWidth(DensityUtils.dpToPx(220));
            textView.setText(R.string.beem_drive_you_need_permission_to_share);
            docAction.setText(R.string.beem_drive_apply);
            docAction.setVisibility(View.VISIBLE);
            holder.getView(R.id.doc_action_icon).setVisibility(View.GONE);
            bindActionListener(holder, thumbnail, uiMessage.getMessage().getUId(), userId, isSend);
        } else {
            textView.setText(R.string.beem_drive_auth_no_access);
            docAction.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty summary. getDocsSummary builds one from the cached thumbnail when it is
     * given a message id.
     */
    @Override
    public Spannable buildSummary(Context context, BeemDocsFileMessage content, Conversation.ConversationType conversationType, String targetId, String senderUserId) {
        return new SpannableString("");
    }

    /**
     * Chooses between name and URL with the same role rule as bindFileName: the sender uses
     * selfRole, the receiver uses role, and role 0 or code 7 gives the URL. A cached result
     * without an auth result gives the URL, and no cached result gives the name. For example, a
     * sent message with selfRole 0 and code 0 shows the URL.
     */
    public Spannable getDocsSummary(Context context, BeemDocsFileMessage content, String messageId, Message.MessageDirection messageDirection) {
        FileThumbnailResult thumbnailResult = FileThumbnailCache.INSTANCE.getThumbnail(messageId);
        boolean resultNull = false;
        String summary = "";
        String fileName = "";

        if (thumbnailResult != null) {
            if (thumbnailResult.getAuth().getResult() == null) {
                resultNull = true;
            }
        }

        if (thumbnailResult != null && thumbnailResult.getAuth().getResult() != null) {
            int role;
            int authCode = thumbnailResult.getAuth().code;
            if (messageDirection.equals(Message.MessageDirection.SEND)) {
                role = thumbnailResult.getAuth().getResult().getSelfRole();
            } else {
                role = thumbnailResult.getAuth().getResult().getRole();
            }
            if (role == 0 || authCode == 7) {
                fileName = content.getUrl();
            } else {
                fileName = content.getName();
            }
        } else {
            if (resultNull) {
                fileName = content.getUrl();
            } else {
                fileName = content.getName();
            }
        }
        // The format string receives the chosen file name and a fixed second argument, and the
        // result is wrapped with the file emoji prefix.
        summary = String.format(context.getString(R.string.rc_conversation_summary_content_docs), fileName, "Nimbus");
        return ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_FILE, summary);
    }


    /**
     * Each call opens the web activity at this route with the message URL under targetUrl, then
     * returns true.
     */
    @Override
    public boolean canShowMenu(ViewHolder holder, BeemDocsFileMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", content.getUrl());
        RouterUtils.routerActivity(holder.getContext(), "/cal_shimo/cal_shimo_web_activity/", bundle);
        return true;
    }
}
