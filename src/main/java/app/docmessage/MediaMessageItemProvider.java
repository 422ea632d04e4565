/*
 * Shared layout logic for image, GIF and sight message bubbles: it turns an image size into a
 * container size that also fits the caption, the time label and any quoted-message header, then
 * binds the thumbnail. showBase64Image and showUriImage take the image size from the message extra
 * or the UiMessage and feed it to layoutMedia. When no size is known, showUriImage loads the image
 * with Glide first and writes its size back into the content extra. The item view is tagged with
 * the UiMessage under layout_image_container so the asynchronous path can tell whether the holder
 * was rebound.
 */
package app.docmessage;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.AnalyticsTracker;

import app.chat.util2.MessageUtils;

import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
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
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.UriUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import app.util5.DensityUtils;
import util.ResourceUtils;

/**
 * Base for the media message item providers (image, gif, sight): sizes the media container,
 * the caption and the time views.
 */
public abstract class MediaMessageItemProvider<T extends MessageContent> extends StarBaseMessageItemProvider<T> {

    /**
     * Sizes the media container from the image size and the caption, then shows the thumbnail.
     */
    public void layoutMedia(int minWidth, int maxWidth, ViewHolder holder, UiMessage data,
                               T content, AutoLinkTextView tvTextMessage, String mediaCommentText,
                               boolean isCompare, Object base64Bytes, Object uriForThumbtype) {
        // Tagging before any other work lets an asynchronous load started earlier for this holder
        // see that the holder now belongs to data.
        holder.itemView.setTag(R.id.layout_image_container, data);
        // Callers in this class pass the image's width and height as the two size arguments. Index
        // 2 of the returned array selects how indices 0, 1 and 3 pair up into the thumbnail size
        // below.
        int[] drawWh = ImageSizeCalculator.calculateImageDrawWH(minWidth, maxWidth);

        // Thumbnail size by selector: 1 gives (drawWh[0], drawWh[3]), 2 gives (drawWh[3],
        // drawWh[1]), and anything else gives (drawWh[0], drawWh[1]). For example, {200, 150, 2,
        // 120} yields a 120 x 150 thumbnail. thumbWidth stays mutable because the time label may
        // widen it.
        int thumbWidth = drawWh[2] == 1 ? drawWh[0]
            : (drawWh[2] == 2 ? drawWh[3] : drawWh[0]);
        final int thumbHeight = drawWh[2] == 1 ? drawWh[3]
            : (drawWh[2] == 2 ? drawWh[1] : drawWh[1]);

        int adjustWidth;
        final int adjustHeight;
        // Width are not full,adjust to real width when comment is null
        if (TextUtils.isEmpty(mediaCommentText) && !isCompare) {
            adjustWidth = drawWh[0];
            adjustHeight = drawWh[1];
        } else {
            // Equal size arguments give a square box whose side is drawWh[0].
            if (maxWidth == minWidth) {
                adjustWidth = drawWh[0];
                adjustHeight = drawWh[0];
            } else {
                // When the first size argument is the larger, the draw width is kept as is;
                // otherwise the caption may widen the box.
                final boolean isMaxThresholdComp = minWidth > maxWidth;
                adjustHeight = drawWh[1];
                if (isMaxThresholdComp) {
                    adjustWidth = drawWh[0];
                } else {
                    // This measures the text already set on the view, not mediaCommentText, so the
                    // caption has to be set before this runs. Example: a draw width of 150 and a
                    // caption measuring 240 give min(240, landscapeWidth).
                    int commentTextWidth = (int) tvTextMessage.getPaint().measureText(tvTextMessage.getText().toString());
                    adjustWidth = drawWh[0];
                    if (commentTextWidth > adjustWidth) {
                        //too long and adjust max width
                        adjustWidth = Math.min(commentTextWidth, ImageSizeCalculator.landscapeWidth);
                    }
                }
            }

            //Adjust width when comment display over the width and text time is not empty
            if (isCompare) {
                // The box must fit the time text plus 24dp. For example, a 60px time at 2x density
                // needs 60 + 48 = 108px, so a 100px box widens to 108.
                TextView tvTime = holder.getView(R.id.rc_content_time);
                float compareTextWidth = tvTime.getPaint().measureText(tvTime.getText().toString());
                int timeWidth = (int) compareTextWidth + DensityUtils.dpToPx(24.0F);
                if (timeWidth > adjustWidth) {
                    // The thumbnail follows the widening only when drawWh[3] is not positive; that
                    // keeps adjustWidth == thumbWidth and so keeps the plain bind below.
                    if (drawWh[3] <= 0) {
                        // the thumbnail takes the widened width as well
                        thumbWidth = timeWidth;
                    }
                    adjustWidth = timeWidth;
                }
            } else {
                // Without a time comparison, the caption wraps at the box width instead.
                tvTextMessage.setMaxWidth(adjustWidth);
            }
        }

        DynamicRoundFrameLayout containerLayout = getMediaContainer(holder, content);
        UiMessage uiMessage = data;
        Message message = uiMessage.getMessage();
        // A quoted message can only widen the box further, never narrow it.
        int newWidth = applyReferenceHeader(holder, message, content, adjustWidth);

        final boolean isAdjustUsed = newWidth != adjustWidth;
        if (isAdjustUsed) {
            adjustWidth = newWidth;
        }

        // The caption, time label and header never change the height; only the width grows.
        applyLayoutSize(containerLayout, adjustWidth, adjustHeight, content);

        int imgRadius = DensityUtils.dpToPx(10.0F);
        // The plain bind needs drawWh[3] to be non-positive, the box still at thumbnail width, and
        // no header widening. Otherwise the edge variant gets both the box size and the thumbnail
        // size. The plain bind receives only uriForThumbtype, not base64Bytes.
        if (drawWh[3] <= 0 && adjustWidth == thumbWidth && !isAdjustUsed) {
            //Use the layout when play time is float right
            containerLayout.bindMedia(imgRadius, thumbWidth,
                thumbHeight, !TextUtils.isEmpty(mediaCommentText), uriForThumbtype);

        } else {
            containerLayout.bindMediaWithEdge(imgRadius, adjustWidth, adjustHeight,
                thumbWidth,
                thumbHeight, !TextUtils.isEmpty(mediaCommentText), base64Bytes, uriForThumbtype);
        }
    }

