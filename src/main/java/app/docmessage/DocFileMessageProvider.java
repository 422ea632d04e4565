/*
 * Renders a chat item for a message that links to an online document. The item shows the file name
 * with a suffix icon, the time inside the bubble, a preview area and a permission panel.
 * bindContent sets the name, time, backgrounds and margins, then calls loadPreview. loadPreview
 * shows a cached thumbnail or a file-type icon and registers a DocsFileObserver on the user-id
 * LiveData. loadThumbnail binds any cached FileThumbnailResult and always asks FileThumbnailCache
 * for a fresh one. Its callbacks compare the message UID with the tag stored on the row's root
 * view, so a recycled row ignores results meant for another message. bindResult sends auth code 0
 * to bindAuthorized and every other code to bindAuthCode. Those paths then use setLayoutState to
 * show one of three panels.
 */
package app.docmessage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import androidx.fragment.app.FragmentManager;

import com.qualatec.im.MediaPreviewModule.ThreeTipsBottomDialog;
import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.model.FileAuthResult;
import com.qualatec.imkit.model.FileThumbnailResult;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.model.preview.FileTypeIcon;
import com.qualatec.imkit.task.FileThumbnailCache;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.protocol.router.RouterUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.chat.util2.FileSuffixUtils;
import app.chat.util2.FileTypeUtils;
import app.ui.util.TextIconAppender;
import app.util5.DensityUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Provider for BeemDocsFileMessage items. The adapter field is shared between binding and the
 * permission dialog callbacks, and the root-view tag is shared with the async thumbnail callbacks.
 */
public class DocFileMessageProvider extends StarBaseMessageItemProvider<BeemDocsFileMessage> {

    /**
     * State values that setLayoutState accepts. Any other value leaves every panel as it was.
     */
    public final int stateNormal = 0;
    public final int stateNoAccess = 1;
    public final int stateRequestError = 2;
    /**
     * Holds the adapter from the most recent bindViewHolder call. The permission dialog listeners
     * read it when an option is picked, not when the item was bound.
     */
    public BaseAdapter<UiMessage> adapter;



    /**
     * Turns on showSender in the inherited style config, so these items display their sender.
     */
    public DocFileMessageProvider() {
        super();
        styleConfig.showSender = true;
    }

    @Override
    public boolean isSupportedContent(MessageContent content) {
        // Only BeemDocsFileMessage content is routed to this provider.
        return content instanceof BeemDocsFileMessage;
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to parent; the returned holder's view is added by the
        // adapter.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_docs_file_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindContent(ViewHolder holder, View itemView, BeemDocsFileMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        TextView tv_doc_message_file_name = holder.getView(R.id.tv_doc_message_file_name);
        String name = content.getName();
        String url = content.getUrl();
        String creatorUid = content.getCreatorUid();
        String creatorName = content.getCreatorName();

        int id = R.id.rc_online_file_msg_time;
        holder.setText3(id, message.getTime());
        // Tags the row with the message UID under the file-name view id. The thumbnail callbacks
        // in loadThumbnail compare their UID with this tag and return early on a mismatch, so a
        // row reused for another message keeps its own content.
        holder.getRootView().setTag(R.id.tv_doc_message_file_name, message.getMessage().getUId());
        // Plain name first: bindFileName appends the suffix icon to whatever text the view already
        // holds, so this reset keeps the icon from being appended twice on a recycled row.
        tv_doc_message_file_name.setText(name);

        // 预览视图布局
        LinearLayout layout_doc_name = holder.getView(R.id.layout_doc_name);

        // Message direction decides backgrounds, margins, divider and time colours below.
        boolean isSend = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        layout_doc_name.setBackgroundResource(isSend ? R.drawable.kit_file_message_send_bg: R.drawable.kit_file_message_receive_bg);
        View view = holder.getView(R.id.v_docs_mesage_divider);
        view.setBackgroundColor(ContextCompat.getColor(holder.getContext(), isSend ? R.color.file_message_preview_action_divider_color_sender :R.color.file_message_preview_action_divider_color_recevier));
        holder.setTextColorRes(id, isSend ?  R.color.kit_rc_msg_send_time : R.color.kit_rc_content_time);

        // 设置发送和接收消息时，文件名layout位置
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layout_doc_name.getLayoutParams();
        // Sent items get 2dp start and 6dp end margins, received items the mirror: 6dp start and
        // 2dp end.
        int smallMargin = DensityUtils.dpToPx(2);
        int largeMargin = DensityUtils.dpToPx(6);
        layoutParams.setMarginStart(isSend ? smallMargin : largeMargin);
        layoutParams.setMarginEnd(isSend ? largeMargin : smallMargin);
        layout_doc_name.setLayoutParams(layoutParams);

        // Null url or name becomes an empty string before extension resolution.
        String urlStr = content.getUrl() == null ? "" : content.getUrl();
        String nameStr = content.getName() == null ? "" : content.getName();

        String fileType = FileTypeUtils.INSTANCE.resolveExtension(urlStr,nameStr);
        // Must follow the setText above, since the icon is appended to the current text.
        bindFileName(holder,content,tv_doc_message_file_name);
        loadPreview(holder, content, message, fileType);
        // Runs last, so its backgrounds replace the layout_doc_name background set earlier in this
        // method.
        applyBubbleBackground(holder, isSend);
    }

