/*
 * Renders a quoted text message inside a reference bubble, with an optional link preview logo.
 * bindContent runs the base binding and, unless a translation exists, calls bindTextReference.
 * That method formats the quoted text (as is for full-emoji messages, otherwise markdown plus
 * mentions) and writes it into both the plain and the link text views. It hides the link views,
 * then lets bindLinkPreview reveal them when the extra JSON carries a link title.
 * updateContentWidth runs last because it reads the just-set text and visibility to size the
 * bubble.
 */
package com.qualatec.im.veldator.provider.reference;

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

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.markdown.MarkdownRenderer;
import app.util5.DensityUtils;
import util.ResourceUtils;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.CornerTransform;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

/**
 * 类描述：引用文字
 */
public class TextReferenceProvider extends ReferenceMessageItemProvider {

  @Override
  public boolean isSupportedContent(MessageContent messageContent) {
    // The cast to ReferenceMessage happens only after the base check passes.
    if (super.isSupportedContent(messageContent)) {
      ReferenceMessage referenceMessage = (ReferenceMessage) messageContent;
      return referenceMessage.getReferenceContent() instanceof TextMessage;
    }
    return false;
  }

  @Override
  public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
    ViewHolder viewHolder = super.createContentViewHolder(parent, viewType);
    LinearLayout actionContent = (LinearLayout) viewHolder.getRootView()
        .findViewById(R.id.fl_reference_content);
    LayoutInflater.from(actionContent.getContext())
        .inflate(R.layout.kit_item_reference_text, actionContent, true);
    return viewHolder;
  }

  @Override
  public void bindContent(ViewHolder holder, View rootView, ReferenceMessage referenceMessage, UiMessage data, int position,
                       BaseAdapter<UiMessage> adapter) {
    super.bindContent(holder, rootView, referenceMessage, data, position, adapter);
    // A non-empty translation skips the whole quoted-text binding, including the width update.
    if (!TextUtils.isEmpty(data.getTranslateString())) {
      return;
    }
    bindTextReference(holder.getRootView(), holder, referenceMessage, data);
  }

  /**
   * 绑定被引用消息的文本内容
   */
  public final void bindTextReference(View messageContainer, ViewHolder holder, ReferenceMessage referenceMessage, UiMessage data) {

    // Past this check the quoted content is cast to TextMessage, relying on isSupportedContent
    // having filtered it.
    if (referenceMessage == null || referenceMessage.getReferenceContent() == null) {
      return;
    }

    TextView tvReferenceContent = holder.getView(R.id.rc_msg_tv_reference_content);
    TextView tvReferenceLinkContent = holder.getView(R.id.tv_reference_content_with_link);

    TextMessage textMessage = (TextMessage) referenceMessage.getReferenceContent();
    String content = textMessage.getContent();

    ExtraModel extraModel = MessageExtraUtils
        .fromJson(textMessage.getExtra());
    // A null extra model counts as not full emoji and later selects markdown version 0.
    boolean isFullEmoji = extraModel != null && extraModel.isFullEmoji();

    ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) tvReferenceContent.getLayoutParams();
    int layoutSpace = DensityUtils.dp2px(6);
    // Full-emoji text gets a 6dp start margin, everything else 12dp; the params are written back
    // on every bind because holders are reused.
    int layoutMargin = !isFullEmoji ? DensityUtils.dp2px(12) : layoutSpace;
    layoutParams.setMarginStart(layoutMargin);
    tvReferenceContent.setLayoutParams(layoutParams);

    SpannableStringBuilder summaryBuilder = new SpannableStringBuilder();
    if (isFullEmoji) {
      summaryBuilder.append(content);
    } else {
      // Mentions are applied onto the rendered builder using the raw, unrendered content.
      CharSequence spanContent = MarkdownRenderer.INSTANCE
          .renderToString(content, extraModel == null ? 0 : extraModel.getMdVer());
      summaryBuilder = new SpannableStringBuilder(spanContent);
      MentionHelper.getInstance()
          .applyMentions(holder.getContext(), textMessage, content, summaryBuilder);
    }

    // Both text views receive the same text, so either one can be shown when visibility switches
    // between plain and link mode.
    setLongTextSafely(messageContainer, tvReferenceContent, summaryBuilder);
    setLongTextSafely(messageContainer, tvReferenceLinkContent, summaryBuilder);

    // Resetting to plain mode first keeps a reused holder from showing an earlier message's link
    // preview; bindLinkPreview switches back only when a link title exists.
    setLinkViewsVisible(holder, false);
    bindLinkPreview(holder, referenceMessage, data);

    // Taps on the quoted text are forwarded as a click on the reference container.
    tvReferenceContent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onReferenceClick(holder, v);
      }
    });

    // Both text views get the send color when this user sent the message and the receive color
    // otherwise.
    boolean atSelf = data.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
    int nameTextColor = atSelf ? R.color.kit_reference_name_send : R.color.kit_reference_name_receivd;
    holder.setTextColor2(R.id.rc_msg_tv_reference_content,
        ResourceUtils.getColor(holder.getContext(), nameTextColor));

    int linkTextColor = atSelf ? R.color.kit_reference_name_send : R.color.kit_reference_name_receivd;
    holder.setTextColor2(R.id.tv_reference_content_with_link,
        ResourceUtils.getColor(holder.getContext(), linkTextColor));

    updateContentWidth(holder);
  }

  private static void onReferenceClick(ViewHolder holder, View v) {
    // Does nothing when the holder or the container view is absent.
    if (holder != null && holder.getView(R.id.fl_reference_content) != null) {
      holder.getView(R.id.fl_reference_content).performClick();
    }
  }

  /**
   * Plain and link modes are mutually exclusive: the logo and the link text share one visibility,
   * and the plain text view takes the opposite.
   */
  private void setLinkViewsVisible(ViewHolder holder, boolean isVisible) {
    holder.setVisibleOrGone(R.id.iv_link_logo, isVisible);
    holder.setVisibleOrGone(R.id.tv_reference_content_with_link, isVisible);
    holder.setVisibleOrGone(R.id.rc_msg_tv_reference_content, !isVisible);
  }

  private void bindLinkPreview(ViewHolder holder, ReferenceMessage referenceMessage, UiMessage data) {
    TextMessage textMessage = (TextMessage) referenceMessage.getReferenceContent();
    String extra = textMessage.getExtra();
    // An empty extra, a null parse result or a missing link title keeps the plain-text mode set
    // earlier.
    if (TextUtils.isEmpty(extra)) {
      return;
    }
    ExtraModel extraModel = MessageExtraUtils.fromJson(extra);
    if (extraModel == null || TextUtils.isEmpty(extraModel.getLinkTitle())) {
      return;
    }

    boolean atSelf = data.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

    loadLinkLogo(atSelf, holder, extraModel.getLinkLogo());
  }

  private void loadLinkLogo(boolean atSelf, ViewHolder holder, String linkLogoUrl) {
    // Runs only when a link title exists and switches to link mode even without a logo URL; then
    // only the logo is hidden and the link text stays visible.
    setLinkViewsVisible(holder, true);
    try {
      if (!TextUtils.isEmpty(linkLogoUrl)) {
        ImageView imgLogo = holder.getView(R.id.iv_link_logo);
        int placeholderId = atSelf ? R.mipmap.beem_link_non_img_send : R.mipmap.beem_link_non_img_receive;
        // Center-crops the logo and rounds it 8dp on the right edge, or the left in RTL layouts; a
        // failed load shows the placeholder for the message direction. An exception thrown while
        // starting the load is swallowed, and the link views stay visible.
        Glide.with(imgLogo)
            .asDrawable()
            .load(linkLogoUrl)
            .transform(
                new CenterCrop(),
                new CornerTransform(DensityUtils.dp2px(8), 0,
                    ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT))
            .error(placeholderId)
            .into(imgLogo);
        holder.setVisibleOrGone(R.id.iv_link_logo, true);
      } else {
        holder.setVisibleOrGone(R.id.iv_link_logo, false);
      }
    } catch (Exception e) {
      // ignore image load errors
    }
  }

  /**
   * 根据引用名称和内容计算宽度，最大 246dp
   */
  public final void updateContentWidth(ViewHolder holder) {

    TextView tvReferenceName = holder.getView(R.id.rc_msg_tv_reference_name);
    TextView tvReferenceContent = holder.getView(R.id.rc_msg_tv_reference_content);
    TextView referenceContentWithLink = holder.getView(R.id.tv_reference_content_with_link);
    ImageView ivLinkLogo = holder.getView(R.id.iv_link_logo);

    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivLinkLogo.getLayoutParams();

    boolean isLinkLogoVisible = ivLinkLogo.getVisibility() == View.VISIBLE;

    int reduceWidth = 0;

    if (isLinkLogoVisible) {
      reduceWidth = DensityUtils.dp2px(referenceContentWithLink.getLineCount() < 3 ? 48 : 72);
    }

    layoutParams.width = reduceWidth;
    ivLinkLogo.setLayoutParams(layoutParams);

    /** 限制最大宽度 246dp，减去链接图标宽度 */
    int delWidth = DensityUtils.dp2px(246) - reduceWidth;

    String referenceName = tvReferenceName.getText().toString();
    String referenceContent = tvReferenceContent.getText().toString();

    TextPaint referenceNamePaint = tvReferenceName.getPaint();
    TextPaint referenceContentPaint = tvReferenceContent.getPaint();

    /* 根据被引用名字和消息内容计算宽度 */
    int referenceNameWidth = (int) referenceNamePaint.measureText(referenceName);
    // measureText gives single-line widths, so long text simply reaches the cap below.
    int referenceContentWidth = (int) referenceContentPaint.measureText(referenceContent);

    // In link mode the link text's measured width replaces the plain content width.
    int maxContentWidth = referenceContentWithLink.getVisibility() == View.VISIBLE
        ? (int) referenceContentWithLink.getPaint().measureText(referenceContentWithLink.getText().toString())
        : referenceContentWidth;

    int referenceMaxWidth = Math.max(referenceNameWidth, maxContentWidth);

    /** 内边距 28dp 加链接图标宽度 */
    int padding = DensityUtils.dp2px(28) + reduceWidth;

    // Example with a 48dp logo: the cap is 198dp and the padding 76dp, so text measuring 250dp
    // gives 274dp and text measuring 100dp gives 176dp. Without a logo the cap is 246dp plus 28dp,
    // again 274dp at most.
    if (referenceMaxWidth >= (delWidth)) {
      setContentWidth(holder, delWidth + padding);
    } else {
      setContentWidth(holder, referenceMaxWidth + padding);
    }

  }

}