    /**
     * Sizes the media container from the image size and the caption, falling back to a default
     * size when none is known, then shows the thumbnail from the given Uri.
     */
    public void layoutMediaFromUri(int minWidth, int maxWidth, ViewHolder holder, UiMessage data,
        T content, AutoLinkTextView tvTextMessage, String mediaCommentText,
        Object base64Bytes, Uri compareUri, boolean isCompare) {
        holder.itemView.setTag(R.id.layout_image_container, data);
        int[] drawWh = ImageSizeCalculator.calculateImageDrawWH(minWidth, maxWidth);
        final int thumbWidth = drawWh[2] == 1 ? drawWh[0]
            : (drawWh[2] == 2 ? drawWh[3] : drawWh[0]);
        final int thumbHeight = drawWh[2] == 1 ? drawWh[3]
            : (drawWh[2] == 2 ? drawWh[1] : drawWh[1]);

        int adjustWidth;
        int adjustHeight;
        // Width are not full,adjust to real width when comment is null
        if (TextUtils.isEmpty(mediaCommentText)) {
            adjustWidth = drawWh[0];
            adjustHeight = drawWh[1];
        } else {
            if (maxWidth == minWidth) {
                adjustWidth = drawWh[0];
                adjustHeight = drawWh[0];
            } else {
                final boolean isMaxThresholdComp = minWidth > maxWidth;
                adjustHeight = drawWh[1];
                if (isMaxThresholdComp) {
                    adjustWidth = drawWh[0];
                } else {
                    int commentTextWidth = (int) tvTextMessage.getPaint().measureText(tvTextMessage.getText().toString());
                    adjustWidth = drawWh[0];
                    if (commentTextWidth > adjustWidth) {
                        //too long and adjust max width
                        adjustWidth = Math.min(commentTextWidth, ImageSizeCalculator.landscapeWidth);
                    }
                }
            }

            // The caption always wraps at the box width, which the reference header may still
            // widen afterwards.
            tvTextMessage.setMaxWidth(adjustWidth);
        }

        // if file not found adjustWidth still 0
        if (adjustHeight <= 0 || adjustWidth <= 0) {
            // If either size is zero or below, both are replaced with 216dp, so a missing file
            // still gets a visible square box.
            adjustWidth = DensityUtils.dpToPx(216.0F);
            adjustHeight = DensityUtils.dpToPx(216.0F);
        }

        DynamicRoundFrameLayout containerLayout = getMediaContainer(holder, content);

        UiMessage uiMessage = data;
        Message message = uiMessage.getMessage();

        int newWidth = applyReferenceHeader(holder, message, content, adjustWidth);
        final boolean isAdjustUsed = newWidth != adjustWidth;
        if (isAdjustUsed) {
            adjustWidth = newWidth;
        }

        applyLayoutSize(containerLayout, adjustWidth, adjustHeight, content);

        int imgRadius = DensityUtils.dpToPx(10.0F);
        // Here the plain bind gets the box size rather than the thumbnail size, and both binds
        // receive compareUri, the Base64 data and isCompare.
        if (drawWh[3] <= 0 && adjustWidth == thumbWidth && !isAdjustUsed) {
            //Use the layout when play time is float right
            containerLayout.bindUriMedia(imgRadius, adjustWidth,
                adjustHeight, !TextUtils.isEmpty(mediaCommentText), compareUri, base64Bytes,
                isCompare);

        } else {
            containerLayout.bindUriMediaWithEdge(imgRadius, adjustWidth, adjustHeight,
                thumbWidth,
                thumbHeight, !TextUtils.isEmpty(mediaCommentText), compareUri, base64Bytes,
                isCompare);
        }
    }