    @Override
    public Spannable buildSummary(Context context, BeemDocsFileMessage content, Conversation.ConversationType type, String senderId,String msgId) {
        // A missing or empty name becomes an empty title in the summary.
        String title = TextUtils.isEmpty(content.getName()) ? "" : content.getName();
        // The summary format receives the title and a fixed second argument, and the result is
        // prefixed with a folder emoji.
        String nameMsg = String.format(context.getString(R.string.rc_conversation_summary_content_docs), title,"Skylark");
        return new SpannableString("📁" + nameMsg);
    }

    @Override
    public boolean onContentClick(ViewHolder holder, BeemDocsFileMessage bean, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        // A tap opens the document URL in the routed web activity under the key targetUrl and
        // reports the click as handled.
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", bean.getUrl());
        RouterUtils.routerActivity(holder.getContext(), "/cal_shimo/cal_shimo_web_activity/", bundle);
        return true;
    }


    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        super.bindViewHolder(holder, message, position, adapter);
        // The outer time view is hidden because bindContent writes the time into a view inside the
        // bubble.
        holder.setVisibleOrGone(R.id.rc_content_time, false);//不显示消息气泡外的时间
        // Refreshes the shared adapter on every bind so later dialog callbacks use the current
        // one.
        this.adapter = adapter;
    }

    /**
     * Sets the whole bubble and its top name strip together by direction.
     */
    private void applyBubbleBackground(ViewHolder holder, boolean isSend) {
        if (isSend) {
            holder.getView(R.id.root_view).setBackgroundResource(R.drawable.kit_docs_file_message_sender_bg);
            holder.getView(R.id.layout_doc_name).setBackgroundResource(R.drawable.kit_file_message_send_top_bg);
        } else {
            holder.getView(R.id.root_view).setBackgroundResource(R.drawable.kit_docs_file_message_receive_bg);
            holder.getView(R.id.layout_doc_name).setBackgroundResource(R.drawable.kit_file_message_receive_top_bg);
        }
    }

    /**
     * Resets the permission panels, chooses between thumbnail preview and type icon, then hands
     * every value the later thumbnail request needs to a DocsFileObserver.
     */
    private void loadPreview(ViewHolder holder, BeemDocsFileMessage bean, UiMessage message, String fileType) {
        boolean isSend = message.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue();
        // All three auth panels are hidden first. If the early return below is taken, they stay
        // hidden.
        holder.setVisibleOrGone(R.id.normal_layout,false);
        holder.setVisibleOrGone(R.id.no_access_layout,false);
        holder.setVisibleOrGone(R.id.request_error_layout,false);
        String uid = message.getMessage().getUId();
        // fileName holds the document URL. It is later passed on as the url argument of the
        // thumbnail request.
        String fileName = bean.getUrl();
        String channelId = message.getMessage().getChannelId();
        // Without a UID, URL or channel id, no preview is shown and no observer is registered.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(channelId)) {
            return;
        }
        holder.setVisibleOrGone(R.id.file_type_image,false);
        holder.setVisibleOrGone(R.id.file_preview_image,false);
        holder.setVisibleOrGone(R.id.file_preview_error_layout,false);
        // Clears any tinted background left by the 90000 error case on a reused row.
        holder.setBackgroundColor2(R.id.file_preview_layout,0);
        boolean supportPreview = FileTypeUtils.INSTANCE.isPreviewable(holder.getContext(),fileType);
        // The returned flag is forwarded as isPrefer and ends up as isPreferImport in the
        // thumbnail request.
        boolean isPrefer = FileThumbnailCache.INSTANCE.consumePendingUrl(fileName,message.getMessage().getUId());
        String from = message.getMessage().getSenderUserId();
        // Group conversations are sent as chat type 2; every other conversation type is sent as 1.
        int chatType = message.getMessage().getConversationType().getValue() == Conversation.ConversationType.GROUP.getValue() ? 2 : 1;
        String to = message.getMessage().getTargetId();

        // fromIso stays 0 for files with no preview and becomes 2 when a preview is supported.
        int fromIso = 0;
        if(supportPreview){
            fromIso = 2;
            showPreviewImage(holder, message);
        }else{
            // Unpreviewable files show a type icon whose minimum size comes from FileTypeIcon.
            resetPreviewViews(holder, R.id.file_type_image);
            ImageView imageTypeView = (ImageView) holder.getView(R.id.file_type_image);

            FileTypeIcon fileTypeIcon = FileTypeUtils.INSTANCE.getFileTypeIcon(holder.getContext(), fileType);
            imageTypeView.setImageResource(fileTypeIcon.getRes());
            imageTypeView.setMinimumWidth(fileTypeIcon.getWidth());
            imageTypeView.setMinimumHeight(fileTypeIcon.getHeight());

        }


        int finalFromIso = fromIso;
        // Registers with observeForever, so the observer is not tied to a lifecycle owner.
        ImManager.getInstance().getUserIdLiveData().observeForever(new DocsFileObserver(this, uid, message, holder, bean, fileType, isSend, finalFromIso, fileName, channelId,chatType,to,isPrefer,from));
    }

    /**
     * Maps a preview error code to an icon and text; the icon is hidden first so a case without
     * one does not keep a stale image.
     */
    private void showPreviewError(ViewHolder holder, int type, boolean isSend) {
        resetPreviewViews(holder, R.id.file_preview_error_layout);
        holder.setVisibleOrGone(R.id.file_preview_error_icon, false);
        switch (type) {
            // Both 90060 and 90061 show the deleted-document state; bindAuthCode sends 90060 for
            // auth code 7.
            case 90060:
            case 90061:
                holder.setVisibleOrGone(R.id.file_preview_error_icon, true);
                holder.setImageResourceCenterInside(R.id.file_preview_error_icon, R.drawable.baselib_img_document_deleted);
                holder.setText4(R.id.file_preview_error_text, R.string.beem_conversation_preview_deleted);
                break;
            case 90039:

                holder.setVisibleOrGone(R.id.file_preview_error_icon, true);
                holder.setImageResourceCenterInside(R.id.file_preview_error_icon, R.drawable.baselib_img_no_access);
                holder.setText4(R.id.file_preview_error_text, R.string.beem_conversation_preview_no_access);
                break;
            // 90000 shows only text and tints the preview area by direction. loadPreview clears
            // that tint on the next bind by setting colour 0.
            case 90000:
                holder.setVisibleOrGone(R.id.file_preview_error_icon, false);
                holder.setText4(R.id.file_preview_error_text, R.string.beem_conversation_preview_other_error);
                holder.setBackgroundColor2(R.id.file_preview_layout, ContextCompat.getColor(isSend ? holder.getContext() : holder.getContext(), isSend ? R.color.color_4cffffff_night_19ffffff : R.color.color_f8f8f8_night_19ffffff));
                break;
            // Any other code falls back to showing the preview image view.
            default:
                resetPreviewViews(holder, R.id.file_preview_image);
                break;
        }
    }

    /**
     * Hides the type icon, preview image and error layout, then shows the single view given as i.
     */
    private void resetPreviewViews(ViewHolder holder, int i) {
        holder.setVisibleOrGone(R.id.file_type_image, false);
        holder.setVisibleOrGone(R.id.file_preview_image, false);
        holder.setVisibleOrGone(R.id.file_preview_error_layout, false);
        holder.setVisibleOrGone(i, true);
    }

    /**
     * Shows the cached thumbnail for this message's UID, shows the error it encodes, or clears the
     * image when nothing is cached.
     */
    private void showPreviewImage(ViewHolder holder, UiMessage message) {
        Context context = holder.getRootView().getContext();
        if (context == null) {
            return;
        }
        // Skips loading into a finishing or destroyed Activity, which Glide rejects for a load.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        boolean isSend = message.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue();
        String uid = message.getMessage().getUId();
        resetPreviewViews(holder, R.id.file_preview_image);
        ImageView imageView = holder.getView(R.id.file_preview_image);
        imageView.setBackgroundResource(isSend ? R.mipmap.ic_send_file_item_preview_bc : R.mipmap.ic_receive_file_item_preview_bc);
        // The cache maps a UID to a string that is either a usable image URL or an encoded error.
        // parseErrorCode returns -1 for a usable URL.
        String cachedUrl = FileThumbnailCache.INSTANCE.getCachedUrl(uid);
        if (!TextUtils.isEmpty(cachedUrl)) {
            // The Glide load keeps the current drawable as placeholder, so the old image stays
            // until the new one arrives.
            int errorType = FileThumbnailCache.INSTANCE.parseErrorCode(cachedUrl);
            if (errorType == -1) {
                // 成功加载图片的逻辑
                Glide.with(holder.getContext())
                        .load(cachedUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(imageView.getDrawable())
                        .into(imageView);
            } else {
                // For example, a cached string that parses to 90039 shows the no-access icon and
                // text instead of an image.
                showPreviewError(holder, errorType, isSend);
            }
        } else {
            // 缓存URL为空时清空预览图
            imageView.setImageBitmap(null);
        }

    }

    /**
     * Hides both skeletons and the action icon, then binds either the request-error panel or a
     * permission panel from the auth code.
     */
    private void bindResult(UiMessage bean, ViewHolder holder, FileThumbnailResult result, BeemDocsFileMessage content, String fileType) {

        holder.setVisibleOrGone(R.id.sv_front_select_skeleton_sender, false);
        holder.setVisibleOrGone(R.id.sv_front_select_skeleton_receiver, false);
        holder.setVisibleOrGone(R.id.doc_action_icon, false);
        // A null result shows the request-error panel. Retry reruns loadPreview, which registers a
        // new observer.
        if (null == result) {
            setLayoutState(holder, stateRequestError);
            holder.setOnClickListener(R.id.retry, view -> {
                loadPreview(holder, content, bean, fileType);
            });
            return;
        }

        String uid = bean.getMessage().getUId();
        // The auth-code paths below pass this name as the title for the name view they rewrite.
        String title = content.getName();
        // Assumes getAuth() is non-null whenever a result exists.
        int authResultCode = result.getAuth().getCode();
        boolean isGroup = bean.getMessage().getConversationType().getValue() == Conversation.ConversationType.GROUP.getValue();
        String fromId = bean.getMessage().getSenderUserId();
        boolean isSend = bean.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue();
        // Code 0 means the permission query succeeded; every other code is a specific denial or
        // state handled by bindAuthCode.
        if (authResultCode == 0) {

            bindAuthorized(content,bean, holder,result,isSend,uid,fromId,title);
        } else {
          bindAuthCode(content,bean,holder,bean.getMessage().getUId(),result,isGroup,isSend,fromId,title);
        }


    }

    /**
     * Senders see the editable permission they granted; receivers see the role they hold.
     */
    private void bindAuthorized( BeemDocsFileMessage content,UiMessage bean, ViewHolder holder, FileThumbnailResult result,boolean isSend ,String uid,String senderUid,String title) {
        TextView tv_action = holder.getView(R.id.doc_action);
        tv_action.setVisibility(View.GONE);
        // The action view is hidden and unhooked first so a reused row keeps no old listener.
        tv_action.setOnClickListener(null);
        if (isSend) {
            bindPermissionView(content,bean, holder, result, uid,title);
        } else {
            bindRoleText(content, holder, result, uid, senderUid, false,bean,title);
        }
    }




    /**
     * Dispatches on the auth code: 1 access denied, 2 share request with a no-access preview, 3
     * and 5 read-only permission view, 7 deleted file, anything else a no-access reason.
     */
    private void bindAuthCode(BeemDocsFileMessage content,UiMessage bean, ViewHolder holder, String uid, FileThumbnailResult result,boolean isGroup,boolean isSend,String senderUid,String title) {
        switch (result.getAuth().getCode()) {
            case 1:
                if (result.getAuth().getResult() == null) {
                    // Without a result there is no target to name and no action to offer.
                    bindShareRequest(content, holder, false, title);
                    break;
                }
                // Passes true for isGroup, so bindAccessDenied always shows its action button on
                // this path.
                bindAccessDenied(content, holder, result, uid, true, senderUid,isSend,bean,title);
                break;
            // The no-access preview image goes with the share-request text.
            case 2:
                bindShareRequest(content, holder, isSend,title);

                showPreviewError(holder, 90039, isSend);
                break;
            // For 3 and 5 bindPermissionView sees a non-zero status code, so the role label is
            // shown but cannot be clicked.
            case 3:
                bindPermissionView(content, bean, holder, result, uid,title);
                break;
            case 5:
                bindPermissionView(content, bean, holder, result, uid,title);
                break;

            // Code 7 hides the whole auth panel and shows the deleted preview.
            case 7:
                bindFileNameOnly(content,holder,title);
                showPreviewError(holder, 90060, isSend);
                break;

            // Codes 4, 6, 8, 9 and 10 have their own reason text; any other code shows an empty
            // reason.
            default:
                bindNoAccessReason(holder, result.getAuth().getCode(), isGroup, isSend);
        }
    }

    /**
     * Wires the action view to a three-option dialog. The chosen index 1, 2 or 3 is sent as the
     * new permission, matching the role values 1 to 3 read in bindPermissionView.
     */
    private void bindActionClick(ViewHolder holder, FileThumbnailResult result, String uid, String senderUid,boolean isSend) {
        TextView doc_action = holder.getView(R.id.doc_action);
        FileAuthResult fileAuthResult = result.getAuth().getResult();
        // Only a sender with auth code 0 edits an existing grant; every other caller gets the
        // request-style labels.
        boolean hasSetPermission = (result.getAuth().getCode() == 0) && isSend;

        // fileAuthResult must be non-null here. Its values are captured at bind time for use in
        // the click handler.
        String oid = fileAuthResult.getOid();
        int targetType = fileAuthResult.getTargetType();
        String targetId = fileAuthResult.getTargetId();
        String originUrl = fileAuthResult.getOriginUrl();
        // Looked up once when binding. When the context is not an AppCompatActivity this is null
        // and the dialog is built but never shown.
        FragmentManager supportFragmentManager = doc_action.getContext() instanceof AppCompatActivity ? ((AppCompatActivity) doc_action.getContext()).getSupportFragmentManager() : null;
        doc_action.setOnClickListener(v -> {
            ThreeTipsBottomDialog threeTipsBottomDialog = new ThreeTipsBottomDialog();
            if (hasSetPermission) {
                threeTipsBottomDialog.setFirstTextResId(R.string.beem_drive_auth_can_view);
                threeTipsBottomDialog.setSecondTextResId(R.string.beem_drive_auth_can_comment);
                threeTipsBottomDialog.setThirdTextResId(R.string.beem_drive_auth_can_edit);
            } else {
                threeTipsBottomDialog.setFirstTextResId(R.string.beem_drive_auth_viewable);
                threeTipsBottomDialog.setSecondTextResId(R.string.beem_drive_auth_commentable);
                threeTipsBottomDialog.setThirdTextResId(R.string.beem_drive_auth_editable);
            }
            threeTipsBottomDialog.setThirdColorRes(R.color.kit_read_receipt_progress_color);

            threeTipsBottomDialog.setListener(new ThreeTipsBottomDialog.OperationListener() {
                @Override
                public void onFirstSelected() {
                    // The adapter field is read now, at selection time, to reach the view model.
                    getViewModel(adapter).setDriveAuthPermission(hasSetPermission, uid, 1, oid, targetType, targetId,originUrl,senderUid);
                }

                @Override
                public void onSecondSelected() {
                    getViewModel(adapter).setDriveAuthPermission(hasSetPermission, uid, 2, oid, targetType, targetId,originUrl,senderUid);
                }

                @Override
                public void onThirdSelected() {
                    getViewModel(adapter).setDriveAuthPermission(hasSetPermission, uid, 3, oid, targetType, targetId,originUrl,senderUid);
                }
            });
            if (supportFragmentManager != null) {
                threeTipsBottomDialog.show(supportFragmentManager, "ResendDeleteDialog");
            }

        });
    }

    /**
     * Shows the title with its icon, a 150dp-wide description and, when isGroup is true, a
     * clickable action.
     */
    private void bindAccessDenied(BeemDocsFileMessage content, ViewHolder holder, FileThumbnailResult result, String uid, boolean isGroup, String senderUid,boolean isSend,UiMessage bean,String title) {
        setLayoutState(holder, stateNormal);
        // 文档名
        TextView tv_doc_name = holder.getView(R.id.tv_doc_message_file_name);
        tv_doc_name.setText(title);
        bindFileName(holder,content,tv_doc_name);
        TextView tv_doc_auth_des = holder.getView(R.id.doc_auth_des);
        // Leaves room beside the description for the action button.
        tv_doc_auth_des.setMaxWidth(DensityUtils.dpToPx(150));
        TextView tv_doc_action = holder.getView(R.id.doc_action);
        tv_doc_action.setVisibility(View.GONE);
        int shareType = result.getAuth().getResult().getTargetType();
        String targetId = result.getAuth().getResult().getTargetId();
        String txt = holder.getContext().getString(R.string.creat_group_meber_txt);
        // 按钮
        tv_doc_action.setVisibility(View.GONE);
        // A sender sees who the grant targets: the target's display name, or the group-members
        // text when the target type is 2.
        if (isSend) {
            tv_doc_auth_des.setText(shareType != 2 ? getSenderDisplayName(bean, targetId) : txt);
        } else {
            tv_doc_auth_des.setText(R.string.beem_drive_auth_no_access);
        }
        // Sender gets the no-permission label, receiver the apply label; both open the dialog
        // through bindActionClick.
        if (isGroup) {

            if (isSend) {
                tv_doc_action.setText(R.string.beem_drive_auth_no_permission);
            } else {
                tv_doc_action.setText(R.string.beem_drive_apply);
            }
            tv_doc_action.setVisibility(View.VISIBLE);
            bindActionClick(holder,result,uid,senderUid,isSend);
        }
    }


    /**
     * Name plus a description with no action; the sender is told share permission is needed, the
     * receiver that access is denied.
     */
    public final void bindShareRequest( BeemDocsFileMessage content, ViewHolder holder, boolean isSend,String title) {
        setLayoutState(holder, stateNormal);

        TextView tv_doc_name = holder.getView(R.id.tv_doc_message_file_name);
        tv_doc_name.setText(title);
        bindFileName(holder,content,tv_doc_name);
        TextView tv_doc_auth_des = holder.getView(R.id.doc_auth_des);
        // 220dp, wider than the 150dp elsewhere, because no action button is shown beside this
        // text.
        tv_doc_auth_des.setMaxWidth(DensityUtils.dpToPx(220));

        TextView tv_doc_action = holder.getView(R.id.doc_action);

        tv_doc_action.setVisibility(View.GONE);
        if (isSend) {
            tv_doc_auth_des.setText(R.string.beem_drive_you_need_permission_to_share);
        } else {
            tv_doc_auth_des.setText(R.string.beem_drive_auth_no_access);
        }


    }

    /**
     * Shows whom the document is shared with and at which role. Example: code 3, role 2, target
     * type 1 gives the target's display name, the can-comment label and a grey label with no
     * listener.
     */
    private void bindPermissionView( BeemDocsFileMessage content,UiMessage bean, ViewHolder holder, FileThumbnailResult result, String uid,String title) {

        String senderUid = bean.getMessage().getSenderUserId();
        setLayoutState(holder, stateNormal);
        int doc_action_icon = R.id.doc_action_icon;
        holder.setVisibleOrGone(doc_action_icon, false);
        FileAuthResult fileAuthResult = result.getAuth().getResult();
        // 文件权限code
        int statusCode = result.getAuth().getCode();
        // 文档权限
        int role = fileAuthResult.getRole();
        int targetType = fileAuthResult.getTargetType();
        String targetId = fileAuthResult.getTargetId();
        TextView tv_doc_action = holder.getView(R.id.doc_action);
        TextView tv_doc_auth_des = holder.getView(R.id.doc_auth_des);
        tv_doc_auth_des.setMaxWidth(DensityUtils.dpToPx(150));
        String txt = holder.getContext().getString(R.string.creat_group_meber_txt);
        tv_doc_action.setVisibility(View.GONE);
        // Roles 1, 2 and 3 set the label and show the icon; any other role falls back to the
        // access-denied panel as a sender in a group.
        if (role == 1) {
            tv_doc_auth_des.setText(targetType != 2 ? getSenderDisplayName(bean, targetId) : txt);
            tv_doc_action.setText(R.string.beem_drive_auth_can_view);
            tv_doc_action.setVisibility(View.VISIBLE);
            holder.setVisibleOrGone(doc_action_icon, true);
        } else if (role == 2) {
            tv_doc_auth_des.setText(targetType != 2 ? getSenderDisplayName(bean, targetId) : txt);
            tv_doc_action.setText(R.string.beem_drive_auth_can_comment);
            tv_doc_action.setVisibility(View.VISIBLE);
            holder.setVisibleOrGone(doc_action_icon, true);
        } else if (role == 3) {
            tv_doc_auth_des.setText(targetType != 2 ? getSenderDisplayName(bean, targetId) : txt);
            tv_doc_action.setText(R.string.beem_drive_auth_can_edit);
            tv_doc_action.setVisibility(View.VISIBLE);
            holder.setVisibleOrGone(doc_action_icon, true);
        } else {
            // isSend and isGroup are both true here, so bindAccessDenied shows the no-permission
            // action.
            bindAccessDenied(content, holder, result, uid, true, senderUid,true,bean,title);
        }

        // Status 0 makes the label clickable and blue; any other status removes the icon and
        // listener and uses the neutral text colour.
        if (statusCode == 0) {
            bindActionClick(holder,result,uid,senderUid,true);
            // 修改权限
            tv_doc_action.setTextColor(holder.getContext().getResources().getColor(R.color.cm_unread_bubble_fill_blue_color));

        }   else {
            // 仅查看状态
            holder.setVisibleOrGone(doc_action_icon, false);
            // Cleared so a reused row does not keep the dialog from an earlier code-0 bind.
            tv_doc_action.setOnClickListener(null);
            tv_doc_action.setTextColor(holder.getContext().getResources().getColor(R.color.color_1a1a1a_night_e6ffffff));
        }


    }


    /**
     * Shows the no-access panel with a reason picked by code and, for some codes, by chat type or
     * direction.
     */
    public final void bindNoAccessReason(ViewHolder holder, int type, boolean isGroup, boolean isSend) {
        setLayoutState(holder, stateNoAccess);
        String reason;

        switch (type) {
            case 4:
                reason = holder.getContext().getString(R.string.beem_drive_not_support_external);
                break;
            case 6:
                if (isGroup) {
                    reason = holder.getContext().getString(R.string.beem_drive_members_can_request_owner);
                } else {
                    reason = holder.getContext().getString(R.string.beem_drive_recipient_can_not_access);
                }
                break;
            case 9:
                if (isSend) {
                    reason = holder.getContext().getString(R.string.beem_drive_user_have_not_activated_drive);
                } else {
                    reason = holder.getContext().getString(R.string.beem_drive_auth_no_access);
                }
                break;

            case 8:
                if (isSend) {
                    reason = holder.getContext().getString(R.string.beem_drive_you_can_not_permission_to_share);
                } else {
                    reason = holder.getContext().getString(R.string.beem_drive_auth_no_access);
                }
                break;

            case 10:
                reason = holder.getContext().getString(R.string.beem_drive_auth_no_access);
                break;

            // An empty reason overwrites any text left from an earlier bind of this row.
            default:
                reason = "";
                break;
        }

        holder.setText3(R.id.no_access_reason, reason);
    }

    /**
     * auth_layout is shown in all three states; only one of the normal, no-access and
     * request-error panels is visible at a time.
     */
    private void setLayoutState(ViewHolder holder, int state) {
        if (state == stateNormal) { // 正常状态

            holder.setVisibleOrGone(R.id.auth_layout, true);
            holder.setVisibleOrGone(R.id.normal_layout, true);
            holder.setVisibleOrGone(R.id.no_access_layout, false);
            holder.setVisibleOrGone(R.id.request_error_layout, false);
        } else if (state == stateNoAccess) { // 无权限
            holder.setVisibleOrGone(R.id.auth_layout, true);
            holder.setVisibleOrGone(R.id.normal_layout, false);
            holder.setVisibleOrGone(R.id.no_access_layout, true);
            holder.setVisibleOrGone(R.id.request_error_layout, false);
        } else if (state == stateRequestError) { // 请求失败
            holder.setVisibleOrGone(R.id.auth_layout, true);
            holder.setVisibleOrGone(R.id.normal_layout, false);
            holder.setVisibleOrGone(R.id.no_access_layout, false);
            holder.setVisibleOrGone(R.id.request_error_layout, true);
        }
    }


    /**
     * Binds any cached result immediately, or shows a skeleton, then always issues a request so a
     * cached result is refreshed.
     */
    public final void loadThumbnail( String uId,  UiMessage message,ViewHolder holder , BeemDocsFileMessage content,String type ,boolean isSend,int fromIso,String url,String channelId,int chatType,String targetId,boolean isPreferImport,String fromUid,String fileName) {
        FileThumbnailCache fileThumbnailCache = FileThumbnailCache.INSTANCE;
        FileThumbnailResult fileThumbnailResult = fileThumbnailCache.getThumbnail(uId);
        // A cached result is drawn now, before the network request below finishes.
        if (null != fileThumbnailResult) {
            bindResult(message, holder, fileThumbnailResult,content,type);
        } else {
            // Shows the skeleton for this side and hides the other, since a reused row may have
            // shown the opposite one.
            holder.setVisibleOrGone(isSend ? R.id.sv_front_select_skeleton_sender : R.id.sv_front_select_skeleton_receiver,true);
            holder.setVisibleOrGone(isSend ? R.id.sv_front_select_skeleton_receiver : R.id.sv_front_select_skeleton_sender,false);
        }
        // fileName goes first and url fifth; the other literals are passed as given.
        fileThumbnailCache.requestThumbnail(fileName,isSend,fromIso,"",url, channelId, uId,true,chatType,targetId,isPreferImport,fromUid,false,
                () ->{
            // First callback: re-reads the cached thumbnail only if the row still shows this UID.
            // Returning null satisfies the callback's return type.
            if (!TextUtils.equals(uId, (CharSequence) holder.getRootView().getTag(R.id.tv_doc_message_file_name))) {
                return null;
            }
            showPreviewImage(holder,message);
            return null;},
                it ->{


            // Second callback: binds the auth result under the same UID check, so a late response
            // cannot draw onto a recycled row.
            if (!TextUtils.equals(uId, (CharSequence) holder.getRootView().getTag(R.id.tv_doc_message_file_name))) {
                return null;
            }
            this.bindResult(message,holder,it,content,type);
            return null;
        } );
    }




    /**
     * Tells the receiver their own role. Any role outside 1 to 3 falls back to bindAccessDenied
     * with isSend false and isGroup true, which shows the apply action.
     */
    private void bindRoleText(BeemDocsFileMessage content, ViewHolder holder, FileThumbnailResult result, String uid, String senderUid, boolean isSend,UiMessage bean,String title) {
        setLayoutState(holder, stateNormal);
        FileAuthResult fileAuthResult = result.getAuth().getResult();
        // 文档权限
        int role = fileAuthResult.getRole();
        TextView tv_action = holder.getView(R.id.doc_action);

        tv_action.setVisibility(View.GONE);
        if (role == 1) {
            holder.setText4(R.id.doc_auth_des, R.string.beem_drive_auth_you_can_view);
        } else if (role == 2) {
            holder.setText4(R.id.doc_auth_des, R.string.beem_drive_auth_you_can_comment);
        } else if (role == 3) {
            holder.setText4(R.id.doc_auth_des, R.string.beem_drive_auth_you_can_edit);
        } else {
            bindAccessDenied(content, holder, result, uid, true, senderUid,isSend,bean,title);
        }
    }

    /**
     * Used for deleted files: resets the name, re-appends its icon and hides the whole auth panel.
     */
    public final void bindFileNameOnly( BeemDocsFileMessage content, ViewHolder holder, String title) {
        TextView tv_doc_name = holder.getView(R.id.tv_doc_message_file_name);
        tv_doc_name.setText(title);
        bindFileName(holder,content,tv_doc_name);
        holder.setVisibleOrGone(R.id.auth_layout, false);
    }

    /**
     * Resolves the extension from URL and name and appends the matching suffix icon to the view's
     * current text.
     */
    public final void bindFileName(ViewHolder holder, BeemDocsFileMessage content,TextView tv_doc_name ) {
        String urlStr = content.getUrl() == null ? "" : content.getUrl();
        String nameStr = content.getName() == null ? "" : content.getName();
        String fileType = FileTypeUtils.INSTANCE.resolveExtension(urlStr,nameStr);
        String name = content.getName();
        String type = fileType;
        // No icon is added when the name is null or empty.
        if (!TextUtils.isEmpty(nameStr)) {
            int suffixIcon = FileSuffixUtils.getSuffixIconRes(holder.getContext(), name, type, true);
            String currentName = tv_doc_name.getText().toString();
            // Appends to the text the view already holds, so callers set the plain name first;
            // otherwise a second call would add a second icon.
            TextIconAppender.INSTANCE.appendIcon(tv_doc_name, currentName, suffixIcon);
        }
    }
}
