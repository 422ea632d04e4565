/*
 * Sizes and binds the media bubble for image, GIF and video messages, including the Beem Snap and
 * shared-GIF types, inside a recycled list row. setBubbleLayoutParams and setUriBubbleLayoutParams
 * share one pipeline. ImageSizeCalculator turns the original size into a draw-size array, and
 * selectEdgeSizes picks edge sizes from it. computeContentWidths widens the bubble for comment
 * text or the time label, and adjustWidthForReference widens it for a reference header. The
 * container chosen by message type is then sized and given the media. showBase64Image and
 * showImageUri find the original dimensions from the extra model or the message; otherwise they
 * fall back to an asynchronous Glide load, whose pending target is stored as a tag on the row and
 * cleared on every rebind.
 */
package app.chat.provider;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.UriUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.util.ImageSizeCalculator;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.ReferenceMessageHeaderView;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapGifMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapSightMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;

import app.chat.util2.MessageUtils;
import app.util5.DensityUtils;
import util.ResourceUtils;

import app.analytics.AnalyticsTracker;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

/**
 * 图片、动图、视频等媒体消息条目的公共布局逻辑
 */
public abstract class BaseMediaMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {

    /**
     * Truncates the comment text and offers a read-more control only while the UiMessage is not
     * expanded and MessageUtils judges the text long. The expanded flag lives on the UiMessage, so
     * a recycled row keeps the state. The control appears only if truncateForPreview actually
     * changed the text; a long text it leaves unchanged shows in full without the control.
     */
    public void bindCollapsibleText(ViewHolder holder, final AutoLinkTextView uiContentView, final CharSequence content, final UiMessage message, final BaseAdapter<UiMessage> adapter) {
        if (!message.isExpand() && MessageUtils.isLongText(content)) {
            final CharSequence contentCollapse = MessageUtils.truncateForPreview(content);
            uiContentView.setText(contentCollapse);
            boolean isCollapse = !TextUtils.equals(contentCollapse, content);
            holder.setVisibleOrGone(R.id.rc_content_read_more, isCollapse);
            // The bottom margin is zero when the read-more control sits below the text, and 14dp
            // otherwise.
            setMediaCommentMargin(isCollapse, holder);
            holder.setOnClickListener(R.id.rc_content_read_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's top is captured before the text grows, so that after relayout the
                    // list can be scrolled back by however far the row moved, keeping it in place
                    // on screen.
                    int oldTop = holder.itemView.getTop();
                    holder.setVisibleOrGone(R.id.rc_content_read_more, false);
                    uiContentView.setText(content);
                    message.setExpand(true);
                    holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first, so later layout passes do not
                            // scroll the list again.
                            holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int newTop = holder.itemView.getTop();
                            int scrollDistance = 0;
                            // A row that started below the list top uses the signed movement:
                            // oldTop 300 and newTop 200 give 100, so scrollBy(0, -100). A row at
                            // or above the top compares magnitudes: oldTop -50 and newTop -250
                            // give 200.
                            if (oldTop > 0) {
                                scrollDistance = oldTop - newTop;
                            } else {
                                scrollDistance = Math.abs(Math.abs(oldTop) - Math.abs(newTop));
                            }
                            adapter.getRecyclerView().scrollBy(0, -scrollDistance);
                        }
                    });