    /**
     * Sight messages use their own container and both GIF message types share one. Every other
     * content, images included, falls through to the image container.
     */
    private DynamicRoundFrameLayout getMediaContainer(ViewHolder holder, MessageContent content) {
        if (content instanceof SightMessage) {
            return holder.getView(R.id.layout_sight_thumb_container);
        } else if (content instanceof GIFMessage || content instanceof BeemShareGifMessage) {
            return holder.getView(R.id.layout_gif_container);
        } else {
            return holder.getView(R.id.layout_image_container);
        }
    }

    /** Widens to the reference header when the message quotes another one. */
    private int applyReferenceHeader(ViewHolder holder, Message message, MessageContent content, int adjustWidth) {
        // Without a quoted message the width is returned untouched, so the caller's isAdjustUsed
        // stays false.
        if (content.getReferenceContent() == null) {
            return adjustWidth;
        }
        ReferenceMessageHeaderView referHeaderView = holder.getView(R.id.refer_msg_header_view);
        int referHeaderWidth = referHeaderView.getReferHeaderWidth();
        // Example: a box of 180 and a header of 220 give 220; a box of 250 and a header of 220
        // keep 250. In both cases the header is laid out at the resulting width.
        int newWidth = Math.max(adjustWidth, referHeaderWidth);
        if (newWidth != adjustWidth) {
            adjustWidth = newWidth;
            referHeaderView.setHeaderLayoutWidth(message, adjustWidth);
        } else {
            referHeaderView.setHeaderLayoutWidth(message, adjustWidth);
        }
        return adjustWidth;
    }

    /**
     * A truncated caption sits directly on the read-more link, so it gets no bottom margin; a full
     * caption gets 14dp.
     */
    private void setCommentBottomMargin(boolean isLongTextIntercept, ViewHolder holder) {
        final AutoLinkTextView tvTextMessage = holder.getView(R.id.tv_media_comment);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTextMessage.getLayoutParams();
        if (isLongTextIntercept) {
            params.bottomMargin = 0;
            tvTextMessage.setLayoutParams(params);
            return;
        }
        params.bottomMargin = DensityUtils.dpToPx(14.0F);
        tvTextMessage.setLayoutParams(params);
    }

