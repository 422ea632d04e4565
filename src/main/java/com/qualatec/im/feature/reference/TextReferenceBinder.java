/*
 * Renders a quoted text message inside a reference bubble. The text is kept raw for messages
 * flagged as all emoji; otherwise it is rendered from markdown and styled for mentions, and it is
 * set on both the plain text view and the link title view. The link views are hidden, then shown
 * again only when the extra JSON carries a link title, and the bubble width is then computed from
 * measured text widths. setLinkViewsVisible is the one switch that keeps the plain text view and
 * the link views from showing together, and binding stops early while a translation is loading.
 */
package com.qualatec.im.feature.reference;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.CornerTransform;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.markdown.MarkdownRenderer;
import app.util5.DensityUtils;
import util.ResourceUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

public class TextReferenceBinder extends ReferenceMessageItemProvider {

    /**
     * Adds the text layout, which holds both the plain text view and the link title and logo
     * views, to the shared reference container.
     */
    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        ViewHolder holder = super.createViewHolder2(parent, viewType);
        View view = holder.getRootView();
        LinearLayout container = view.findViewById(R.id.fl_reference_content);
        LayoutInflater.from(container.getContext()).inflate(R.layout.kit_item_reference_text, container, true);
        return holder;
    }


    /**
     * 加载链接logo
     */
    public final void loadLinkLogo(boolean send, ViewHolder holder, String logo) {
        // Link views are switched on first, so when the logo is empty only the logo is hidden
        // again and the link title stays visible in place of the plain text.
        setLinkViewsVisible(holder, true);
        try {
            if (TextUtils.isEmpty(logo)) {
                holder.setVisibleOrGone(R.id.iv_link_logo, false);
                return;
            }
            ImageView ivLinkLogo = holder.getView(R.id.iv_link_logo);
            // The placeholder depends on message direction and shows while the logo loads or if it
            // fails.
            int placeHolder = send ? R.mipmap.beem_link_non_img_send : R.mipmap.beem_link_non_img_receive;

            // CenterCrop runs before the corner transform, so the logo fills its box first and is
            // then rounded on the left side in right-to-left layouts and on the right otherwise.
            Glide.with(ivLinkLogo)
                    .asDrawable()
                    .load(logo)
                    .transform(new CenterCrop(), new CornerTransform(DensityUtils.dpToPx(8.0F), 0, ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT))
                    .placeholder(placeHolder)
                    .into(ivLinkLogo);
            holder.setVisibleOrGone(R.id.iv_link_logo, true);
        } catch (Exception e) {
            // 加载失败时忽略
        }
        
    }

    /**
     * true shows the logo and link title and hides the plain text; false does the reverse.
     */
    public final void setLinkViewsVisible(ViewHolder holder, boolean visible) {
        holder.setVisibleOrGone(R.id.iv_link_logo, visible);
        holder.setVisibleOrGone(R.id.tv_reference_content_with_link, visible);
        // 普通文本与链接内容互斥显示
        holder.setVisibleOrGone(R.id.rc_msg_tv_reference_content, !visible);
    }

    /**
     * The order matters: setLinkViewsVisible(false) resets the holder to plain text before
     * bindLinkPreview may turn link views on, and adjustTextWidth runs last because it reads which
     * views are visible.
     */
    public final void bindTextReference(View rootView, ViewHolder holder, ReferenceMessage model, UiMessage uiMessage
            , BaseAdapter<UiMessage> adapter) {
        if (model == null || model.getReferenceContent() == null) {
            return;
        }
        TextView tv = holder.getView(R.id.rc_msg_tv_reference_content);
        TextView tvTitle = holder.getView(R.id.tv_reference_content_with_link);
        // The cast relies on checkContentSupport having accepted only a TextMessage.
        TextMessage rc = (TextMessage) model.getReferenceContent();

        String sourceTextStr = rc.getContent();
        ExtraModel extraModel = MessageExtraUtils.fromJson(rc.getExtra());
        // A missing or unparsable extra counts as not full emoji.
        boolean fullEmoji = extraModel != null && extraModel.isFullEmoji();

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv.getLayoutParams();
        // Full-emoji text sits closer to the quote edge: 6dp margin against 12dp for other text.
        int marginStart = fullEmoji ? DensityUtils.dpToPx(6.0F): DensityUtils.dpToPx(12.0F);
        layoutParams.setMarginStart(marginStart);
        tv.setLayoutParams(layoutParams);

        SpannableStringBuilder displayContent = new SpannableStringBuilder();
        // Full-emoji text is appended raw, with no markdown or mentions, and empty content leaves
        // the builder empty; other text is rendered with the markdown version from the extra (0
        // with no extra) and then has mentions applied in place.
        if (fullEmoji) {
            if (!TextUtils.isEmpty(sourceTextStr)) {
                displayContent.append(sourceTextStr);
            }
        } else {
            displayContent = new SpannableStringBuilder(MarkdownRenderer.INSTANCE.renderToString(sourceTextStr, extraModel == null ? 0 : extraModel.getMdVer()));
            MentionHelper.getInstance().applyMentions(holder.getContext(), rc, sourceTextStr, displayContent);
        }

        // The same content goes to both views, so a later switch between plain and link display
        // needs no new text.
        setTextDelayed(rootView, tv, displayContent);
        setTextDelayed(rootView, tvTitle, displayContent);

        setLinkViewsVisible(holder, false);

        // 如果有链接,则处理链接
        bindLinkPreview(holder, model, uiMessage);

        // Only the plain text view gets the forwarded click here; the link title view gets no
        // listener in this binder.
        tv.setOnClickListener(v -> {
            performReferenceClick(holder, v);
        });

        boolean send = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        holder.setTextColor2(R.id.rc_msg_tv_reference_content, ResourceUtils.getColorOrDefault(holder.getContext(), send ? R.color.kit_reference_name_send : R.color.kit_reference_name_receivd));
        holder.setTextColor2(R.id.tv_reference_content_with_link, ResourceUtils.getColorOrDefault(holder.getContext(), send ? R.color.kit_reference_name_send : R.color.kit_reference_name_receivd));

        adjustTextWidth(holder, uiMessage, adapter);
    }

    /**
     * The width is worked out in steps. The logo is 48dp wide when the link text has fewer than 3
     * lines and 72dp otherwise, or 0 when the logo is hidden, and the text cap is 246dp minus the
     * logo. The widest of the name, the shown content and the translation is capped, then 28dp
     * plus the logo is added. Example: logo 48dp, widest text 300dp gives a cap of 198dp and a
     * final width of 198 + 28 + 48 = 274dp; no logo and 100dp of text gives 128dp.
     */
    public final void adjustTextWidth(ViewHolder holder, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        TextView tvNameText = holder.getView(R.id.rc_msg_tv_reference_name);
        TextView tvNormalText = holder.getView(R.id.rc_msg_tv_reference_content);
        TextView tvLinkText = holder.getView(R.id.tv_reference_content_with_link);
        ImageView ivLink = holder.getView(R.id.iv_link_logo);

        ConstraintLayout.LayoutParams linkLayoutParams = (ConstraintLayout.LayoutParams) ivLink.getLayoutParams();
        int linkWidth = ivLink.getVisibility() == View.VISIBLE ? DensityUtils.dpToPx(tvLinkText.getLineCount() < 3 ? 48.0F : 72.0F) : 0;
        linkLayoutParams.width = linkWidth;
        ivLink.setLayoutParams(linkLayoutParams);

        int maxWidth = DensityUtils.dpToPx(246.0F) - linkWidth;

        TextPaint paint = tvNameText.getPaint();
        int nameWidth = (int) paint.measureText(tvNameText.getText().toString());
        // This plain text width is only a fallback for longTextWidth when the link title is
        // hidden; it is then overwritten with the maximum.
        int textWidth = (int) tvNormalText.getPaint().measureText(tvNormalText.getText().toString());
        int longTextWidth = tvLinkText.getVisibility() == View.VISIBLE ? (int) tvLinkText.getPaint().measureText(tvLinkText.getText().toString()) : textWidth;
        int referenceNameWidth = getTranslateWidth(holder);
        textWidth = Math.max(Math.max(nameWidth, longTextWidth), referenceNameWidth);

        int widthPadding = DensityUtils.dpToPx(28.0F) + linkWidth;
        int finalWidth = textWidth >= maxWidth ? maxWidth + widthPadding : textWidth + widthPadding;
        updateContentWidth(holder, finalWidth);
    }


    /**
     * Accepts only content that the superclass accepts and whose quoted content is a TextMessage,
     * which the casts in bindTextReference and bindLinkPreview depend on.
     */
    @Override
    public boolean checkContentSupport(MessageContent data) {
        boolean summaryType = super.checkContentSupport(data);
        if (!summaryType) {
            return false;
        }
        ReferenceMessage model = (ReferenceMessage) data;
        boolean isTextMsg = false;
        Object originObject = model.getReferenceContent();

        if (originObject instanceof TextMessage) {
            isTextMsg = true;
        }
        return summaryType && isTextMsg;
    }

    /**
     * 绑定链接, 如果有logo,则使用logo处理
     */
    public final void bindLinkPreview(ViewHolder holder, ReferenceMessage model, UiMessage uiMessage) {
        TextMessage rc = (TextMessage) model.getReferenceContent();
        String extra = rc.getExtra();
        
        // Link views come back only for a non-empty extra that parses and has a non-empty link
        // title; an empty logo then shows the title without an image.
        if (!TextUtils.isEmpty(extra)) {
            ExtraModel extraModel = MessageExtraUtils.fromJson(extra);
            if (extraModel != null) {
                if (!TextUtils.isEmpty(extraModel.getLinkTitle())) {
                    boolean send = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
                    loadLinkLogo(send, holder, extraModel.getLinkLogo());
                }
            }
        }
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View view, ReferenceMessage model, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {

        super.bindClusterContent(holder, view, model, uiMessage, position, adapter);
        // While a translation loads, only the superclass part is bound, and this holder's text
        // views keep their previous content.
        if(uiMessage.isTranslateLoading()){
            return;
        }
        View rootView = holder.getRootView();

        bindTextReference(rootView, holder, model, uiMessage, adapter);

    }

    /**
     * The click on the plain text is passed to the reference container when it exists, and the
     * view click is reported to the Sensors tracker either way.
     */
    @SensorsDataInstrumented
    public static void performReferenceClick(ViewHolder holder, View view) {
        if (holder.getView(R.id.fl_reference_content) != null) {
            holder.getView(R.id.fl_reference_content).performClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