                    AnalyticsTracker.getInstance().getTracker().track("ReadMore");
                }
            });
        } else {
            // This path also hides the control, so a recycled row that showed it for another
            // message does not keep it.
            holder.setVisibleOrGone(R.id.rc_content_read_more, false);
            uiContentView.setText(content);
        }
    }

    /**
     * 计算有评论时媒体容器的宽、高及边沿宽度
     */
    public final int[] computeContentWidths(int w, int h, int[] result, int edgeWidth, ViewHolder holder, AutoLinkTextView mediaComment, String commentInfo, boolean hasComment) {
        // Returns {width, height, edgeWidth}. From the ImageSizeCalculator array, result[0] acts
        // as the width, result[1] as the height, and result[3] gates the edge width. With empty
        // commentInfo and hasComment false, the first two entries pass through unchanged.
        int finalWidth;
        int finalHeight;
        //无评论时走了等比例尺寸
        if (!TextUtils.isEmpty(commentInfo) || hasComment) {
            //正方形等边格式，等比例适配
            if (w == h) {
                finalWidth = result[0];
                finalHeight = finalWidth;
            } else {
                finalHeight = result[1];
                //横向 则采用最大宽度原尺寸等比例展示
                boolean landscapeStyle = w > h;
                if (landscapeStyle) {
                    finalWidth = result[0];
                } else {
                    //纵向展示时，文字比图片宽则放宽容器，但不超过横向宽度
                    int maxContentWidth = result[0];
                    // Measures the whole comment on a single line. If that exceeds result[0], the
                    // width is capped at ImageSizeCalculator.landscapeWidth; for example result[0]
                    // 400, text 600 and cap 500 give 500.
                    int mediaCommentPaddingWidth = (int) (mediaComment.getPaint().measureText(mediaComment.getText().toString()));

                    if (mediaCommentPaddingWidth > maxContentWidth) {
                        finalWidth = Math.min(mediaCommentPaddingWidth, ImageSizeCalculator.landscapeWidth);
                    } else {
                        finalWidth = maxContentWidth;
                    }

                }
            }

            //有评论时，容器宽度至少容纳时间文案
            if (hasComment) {
                //计算静态文案的宽度
                TextView staticTextView = holder.getView(R.id.rc_content_time);
                // The minimum width is the time label's text plus 24dp of padding. For example, a
                // 150px label at density 2 needs 198px, and that replaces a narrower final width.
                // The edge width takes this value too, but only when result[3] is not positive.
                int mediaContentWidth = (int) staticTextView.getPaint().measureText(staticTextView.getText().toString());
                mediaContentWidth += DensityUtils.dp2px(14 + 10);
                if (mediaContentWidth > finalWidth) {
                    if (result[3] <= 0) {
                        edgeWidth = mediaContentWidth;
                    }
                    finalWidth = mediaContentWidth;
                }
            } else {
                //限制评论文字的最大宽度
                mediaComment.setMaxWidth(finalWidth);
            }

        } else {
            finalWidth = result[0];
            finalHeight = result[1];
        }
        // The third element is the edgeWidth passed in, unless the time-label branch replaced it.
        return new int[]{finalWidth, finalHeight, edgeWidth};
    }

    /**
     * 获取比例计算图片帧布局
     */
    public final DynamicRoundFrameLayout getMediaContainer(ViewHolder holder, MessageContent content) {
        DynamicRoundFrameLayout mediaContainer = null;
        // Any content type not listed falls through to the image container. The row layout must
        // contain whichever container id is returned, or the caller gets no view.
        if (content instanceof BeemSnapSightMessage
                || content instanceof BeemSnapGifMessage
                || content instanceof BeemSnapImageMessage) {
            mediaContainer = holder.getView(R.id.layout_snap_media_container);
        } else if (content instanceof SightMessage) {
            mediaContainer = holder.getView(R.id.layout_sight_thumb_container);
        } else if (content instanceof GIFMessage || content instanceof BeemShareGifMessage) {
            mediaContainer = holder.getView(R.id.layout_gif_container);
        } else {
            mediaContainer = holder.getView(R.id.layout_image_container);
        }
        return mediaContainer;
    }

    /**
     * -----------------------------------------------------Refer
     */

    /**
     * 调整reference消息头的宽度
     */
    public final int adjustWidthForReference(ViewHolder holder, Message message, MessageContent content, int finalWidth) {
        // Only reference messages change the width. The result is the wider of the media width and
        // the header's own width, and the header is set to that same width so both line up; for
        // example 300 and 360 give 360.
        int modifiedWidth = finalWidth;
        if (content.getReferenceContent() != null) {
            ReferenceMessageHeaderView referView = holder.getView(R.id.refer_msg_header_view);
            int referWidth = referView.getReferHeaderWidth();
            modifiedWidth = Math.max(finalWidth, referWidth);
            referView.setHeaderLayoutWidth(message, modifiedWidth);
        }
        return modifiedWidth;
    }

    @IdRes
    public final int getContentTimeId(final UiMessage message) {
        MessageContent content = message.getMessage().getContent();
        // Picks the time label that overlays the media. Anything that is not a Snap, Sight or
        // Image message, GIF messages included, uses the GIF label id.
        int contentId = 0;
        if (content instanceof BeemSnapSightMessage
                || content instanceof BeemSnapGifMessage
                || content instanceof BeemSnapImageMessage) {
            contentId = R.id.rc_snap_media_content_time;
        } else if (content instanceof SightMessage) {
            contentId = R.id.rc_sight_content_time;
        } else if (content instanceof ImageMessage) {
            contentId = R.id.rc_image_content_time;
        } else {
            contentId = R.id.rc_gif_content_time;
        }
        return contentId;
    }

    public boolean isSend(Message message) {
        // Compares the numeric values of the direction rather than the enum constants.
        return (message.getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue());
    }

    /**
     * 设置媒体气泡尺寸
     */
    public void setBubbleLayoutParams(int image_ow, int image_oh, ViewHolder holder, UiMessage message, T content, AutoLinkTextView uiContentView, String commentInfo, boolean hasComment, Object imgSrc, Object forceMode) {
        //宽高自适应
        int[] result = ImageSizeCalculator.calculateImageDrawWH(image_ow, image_oh);
        // The first element returned by selectEdgeSizes is taken as edgeWidth and the second as
        // edgeHeight.
        int[] finalSize = selectEdgeSizes(result);
        int edgeWidth = finalSize[0];
        int edgeHeight = finalSize[1];
        int[] newSize = computeContentWidths(image_ow, image_oh, result, edgeWidth, holder, uiContentView, commentInfo, hasComment);
        int finalWidth = newSize[0];
        int finalHeight = newSize[1];
        // contentWidth is the edge width after computeContentWidths may have widened it to fit the
        // time label.
        int contentWidth = newSize[2];

        DynamicRoundFrameLayout mediaContainer = getMediaContainer(holder, content);

        // A reference header may force a wider container. isNeedReferUpdate records that, so the
        // simpler binding path below is not taken.
        int referWidth = adjustWidthForReference(holder, message.getMessage(), content, finalWidth);
        boolean isNeedReferUpdate = referWidth != finalWidth;
        if (isNeedReferUpdate) {
            finalWidth = referWidth;
        }
        boolean needMargin = content.getReferenceContent() != null;
        setLayoutSizeAndMargin(mediaContainer, finalWidth, finalHeight, needMargin);

        int overlayRadius = DensityUtils.dp2px(10);
        // The simpler bindMedia path runs only when result[3] is not positive, the edge width
        // equals the final width, and no reference widening happened. Otherwise bindMediaWithEdge
        // receives both the container size and the edge size. In both paths the comment flag is
        // whether commentInfo is non-empty, regardless of hasComment.
        if (result[3] <= 0 && finalWidth == contentWidth && !isNeedReferUpdate) {
            mediaContainer.bindMedia(overlayRadius, contentWidth, edgeHeight, !TextUtils.isEmpty(commentInfo), forceMode);
        } else {
            //正常展示流程
            mediaContainer.bindMediaWithEdge(overlayRadius, finalWidth, finalHeight, contentWidth, edgeHeight, !TextUtils.isEmpty(commentInfo), imgSrc, forceMode);
        }
    }

    public final void setMediaCommentMargin(boolean isCollapse, ViewHolder holder) {
        AutoLinkTextView uiContentView = holder.getView(R.id.tv_media_comment);
        // The cast requires tv_media_comment to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) uiContentView.getLayoutParams();
        if (isCollapse) {
            layoutParams.bottomMargin = 0;
            uiContentView.setLayoutParams(layoutParams);
        } else {
            layoutParams.bottomMargin = DensityUtils.dp2px(14);
            uiContentView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置图片气泡尺寸
     *
     * @param image_ow   图片原始宽度
     */
    public void setUriBubbleLayoutParams(int image_ow, int image_oh, ViewHolder holder, UiMessage message, T content, AutoLinkTextView uiContentView, String commentInfo, Object forceMode, Uri src, boolean hasComment) {
        //图片宽高自适应
        int[] result = ImageSizeCalculator.calculateImageDrawWH(image_ow, image_oh);
        // Follows the same pipeline as setBubbleLayoutParams, with one difference: hasComment is
        // passed to computeContentWidths as false. The time-label widening therefore never applies
        // here, and hasComment only reaches the bind call.
        int[] firstSize = selectEdgeSizes(result);
        int edgeWidth = firstSize[0];
        int edgeHeight = firstSize[1];

        int[] newSize = computeContentWidths(image_ow, image_oh, result, edgeWidth, holder, uiContentView, commentInfo, false);
        int finalWidth = newSize[0];
        int finalHeight = newSize[1];
        int contentWidth = newSize[2];
        // If either computed side is not positive, for instance from a zero original dimension,
        // the bubble falls back to a 216dp square.
        if (finalHeight <= 0 || finalWidth <= 0) {
            finalWidth = DensityUtils.dp2px(216);
            finalHeight = DensityUtils.dp2px(216);
        }
        DynamicRoundFrameLayout mediaContainer = getMediaContainer(holder, content);
        int referWidth = adjustWidthForReference(holder, message.getMessage(), content, finalWidth);
        boolean isNeedReferUpdate = referWidth != finalWidth;
        if (isNeedReferUpdate) {
            finalWidth = referWidth;
        }
        boolean needMargin = content.getReferenceContent() != null;
        setLayoutSizeAndMargin(mediaContainer, finalWidth, finalHeight, needMargin);

        int overlayRadius = DensityUtils.dp2px(10);
        // This check compares against firstSize[0], the unwidened edge value, where
        // setBubbleLayoutParams uses contentWidth.
        if (result[3] <= 0 && finalWidth == firstSize[0] && !isNeedReferUpdate) {
            mediaContainer.bindUriMedia(overlayRadius, finalWidth, finalHeight, !TextUtils.isEmpty(commentInfo), src, forceMode, hasComment);
        } else {
            //正常展示流程
            mediaContainer.bindUriMediaWithEdge(overlayRadius, finalWidth, finalHeight, contentWidth, edgeHeight, !TextUtils.isEmpty(commentInfo), src, forceMode, hasComment);
        }
    }

    public void setMediaPadding(ViewGroup group, String commentInfo, boolean paddingAtStart, boolean hasComment) {
        // keepBorder is false here, so the 1dp border branch never runs through this entry.
        setMediaPaddingWithBorder(group, commentInfo, paddingAtStart, hasComment, false);
    }

    /**
     * 无评论且需要边框时留出1dp内边距，否则有评论时仅底部留白
     */
    public void setMediaPaddingWithBorder(ViewGroup group, String commentInfo, boolean paddingAtStart, boolean hasComment, boolean keepBorder) {
        boolean empty = TextUtils.isEmpty(commentInfo);
        int noPadding = 0;
        if (empty && keepBorder) {
            int border = DensityUtils.dp2px(1);
            // Exactly one horizontal side gets the 1dp border, together with top and bottom. Under
            // LTR, paddingAtStart pads the left and otherwise the right; under RTL the sides are
            // mirrored.
            if (ResourceUtils.isRtlLayout()) {
                group.setPadding(paddingAtStart ? 0 : border, border, paddingAtStart ? border : noPadding, border);
            } else {
                group.setPadding(paddingAtStart ? border : 0, border, !paddingAtStart ? border : noPadding, border);
            }
            return;
        }
        // Only non-empty comment text yields bottom padding. With empty text the padding is
        // cleared, whether or not hasComment is true.
        if (TextUtils.isEmpty(commentInfo) && !hasComment) {
            group.setPadding(0, 0, 0, 0);
            return;
        }
        if (!TextUtils.isEmpty(commentInfo)) {
            // The 28 is used as raw pixels, without going through dp2px like the other sizes in
            // this class.
            group.setPadding(0, 0, 0, 28);
        } else {
            group.setPadding(0, 0, 0, 0);
        }
    }

    public void bindContentTime(ViewHolder holder, UiMessage message) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getMessage().getContent().getExtra());
        int contentTimeId = getContentTimeId(message);
        TextView contentTimeView = holder.getView(contentTimeId);
        int rcContentTime = R.id.rc_content_time;
        // The check uses ==, so only the same UiMessage instance already bound to this label skips
        // the work; another instance of the same message rebinds.
        if (contentTimeView.getTag(rcContentTime) != null && contentTimeView.getTag(rcContentTime) == message) {
            return;
        }
        contentTimeView.setTag(rcContentTime, message);
        // With a comment, the shared rc_content_time label is hidden and the type-specific label
        // over the media shows the message time. Without a comment, the reverse applies.
        if (extraModel.hasComment()) {
            holder.setVisibleOrGone(rcContentTime, false);
            holder.setVisibleOrGone(contentTimeId, true);
            contentTimeView.setText(message.getTime());
        } else {
            holder.setVisibleOrGone(rcContentTime, true);
            holder.setVisibleOrGone(contentTimeId, false);
        }
    }

    public void bindReferenceHeader(ViewHolder holder, Message message) {
        ReferenceMessageHeaderView referView = holder.getView(R.id.refer_msg_header_view);
        // Uses a fixed 260dp header width, unlike adjustWidthForReference, which uses the computed
        // bubble width.
        referView.setHeaderLayoutWidth(message, DensityUtils.dp2px(260));
    }

    /**
     * 设置带宽度的容器尺寸
     */
    public final void setLayoutSizeAndMargin(DynamicRoundFrameLayout mediaContainer, int finalWidth, int finalHeight, boolean isRefer) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mediaContainer.getLayoutParams();
        // Params are written only when the size or the reference margins change.
        int margin = DensityUtils.dp2px(2);
        // Reference messages get 2dp on all four sides and others get none. Because all four are
        // always written equal, checking left and top is enough to detect a change.
        int expectedMargin = isRefer ? margin : 0;
        if (layoutParams.width != finalWidth || layoutParams.height != finalHeight
                || layoutParams.leftMargin != expectedMargin || layoutParams.topMargin != expectedMargin) {
            layoutParams.width = finalWidth;
            layoutParams.height = finalHeight;
            if (isRefer) {
                layoutParams.setMargins(margin, margin, margin, margin);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            mediaContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * 按 oriResult[2] 的排列方式选取边沿尺寸
     */
    public final int[] selectEdgeSizes(int[] oriResult) {
        int finalWidth = 0;
        int finalHeight = 0;
        // oriResult[2] selects the pairing: 1 takes [0] and [3], 2 takes [3] and [1], and anything
        // else takes [0] and [1]. For example {400, 300, 1, 350} returns {400, 350}.
        if (oriResult[2] == 1) {
            finalHeight = oriResult[0];
            finalWidth = oriResult[3];
        } else if (oriResult[2] == 2) {
            finalHeight = oriResult[3];
            finalWidth = oriResult[1];
        } else {
            finalHeight = oriResult[0];
            finalWidth = oriResult[1];
        }

        return new int[]{finalHeight, finalWidth};
    }

    public boolean showBase64Image(String base64Image, ViewHolder holder, T content, UiMessage message, ExtraModel extraModel, boolean hasComment) {
        // Any pending size load is cancelled before the early returns, so a late Glide callback
        // cannot resize this recycled row for another message.
        cancelPendingSizeLoad(holder);
        if (TextUtils.isEmpty(base64Image)) {
            return false;
        }

        int imageRawHeight = extraModel.getImageOriginalHeight();
        int imageRawWidth = extraModel.getImageOriginalWidth();
        // Each source is taken only if both its dimensions are non-zero; otherwise the message's
        // own image size is used.
        if (imageRawWidth == 0 || imageRawHeight == 0) {
            imageRawHeight = message.getImageHeight();
            imageRawWidth = message.getImageWidth();
        }
        // Base64.decode throws IllegalArgumentException on malformed input; that also returns false.
        byte[] imageBytes;
        try {
            imageBytes = Base64.decode(base64Image, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return false;
        }
        long start = System.currentTimeMillis();
        // The decoded bytes are passed as both the image source and the force-mode argument. The
        // comment text comes from MessageUtils.getMediaCommentText.
        setBubbleLayoutParams(imageRawWidth, imageRawHeight, holder, message, content, holder.getView(R.id.tv_media_comment), MessageUtils.getMediaCommentText(content, extraModel), hasComment, imageBytes, imageBytes);
        Logger.get().d("BaseMediaMessageItemPro", "ImageMessageItemProvider showImageWithBase64 setBubbleLayoutParams duration " + (System.currentTimeMillis() - start));
        return true;
    }

    private void cancelPendingSizeLoad(ViewHolder holder) {
        // The tag is cleared before the target, so the slot is empty even though onLoadCleared
        // does nothing.
        Object pending = holder.itemView.getTag(R.id.layout_image_container);
        holder.itemView.setTag(R.id.layout_image_container, null);
        if (pending instanceof CustomTarget) {
            Glide.with(holder.itemView).clear((CustomTarget<?>) pending);
        }
    }

    public boolean showImageUri(Uri imageUri, boolean skipUriCheck, ViewHolder holder, T content, UiMessage message, DynamicRoundFrameLayout imageContainer, boolean hasComment, ExtraModel extraModel) {
        cancelPendingSizeLoad(holder);
        long start = System.currentTimeMillis();
        // skipUriCheck bypasses the existence check. The method returns false only when that check
        // runs and fails.
        if (skipUriCheck || UriUtils.exists(holder.getContext(), imageUri)) {
            Logger.get().d("BaseMediaMessageItemPro", "ImageMessageItemProvider showImageWithUri duration " + (System.currentTimeMillis() - start));
            int imageRawHeight = extraModel.getImageOriginalHeight();
            int imageRawWidth = extraModel.getImageOriginalWidth();
            if (imageRawWidth == 0 || imageRawHeight == 0) {
                imageRawHeight = message.getImageHeight();
                imageRawWidth = message.getImageWidth();
            }
            // When neither source has a size, Glide decodes the image to read its intrinsic size.
            // The returned target is kept as a tag so the next bind can clear it through
            // cancelPendingSizeLoad.
            if (imageRawWidth == 0 || imageRawHeight == 0) {
                holder.itemView.setTag(R.id.layout_image_container, Glide.with(imageContainer).load(imageUri).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        //支持gif
                        int resourceWidth = resource.getIntrinsicWidth();
                        int resourceHeight = resource.getIntrinsicHeight();

                        // The measured size is written back into the content's extra JSON,
                        // creating an ExtraModel if none exists, so the size travels with the
                        // content.
                        ExtraModel contentExtra = MessageContentConvert.getExtraModel(content);
                        if (contentExtra == null) {
                            contentExtra = new ExtraModel();
                        }
                        contentExtra.setImageOriginalWidth(resourceWidth);
                        contentExtra.setImageOriginalHeight(resourceHeight);
                        content.setExtra(MessageExtraUtils.serializeExtraModel(contentExtra));
                        Logger.get().d("BaseMediaMessageItemPro", "--- showLocalImage GLIDE ---imageWidth = " + resourceWidth + " , imageHeight = " + resourceHeight);

                        // The comment text comes from the outer extraModel, not from contentExtra.
                        setBubbleLayoutParams(resourceWidth, resourceHeight, holder, message, content, holder.getView(R.id.tv_media_comment), extraModel.getMediaCommentInfo(), hasComment, imageUri, imageUri);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                }));
            } else {
                long start1 = System.currentTimeMillis();
                setBubbleLayoutParams(imageRawWidth, imageRawHeight, holder, message, content, holder.getView(R.id.tv_media_comment), extraModel.getMediaCommentInfo(), hasComment, imageUri, imageUri);
                Logger.get().d("BaseMediaMessageItemPro", "ImageMessageItemProvider showImageWithBase64 setBubbleLayoutParams duration " + (System.currentTimeMillis() - start1));
            }
            // Returns true as soon as the image is accepted, before any Glide size load has
            // finished.
            return true;
        } else {
            return false;
        }
    }

}