    /**
     * Shows the caption, cut short with a read-more link while it is long and not yet expanded.
     */
    public void setupReadMore(ViewHolder holder, AutoLinkTextView tvTextMessage,
                               CharSequence msgCommentText,
                               UiMessage data,
                               BaseAdapter<UiMessage> adapter) {
        UiMessage uiMessage = data;
        // Only a collapsed long caption is truncated. Once expanded, the UiMessage keeps the full
        // text on every later bind.
        if (!uiMessage.isExpand() && MessageUtils.isLongText(msgCommentText)) {
            CharSequence newText = MessageUtils.truncateForPreview(msgCommentText);
            tvTextMessage.setText(newText);
            // The link appears only if truncation actually shortened the text.
            boolean isLongTextIntercept = !TextUtils.equals(newText, msgCommentText);
            holder.setVisibleOrGone(R.id.rc_content_read_more, isLongTextIntercept);
            setCommentBottomMargin(isLongTextIntercept, holder);
            // Every bind sets a new listener, so it always captures that bind's holder, caption
            // and UiMessage.
            holder.setOnClickListener(R.id.rc_content_read_more, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Keep the item in place: take its top before and after expanding
                    // and scroll the list by the difference.
                    int oldTop = holder.itemView.getTop();
                    holder.setVisibleOrGone(R.id.rc_content_read_more, false);
                    tvTextMessage.setText(msgCommentText);
                    // The flag is stored on the UiMessage, so a rebind after scrolling shows the
                    // full caption without the link.
                    uiMessage.setExpand(true);
                    holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first, so the scroll correction runs
                            // once per click rather than on every later layout pass.
                            holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int newTop = holder.itemView.getTop();
                            int offset;
                            // Example: an oldTop of 100 and a newTop of 40 give an offset of 60
                            // and scrollBy(0, -60). When oldTop is not positive, the difference of
                            // the absolute values is used: -50 and -200 give 150, and the result
                            // is never negative.
                            if (oldTop > 0) {
                                offset = oldTop - newTop;
                            } else {
                                offset = Math.abs(Math.abs(oldTop) - Math.abs(newTop));
                            }
                            adapter.getRecyclerView().scrollBy(0,
                                -offset);
                        }
                    });
                    AnalyticsTracker.getInstance().getSensors().track("ReadMore");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // Short or already expanded captions are shown whole, with no link.
            holder.setVisibleOrGone(R.id.rc_content_read_more, false);
            tvTextMessage.setText(msgCommentText);
        }
    }

    /**
     * The direction enums are compared by their numeric values.
     */
    public boolean isSendDirection(Message message) {
        return message.getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue();
    }

    public void setCommentPadding(RelativeLayout linearLayout, String commentTxt, boolean isSight,
        boolean isLandscape) {
        // This is applyCommentPadding with hasTextTag set to false.
        applyCommentPadding(linearLayout, commentTxt, isSight, isLandscape, false);
    }

    /**
     * Pads the media content box; a caption gets extra bottom padding.
     */
    public void applyCommentPadding(RelativeLayout linearLayout, String commentTxt,
        boolean isSight,
        boolean isLandscape, boolean hasTextTag) {
        // All side padding goes on the start edge: the left in left-to-right layouts and the right
        // in right-to-left ones.
        int contentLeftRightPadding = DensityUtils.dpToPx(1.0F);
        // An empty caption with a text tag pads the top, bottom and start by 1dp and leaves the
        // end edge at zero.
        if (TextUtils.isEmpty(commentTxt) && hasTextTag) {
            if (ResourceUtils.isRtlLayout()) {
                linearLayout.setPadding(0, contentLeftRightPadding, contentLeftRightPadding, contentLeftRightPadding);
            } else {
                linearLayout.setPadding(contentLeftRightPadding, contentLeftRightPadding, 0, contentLeftRightPadding);
            }
            return;
        }
        // An empty caption in portrait gets start padding only. The final else covers the
        // landscape case with the same result.
        if (TextUtils.isEmpty(commentTxt) && !isLandscape) {
            linearLayout.setPadding(ResourceUtils.isRtlLayout() ? 0 : contentLeftRightPadding, 0,
                ResourceUtils.isRtlLayout() ? contentLeftRightPadding : 0, 0);
            return;
        }
        if (!TextUtils.isEmpty(commentTxt)) {
            // A caption adds a bottom padding of 28 raw pixels, not dp, so its size varies with
            // screen density.
            linearLayout.setPadding(ResourceUtils.isRtlLayout() ? 0 : contentLeftRightPadding, 0,
                ResourceUtils.isRtlLayout() ? contentLeftRightPadding : 0, 28);
        } else {
            linearLayout.setPadding(ResourceUtils.isRtlLayout() ? 0 : contentLeftRightPadding, 0,
                ResourceUtils.isRtlLayout() ? contentLeftRightPadding : 0, 0);
        }
    }

    public void updateContentTime(ViewHolder holder, UiMessage uiMessage) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getContent().getExtra());
        int timeViewID;
        MessageContent messageContent = uiMessage.getMessage().getContent();
        // Sight and image messages have their own time views; GIF and any other content use the
        // GIF one.
        if (messageContent instanceof SightMessage) {
            timeViewID = R.id.rc_sight_content_time;
        } else if (messageContent instanceof ImageMessage) {
            timeViewID = R.id.rc_image_content_time;
        } else {
            timeViewID = R.id.rc_gif_content_time;
        }
        TextView tvContentTime = holder.getView(timeViewID);
        // This is an identity check on the UiMessage. Rebinding the same instance skips the
        // visibility work below; a different instance with equal content does not.
        if (tvContentTime.getTag(R.id.rc_content_time) != null && tvContentTime.getTag(R.id.rc_content_time) == uiMessage) {
            return;
        }
        tvContentTime.setTag(R.id.rc_content_time, uiMessage);
        // With a caption, the time moves into the media's own label and the shared rc_content_time
        // is hidden. Without one, the shared label is shown instead.
        if (extraModel.hasComment()) {
            holder.setVisibleOrGone(R.id.rc_content_time, false);
            holder.setVisibleOrGone(timeViewID, true);
            tvContentTime.setText(uiMessage.getTime());
        } else {
            holder.setVisibleOrGone(R.id.rc_content_time, true);
            holder.setVisibleOrGone(timeViewID, false);
        }
    }

    public void setReferenceHeader(ViewHolder holder, Message message) {
        ReferenceMessageHeaderView referHeaderView = holder.getView(R.id.refer_msg_header_view);
        // Unlike applyReferenceHeader, this gives the header a fixed 260dp whatever the media
        // width.
        int referenceHeaderMaxWidth = DensityUtils.dpToPx(260.0F);
        referHeaderView.setHeaderLayoutWidth(message, referenceHeaderMaxWidth);
    }


    /**
     * Sets the container size and, for quoted messages, its margins; does nothing when the size is unchanged.
     */
    public final void applyLayoutSize(DynamicRoundFrameLayout container, int width, int height,
                                 MessageContent content) {
        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) container.getLayoutParams();
        // Params, margins included, are rewritten only when the size differs, which avoids a
        // relayout when a recycled holder already has this size.
        if (layoutParams.width != width || layoutParams.height != height) {
            layoutParams.width = width;
            layoutParams.height = height;
            // Quoted messages get 2dp margins. Non-GIF content gets 3dp on the left in
            // left-to-right layouts; GIF content and right-to-left layouts keep 2dp on every side.
            if (content.getReferenceContent() != null) {
                int defaultDpMargin = DensityUtils.dpToPx(2.0F);
                int dpMargin = DensityUtils.dpToPx(3.0F);
                if ((content instanceof GIFMessage)) {
                    layoutParams.setMargins(defaultDpMargin, defaultDpMargin, defaultDpMargin, defaultDpMargin);
                } else {
                    layoutParams.setMargins(ResourceUtils.isRtlLayout() ? defaultDpMargin : dpMargin,
                        defaultDpMargin,
                        defaultDpMargin,
                        defaultDpMargin);
                }
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            container.setLayoutParams(layoutParams);
        }
    }

    /**
     * Lays out the media from a Base64-encoded thumbnail; returns false when there is none.
     */
    public boolean showBase64Image(String base64Image, ViewHolder holder, T content,
                                   UiMessage data, ExtraModel extraModel, boolean isExpand) {
        // An empty string returns false, so the caller can try another source.
        if (TextUtils.isEmpty(base64Image)) {
            return false;
        }
        int imgHeight = extraModel.getImageOriginalHeight();
        int imgWidth = extraModel.getImageOriginalWidth();
        // A zero in either extra dimension discards both, and the UiMessage's size is used
        // instead.
        if (imgWidth == 0 || imgHeight == 0) {
            imgHeight = data.getImageHeight();
            imgWidth = data.getImageWidth();
        }
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
        // here.
        byte[] imageData = Base64.decode(base64Image, Base64.NO_WRAP);
        AutoLinkTextView tvTextMessage = holder.getView(R.id.tv_media_comment);
        String commentText = MessageUtils.getMediaCommentText(content, extraModel);
        // The decoded bytes go into both thumbnail slots. isExpand is passed in the isCompare
        // slot, so it decides whether the time label is measured.
        layoutMedia(imgWidth, imgHeight, holder, data, content, tvTextMessage, commentText,
            isExpand, imageData, imageData);
        return true;
    }

    /**
     * Lays out the media from a Uri. Without a known image size the image is loaded first and its
     * size is stored in the message extra. Returns false when the Uri cannot be used.
     */
    public boolean showUriImage(Uri loadingUrl, boolean isAttachFileExits, ViewHolder holder,
                                T content, UiMessage data, DynamicRoundFrameLayout containerLayout,
                                boolean isCompare, ExtraModel extraModel) {
        holder.itemView.setTag(R.id.layout_image_container, data);
        // The caller's existence flag skips the content resolver check. If neither holds, nothing
        // is laid out and false is returned.
        if (isAttachFileExits || UriUtils.exists(holder.getContext(), loadingUrl)) {
            int imgHeight = extraModel.getImageOriginalHeight();
            int imgWidth = extraModel.getImageOriginalWidth();
            if (imgWidth == 0 || imgHeight == 0) {
                imgHeight = data.getImageHeight();
                imgWidth = data.getImageWidth();
            }
            // The synchronous path needs both dimensions to be nonzero; otherwise the real size
            // comes from loading the image.
            final boolean isLoadImageSize = (imgWidth != 0 && imgHeight != 0);
            if (isLoadImageSize) {
                AutoLinkTextView tvTextMessage = holder.getView(R.id.tv_media_comment);
                String commentText = extraModel.getMediaCommentInfo();
                layoutMedia(imgWidth, imgHeight, holder, data, content, tvTextMessage,
                    commentText, isCompare, loadingUrl, loadingUrl);
            } else {
                // Glide loads into a CustomTarget rather than into the view, so only the
                // drawable's size is used here, not its pixels.
                Glide.with(containerLayout).load(loadingUrl).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A drawable without an intrinsic size reports -1, and that value would
                        // then be stored in the extra.
                        int imgWidth = resource.getIntrinsicWidth();
                        int imgHeight = resource.getIntrinsicHeight();
                        // store the loaded image size in the message extra
                        ExtraModel originExtraModel = MessageContentConvert.getExtraModel(content);
                        // A content without an extra gets a fresh ExtraModel, so the size can
                        // still be saved.
                        originExtraModel = originExtraModel == null ? new ExtraModel() : originExtraModel;
                        originExtraModel.setImageOriginalWidth(imgWidth);
                        originExtraModel.setImageOriginalHeight(imgHeight);
                        // The size is saved before the rebind check, so the next bind of this
                        // message finds it and takes the synchronous path even if this holder has
                        // moved on.
                        content.setExtra(MessageExtraUtils.serializeExtraModel(originExtraModel));
                        // The holder may have been rebound to another message meanwhile.
                        if (holder.itemView.getTag(R.id.layout_image_container) != data) {
                            return;
                        }
                        AutoLinkTextView tvTextMessage = holder.getView(R.id.tv_media_comment);
                        // The caption comes from the extraModel captured at call time, not from
                        // the updated one.
                        String commentText = extraModel.getMediaCommentInfo();
                        layoutMedia(imgWidth, imgHeight, holder, data, content, tvTextMessage, commentText,
                            isCompare, loadingUrl, loadingUrl);
                    }

                    // There is nothing to release here, because this target never keeps or shows
                    // the loaded drawable.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
            // This returns true as soon as a load has started; on the Glide path the layout
            // happens later.
            return true;
        }
        return false;
    }
}
