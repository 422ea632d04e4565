/*
 * Renders non-self-destructing text chat messages into a message bubble and builds their short
 * conversation-list summary. bindContent first resets the reused row, fills share headers and
 * timestamps, and chooses between highlighted text, plain text with a read-more control, or a
 * Lottie emoji animation. It then wires link and long-press handling and calls setupLinkPreview,
 * updateFullEmojiView and updateTimeLayout in that order; the last one measures the text already
 * set on the view. styleConfig is a provider-level field: bindViewHolder clears showLinkPreview
 * before each bind and bindLinkPreview sets it when a card is built. Expansion state, parsed link
 * fields and the force-refresh flag live on the UiMessage, so they survive rebinding.
 */
package app.docmessage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
import com.qualatec.im.util.DeepLinkUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkListener;
import com.qualatec.kit.widget.LinkMovementHandler;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareTextMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.AnalyticsTracker;
import app.chat.util2.MessageUtils;
import app.chat.util2.StickerUtils;
import app.emoji.EmojiAnimationRegistry;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.markdown.MarkdownRenderer;
import app.util5.DensityUtils;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import navigation.ChatNavigator;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Claims TextMessage content only when isDestruct() is false; isSupportedContent and
 * shouldBindHighlight apply the same test.
 */
public class TextMessageItemProvider extends StarBaseMessageItemProvider<TextMessage> {

  /**
   * Runs once per provider instance, so these flags apply to every text row it binds: no read
   * indicator, an unread indicator, and no warning icon. config is the same object as styleConfig,
   * so the writes go straight to it.
   */
  public TextMessageItemProvider() {
    ProviderConfig config = styleConfig;
    config.showReadMsgView = false;
    config.showUnreadMsgView = true;
    config.showWarning = false;
  }

  /**
   * Exactly one of the two time labels ends up visible: the single-line label sits beside short
   * text, and the multi-line label sits below longer text. The star icon is bound to whichever
   * label is shown, so it follows the timestamp.
   */
  private void updateTextVisibility(
      boolean showShortText,
      final ViewHolder holder,
      UiMessage uiMessage,
      TextView tvSmallText,
      TextView tvLargeText) {
    if (showShortText) {
      tvSmallText.setVisibility(View.VISIBLE);
      tvLargeText.setVisibility(View.GONE);
      bindStarIcon(holder, uiMessage, tvSmallText);
    } else {
      tvSmallText.setVisibility(View.GONE);
      tvLargeText.setVisibility(View.VISIBLE);
      bindStarIcon(holder, uiMessage, tvLargeText);
    }
  }

  /**
   * An already expanded message, or one that MessageUtils.isLongText does not class as long, shows
   * its full text with read-more hidden and returns early. Otherwise the preview from
   * truncateForPreview is shown. Read-more appears only when truncation actually changed the text.
   */
  private void setupReadMore(
      final ViewHolder holder,
      final AutoLinkTextView reading,
      final CharSequence content,
      final UiMessage uiMessage) {
    if (uiMessage.isExpand() || !MessageUtils.isLongText(content)) {
      holder.setVisibleOrGone(R.id.rc_content_read_more, false);
      reading.setText(content);
      return;
    }
    CharSequence charSequence = MessageUtils.truncateForPreview(content);
    reading.setText(charSequence);
    holder.setVisibleOrGone(
        R.id.rc_content_read_more, !TextUtils.equals(charSequence, content));
    // The listener captures the full content, so a click restores it. It also marks the UiMessage
    // expanded, which sends later rebinds of the same message down the early-return path above.
    holder.setOnClickListener(
        R.id.rc_content_read_more,
        new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View v) {
            holder.setVisibleOrGone(R.id.rc_content_read_more, false);
            reading.setText(content);
            uiMessage.setExpand(true);
            AnalyticsTracker.getInstance().getTracker().track("ReadMore");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        });
  }

  /**
   * The v argument is not used; the ancestor is always found from the text view.
   */
  private static boolean forwardLongClickToParent(final AutoLinkTextView reading, final View v) {
    // Long press is handled by the message item four levels above the text view
    ViewParent viewParent = reading.getParent().getParent().getParent().getParent();
    // The instanceof check skips the call when the fourth ancestor is a ViewParent that is not a
    // View.
    if (viewParent instanceof View) {
      ((View) viewParent).performLongClick();
    }
    // Returning true marks the long press as consumed, so no other long-click handling on the text
    // view runs after the forwarded one.
    return true;
  }

  /**
   * Replays the animation only while its view is visible; a tap on a hidden view just records the
   * analytics click.
   */
  @SensorsDataInstrumented
  public static void playEmojiAnimation(final LottieAnimationView rc_text_emoji_animation, View view) {
    if (rc_text_emoji_animation.getVisibility() == View.VISIBLE) {
      rc_text_emoji_animation.playAnimation();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Used for long presses on the emoji animation. It still climbs from the text view rather than
   * from the animation view, so both long presses reach the same ancestor.
   */
  public static boolean forwardEmojiLongClick(final AutoLinkTextView reading, final View v) {
    // Long press is handled by the message item four levels above the text view
    ViewParent viewParent = reading.getParent().getParent().getParent().getParent();
    if (viewParent instanceof View) {
      ((View) viewParent).performLongClick();
    }
    return true;
  }

  /**
   * Long presses on the link card go to the adapter's view model rather than to the ancestor
   * lookup. Its boolean result becomes the listener's consumed flag.
   */
  private boolean handleItemLongClick(
          BaseAdapter baseAdapter, UiMessage uiMessage, ViewHolder holder, View v) {
    return getViewModel(baseAdapter).onItemLongClick(uiMessage, holder);
  }

  /**
   * Link data comes from one of two sources. Fields cached on the UiMessage are used first;
   * otherwise the content's extra JSON is parsed and copied onto the UiMessage, so the next bind
   * of the same message takes the cached path.
   */
  private void setupLinkPreview(
          UiMessage uiMessage,
          AutoLinkTextView tvMessage,
          TextView linkTitle,
          ViewGroup linkContent,
          TextView linkDescription,
          ImageView linkLogo) {
    // Hiding the card first means a recycled row never keeps the previous message's card when no
    // title is found below.
    linkContent.setVisibility(View.GONE);
    // The card is built when the sender id differs from the value RongIMClient.getInstance().getCurrentUserId() returns, or when
    // the status is SENT, READ or RECEIVED. Any other status with a matching id leaves it hidden.
    if (!TextUtils.equals(uiMessage.getMessage().getSenderUserId(), RongIMClient.getInstance().getCurrentUserId())
            || uiMessage.getMessage().getSentStatus() == Message.SentStatus.SENT
            || uiMessage.getMessage().getSentStatus() == Message.SentStatus.READ
            || uiMessage.getMessage().getSentStatus() == Message.SentStatus.RECEIVED) {
      // A non-empty cached title means an earlier bind already filled the link fields, so they are
      // used as they are.
      if (!TextUtils.isEmpty(uiMessage.getLinkTitle())) {
        bindLinkPreview(
                uiMessage.getLinkUrl(),
                uiMessage.getLinkTitle(),
                uiMessage.getLinkLogo(),
                uiMessage.getLinkDes(),
                uiMessage,
                tvMessage,
                linkContent,
                linkTitle,
                linkLogo,
                linkDescription);
      } else {
        // A null model or an empty title in the extra leaves the card hidden.
        ExtraModel extraModel = MessageExtraUtils.fromJson(uiMessage.getMessage().getContent().getExtra());
        if (extraModel != null && !TextUtils.isEmpty(extraModel.getLinkTitle())) {
          uiMessage.setLinkTitle(extraModel.getLinkTitle());
          String url = extraModel.getLinkUrl();
          if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
              url = "https://" + url;
            }
            uiMessage.setLinkUrl(url);
          }
          if (!TextUtils.isEmpty(extraModel.getLinkDescription())) {
            uiMessage.setLinkDes(extraModel.getLinkDescription());
          }
          if (!TextUtils.isEmpty(extraModel.getLinkLogo())) {
            uiMessage.setLinkLogo(extraModel.getLinkLogo());
          }
          // The normalized url is passed here, while the logo and description come straight from
          // the parsed model.
          bindLinkPreview(
                  url,
                  extraModel.getLinkTitle(),
                  extraModel.getLinkLogo(),
                  extraModel.getLinkDescription(),
                  uiMessage,
                  tvMessage,
                  linkContent,
                  linkTitle,
                  linkLogo,
                  linkDescription);
        }
      }
    }
  }

  /**
   * Sets showLinkPreview on the shared style config as soon as it is called, even before any title
   * check. Each part of the card (title, logo, description) is shown independently.
   */
  private void bindLinkPreview(final String linkUrl,
                               final String title,
                               final String logoUrl,
                               final String desc,
                               final UiMessage uiMessage,
                               final AutoLinkTextView reading,
                               final ViewGroup linkContent,
                               final TextView linkTitle,
                               final ImageView linkLogo,
                               final TextView linkDescription) {
    this.styleConfig.showLinkPreview = true;

    // A new listener is installed on every bind with this call's linkUrl captured. An empty URL
    // only records the click and opens nothing.
    linkContent.setOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
      @Override
      public void onClick(View v) {
        if (TextUtils.isEmpty(linkUrl)) {
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }
        DeepLinkUtils.handleTextLink(reading.getContext(), linkUrl);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
    if (!TextUtils.isEmpty(title)) {
      linkTitle.setText(title);
      linkTitle.setVisibility(View.VISIBLE);
      linkContent.setVisibility(View.VISIBLE);
      // The layout params are copied, given a 6 dp start margin and a 2 dp end margin, and
      // assigned back, which makes the card lay out again. The background drawable is chosen by
      // message direction.
      ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) linkContent.getLayoutParams());
      if (isSend) {
        linkContent.setBackgroundResource(R.drawable.kit_link_message_sender_bg);
      } else {
        linkContent.setBackgroundResource(R.drawable.kit_link_message_receiver_bg);
      }
      params.setMarginStart(DensityUtils.dpToPx(6));
      params.setMarginEnd(DensityUtils.dpToPx(2));
      linkContent.setLayoutParams(params);
    }
    // The logo is center-cropped and given 8 dp rounded corners on the top-left and top-right
    // only; GranularRoundedCorners takes topLeft, topRight, bottomRight and bottomLeft in that
    // order.
    if (!TextUtils.isEmpty(logoUrl)) {
      Logger.get().d("TextMessageItemProvider", "link url=" + uiMessage.getLinkUrl() + " start load logo=" + logoUrl);
      int logoWH = DensityUtils.dpToPx(8);
      Glide.with(reading)
              .load(logoUrl)
              .transform(new CenterCrop(),
                      new GranularRoundedCorners(logoWH, logoWH, 0, 0))
              .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                  Logger.get().d("TextMessageItemProvider", "link url=" + uiMessage.getLinkUrl() + " load " + logoUrl + " onResourceReady");
                  // Returning false from both callbacks leaves Glide's default handling in place,
                  // so it still sets the loaded drawable or the error result on the target.
                  return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                  Logger.get().d("TextMessageItemProvider", "link url=" + uiMessage.getLinkUrl() + " load " + logoUrl + " LoadFailed");
                  // On failure the placeholder is set as the background, so it shows behind
                  // whatever Glide puts in the image slot.
                  linkLogo.setBackgroundResource(R.mipmap.kit_link_preview_placeholder);
                  return false;
                }
              }).into(linkLogo);
      // Clears any placeholder background left on this recycled view by an earlier failed load.
      linkLogo.setBackgroundResource(0);
      linkLogo.setVisibility(View.VISIBLE);
    } else {
      linkLogo.setVisibility(View.GONE);
    }
    // The description can make the card visible even when no title was set in this call.
    if (!TextUtils.isEmpty(desc)) {
      linkDescription.setText(desc);
      linkDescription.setVisibility(View.VISIBLE);
      linkContent.setVisibility(View.VISIBLE);
    }
  }
  /**
   * Self-destructing text messages and every non-TextMessage type return false.
   */
  @Override
  public boolean isSupportedContent(MessageContent content) {
    if (content instanceof TextMessage) {
      if(!content.isDestruct())
      return true;
    }
    return false;
  }

  @Override
  public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the adapter adds the view itself. The parent is still passed
    // so that the layout params from the XML are applied.
    return new ViewHolder(parent.getContext(),
            LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_text_message_item, parent, false));
  }


  @Override
  public void bindContent(final ViewHolder holder, View parentView,
                             TextMessage content,
                             final UiMessage uiMessage,
                             int position,
                             final BaseAdapter<UiMessage> baseAdapter) {


    final AutoLinkTextView reading = (AutoLinkTextView) holder.getView(R.id.rc_text_autolink);
    TextView linkTitle = (TextView) holder.getView(R.id.link_content_title);
    ViewGroup linkContent = (ViewGroup) holder.getView(R.id.ll_link_content_description);
    TextView linkDescription = (TextView) holder.getView(R.id.link_content_description);
    ImageView linkLogo = (ImageView) holder.getView(R.id.link_content_logo);
    TextView tvShortText = (TextView) holder.getView(R.id.rc_content_time_single);
    LottieAnimationView rc_text_emoji_animation = (LottieAnimationView) holder.getView(R.id.rc_text_emoji_animation);
    // Hidden up front so that a recycled row that played an emoji starts hidden; only the
    // unfiltered path below can reveal it again.
    rc_text_emoji_animation.setVisibility(View.GONE);
    TextView tvLargeText = (TextView) holder.getView(R.id.rc_content_time_multi);
    boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
    // Both time labels get the sent or received color, because either one may be chosen later by
    // updateTimeLayout.
    holder.setTextColorRes(R.id.rc_content_time_single, isSend ? R.color.kit_rc_msg_send_time : R.color.kit_rc_content_time);
    holder.setTextColorRes(R.id.rc_content_time_multi, isSend ? R.color.kit_rc_msg_send_time : R.color.kit_rc_content_time);
    tvShortText.setText(uiMessage.getTime());
    tvLargeText.setText(uiMessage.getTime());
    // All link-card views are cleared and hidden so that stale data from a recycled row never
    // shows; setupLinkPreview reveals them again only when it finds link data.
    linkTitle.setText("");
    linkDescription.setText("");
    linkLogo.setImageURI(null);

    linkTitle.setVisibility(View.GONE);
    linkContent.setVisibility(View.GONE);
    linkDescription.setVisibility(View.GONE);
    linkLogo.setVisibility(View.GONE);
    // A shared message shows an origin header and a combined time. If the extra marks it as
    // forwarded, it is shown like an ordinary message.
    if (content instanceof BeemShareTextMessage) {
      ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
      boolean fromForward = false;
      if (extraModel != null && extraModel.isForward()) {
        fromForward = true;
      }
      if (!TextUtils.isEmpty(((BeemShareTextMessage) content).getOriginalSender()) && !fromForward) {
        holder.setVisibleOrGone(R.id.tv_share_message_title, true);
        holder.setText3(R.id.tv_share_message_title, holder.getContext().getString(R.string.share_message_title,
                ((BeemShareTextMessage) content).getOriginalSender()));
      } else {
        holder.setVisibleOrGone(R.id.tv_share_message_title, false);
      }
      // When the original time is empty, the labels keep the plain uiMessage time set above.
      if (!TextUtils.isEmpty(((BeemShareTextMessage) content).getOriginalTime()) && !fromForward) {
        holder.setText3(R.id.rc_content_time_single, holder.getContext().getString(R.string.share_message_time,
                ((BeemShareTextMessage) content).getOriginalTime(), uiMessage.getTime()));
        holder.setText3(R.id.rc_content_time_multi, holder.getContext().getString(R.string.share_message_time,
                ((BeemShareTextMessage) content).getOriginalTime(), uiMessage.getTime()));
      }
    } else {
      holder.setVisibleOrGone(R.id.tv_share_message_title, false);
    }

    SpannableStringBuilder spannableStringBuilder = uiMessage.getSpannableStringBuilder();
    boolean isEmoji = false;
    boolean isEmojiAnimationPlaying = false;
    // With a search filter, the first case-insensitive match is colored over key.length()
    // characters. For example, the text "Hello World" with the filter "world" gives "HELLO
    // WORLD".indexOf("WORLD") = 6, so characters 6 to 11 are colored. The force-refresh flag stays
    // true only when there is a match.
    if (!TextUtils.isEmpty(uiMessage.getFilter())) {
      String key = uiMessage.getFilter();
      uiMessage.setForceRefresh(true);
      Logger.get().d("high light  uiMessage.setForceRefresh(true); " + uiMessage.isForceRefresh());
      int startIndex = uiMessage.getSpannableStringBuilder().toString().toUpperCase().indexOf(key.toUpperCase());
      if (startIndex != -1) {
        // The span goes on a fresh builder, so the cached builder on the UiMessage never keeps the
        // highlight after the filter is cleared.
        SpannableStringBuilder highlightContent = new SpannableStringBuilder();
        highlightContent.append(uiMessage.getSpannableStringBuilder()).setSpan(new ForegroundColorSpan(holder.getContext()
                        .getResources().getColor(R.color.kit_reference_message_content_hight_light_color)),
                startIndex, startIndex + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setupReadMore(holder, reading, highlightContent, uiMessage);
      } else {
        uiMessage.setForceRefresh(false);
        setupReadMore(holder, reading, uiMessage.getSpannableStringBuilder(), uiMessage);
      }
    } else {
      uiMessage.setForceRefresh(false);
      setupReadMore(holder, reading, spannableStringBuilder, uiMessage);
      reading.setVisibility(View.VISIBLE);
      // The registry lookup uses the exact raw message text. A hit hides the text view and starts
      // the animation at once; filtered results never reach this check, so they always show text.
      EmojiAnimationRegistry emojiAnimationRegistry = EmojiAnimationRegistry.INSTANCE;
      if (emojiAnimationRegistry.getAnimations().get(content.getContent()) != null) {
        String animationName = emojiAnimationRegistry.getAnimations().get(content.getContent());
        rc_text_emoji_animation.setVisibility(View.VISIBLE);
        reading.setVisibility(View.GONE);
        rc_text_emoji_animation.setAnimation(animationName);
        rc_text_emoji_animation.playAnimation();
        isEmojiAnimationPlaying = true;
      }
      Logger.get().d("high light  uiMessage.setForceRefresh(false); " + uiMessage.isForceRefresh());
    }
    Logger.get().d("high light  uiMessage.isForceRefresh() " + uiMessage.isForceRefresh());
    // The conversation click listener gets the first chance at a link; if it returns false,
    // DeepLinkUtils opens it. Returning true in both cases tells the movement handler the link was
    // handled.
    reading.setMovementMethod(new LinkMovementHandler(new AutoLinkListener() {
      @Override
      public boolean onLinkClick(String link) {
        if (ChatNavigator.getInstance().getConversationClickListener() != null) {
          if (ChatNavigator.getInstance().getConversationClickListener().onMessageLinkClick(holder.getContext(), link, uiMessage.getMessage())) {
            return true;
          }
        }
        DeepLinkUtils.handleTextLink(reading.getContext(), link);
        return true;
      }
    }));
    // Long presses on the text and on the animation both go to the item ancestor. A tap on the
    // animation replays it.
    reading.setOnLongClickListener(v -> forwardLongClickToParent(reading, v));
    rc_text_emoji_animation.setOnClickListener(v -> playEmojiAnimation(rc_text_emoji_animation, v));
    rc_text_emoji_animation.setOnLongClickListener(v -> forwardEmojiLongClick(reading, v));
    linkContent.setOnLongClickListener(v -> handleItemLongClick(baseAdapter, uiMessage, holder, v));
    setupLinkPreview(uiMessage, reading, linkTitle, linkContent, linkDescription, linkLogo);
    // The extra is parsed again here for the full-emoji flag and the markdown version; both keep
    // their defaults (false and 0) when there is no extra.
    ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
    if (extraModel != null && extraModel.isFullEmoji()) {
      isEmoji = true;
    }
    int mdVer = 0;
    if (extraModel != null) {
      mdVer = extraModel.getMdVer();
    }
    // updateFullEmojiView hides the animation unless the extra also flags a full emoji, in which
    // case the text view becomes visible again. updateTimeLayout measures the text setupReadMore
    // put on the view, so it must run last.
    updateFullEmojiView(isEmoji, holder, uiMessage, isEmojiAnimationPlaying, rc_text_emoji_animation);
    updateTimeLayout(holder, uiMessage, reading, tvShortText, tvLargeText, mdVer, isEmoji);
  }

  @Override
  public Spannable buildSummary(
      Context context,
      TextMessage messageContent,
      Conversation.ConversationType conversationType,
      String conversationTitle,
      String userId) {
    // A null message gives an empty summary rather than a render call.
    if (messageContent == null) {
      return new SpannableString("");
    }
    String content =
        MessageContentConvert.convertMessageContent(
            messageContent.getContent(),
            messageContent.getMentionedInfo(),
            messageContent.getExtra());
    // The converted text is cut to its first 100 characters before markdown rendering; a
    // 250-character message renders only characters 0 to 99.
    if (!TextUtils.isEmpty(content) && content.length() > 100) {
      content = content.substring(0, 100);
    }
    ExtraModel extraModel = MessageExtraUtils.fromJson(messageContent.getExtra());
    int mdVer = 0;
    if (extraModel != null) {
      mdVer = extraModel.getMdVer();
    }
    return MarkdownRenderer.INSTANCE.renderMarkdown(content, mdVer);
  }

  @Override
  public boolean onContentClick(ViewHolder holder, TextMessage contentMessage, UiMessage message, int position, BaseAdapter<UiMessage> baseAdapter) {
    // Returning false leaves the click unconsumed.
    return false;
  }

  /**
   * A full-emoji message drops the bubble background and shows either the animation or large text
   * sized by StickerUtils. Other messages get the direction-specific bubble back, which restores a
   * background that a recycled emoji row removed.
   */
  public final void updateFullEmojiView(boolean isEmoji, ViewHolder holder, UiMessage uiMessage, boolean isEmojiAnimationPlaying, LottieAnimationView rc_text_emoji_animation) {
    holder.setVisibleOrGone(R.id.rc_text_autolink, !isEmoji);
    holder.setVisibleOrGone(R.id.rc_text_full_emoji, isEmoji);
    rc_text_emoji_animation.setVisibility(View.GONE);
    if (isEmoji) {
      TextView textView = (TextView) holder.getView(R.id.rc_text_full_emoji);
      holder.getView(R.id.rc_content).setBackground(null);
      // These params are the view's own object, so the 8 dp top margin edits it in place before it
      // is reassigned.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
      if (isEmojiAnimationPlaying) {
        rc_text_emoji_animation.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
      } else {
        params.topMargin = DensityUtils.dpToPx(8);
        rc_text_emoji_animation.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        float textSize = StickerUtils.getTextSize(uiMessage.getSpannableStringBuilder());
        CharSequence charSequence = MessageUtils.truncateForPreview(uiMessage.getSpannableStringBuilder());
        textView.setTextSize(textSize);
        textView.setText(charSequence);
        textView.setLayoutParams(params);
      }
    } else {
      boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
      holder.setBackgroundResource2(R.id.rc_content, isSend ? R.drawable.kit_ic_bubble_right : R.drawable.kit_ic_bubble_left);
    }
  }

  /**
   * An emoji message always uses the multi-line label, styled as a pill and aligned to the start
   * for received messages and to the end for sent ones. Text messages choose a label by measured
   * width: for example, 180 px of content plus 60 px of time gives 240, which exceeds a 220 px
   * maximum and selects the multi-line label.
   */
  public final void updateTimeLayout(ViewHolder holder, UiMessage uiMessage, AutoLinkTextView reading, TextView tvShortText, TextView tvLargeText, int mdVer, boolean isEmoji) {
    TextView tvTimerLarge = (TextView) holder.getView(R.id.rc_content_time_multi);
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvTimerLarge.getLayoutParams();
    if (isEmoji) {
      updateTextVisibility(false, holder, uiMessage, tvShortText, tvLargeText);
      // Directions are compared through getValue(). GONE here stands for a received message, not
      // for visibility.
      int selfSend = uiMessage.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue() ?
              View.VISIBLE : View.GONE;
      int paddingHorizontal = DensityUtils.dpToPx(3);
      int paddingVertical = DensityUtils.dpToPx(8);
      holder.setPadding2(R.id.rc_content_time_multi, paddingVertical, paddingHorizontal, paddingVertical, paddingHorizontal);
      holder.setBackgroundResource2(R.id.rc_content_time_multi, R.drawable.beem_conversation_emoji_msg_time_bc);
      params.setMargins(0, DensityUtils.dpToPx(2), 0, 0);
      if (selfSend == View.GONE) {
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
      } else {
        params.startToStart = ConstraintLayout.LayoutParams.UNSET;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
      }
      tvTimerLarge.setLayoutParams(params);
      // Both branches set the container padding, 6 dp for emoji and 10 dp otherwise, so a recycled
      // row never keeps the other branch's value.
      holder.setPadding2(R.id.rc_text_container_layout, DensityUtils.dpToPx(6), 0, DensityUtils.dpToPx(6), 0);
    } else {
      holder.setPadding2(R.id.rc_text_container_layout, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10), 0);
      // Resets the constraints to end alignment, undoing the start alignment a received emoji row
      // may have left.
      params.startToStart = ConstraintLayout.LayoutParams.UNSET;
      params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
      tvTimerLarge.setLayoutParams(params);

      int contentWidth = 0;
      // Markdown version 0 measures the plain string; other versions use MarkdownRenderer's line
      // measurement of the rendered text.
      if (mdVer == 0) {
        contentWidth = (int) reading.getPaint().measureText(reading.getText().toString());
      } else {
        contentWidth = MarkdownRenderer.INSTANCE.measureLineWidth(reading.getText(), reading.getPaint());
      }
      int timeViewWidth = (int) tvShortText.getPaint().measureText(tvShortText.getText().toString());
      int maxTotalWidth = (int) holder.getContext().getResources().getDimension(R.dimen.rc_textmessage_single_time_max_width);
      boolean isExceedingTotalWidth = (contentWidth + timeViewWidth) > maxTotalWidth;
      // Trimming means a trailing newline alone does not force the multi-line layout.
      boolean containsNewline = reading.getText().toString().trim().contains("\n");
      if (!(isExceedingTotalWidth || containsNewline)) {
        // The short layout also hides read-more, since text that fits on one line with its time
        // needs no expansion.
        holder.setVisibleOrGone(R.id.rc_content_read_more, false);
        updateTextVisibility(true, holder, uiMessage, tvShortText, tvLargeText);
      } else {
        updateTextVisibility(false, holder, uiMessage, tvShortText, tvLargeText);
      }
    }
  }

  @Override
  public void bindViewHolder(
      ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> baseAdapter) {
    // Cleared before the base binding so that a showLinkPreview value set for an earlier row does
    // not carry over.
    styleConfig.showLinkPreview = false;
    super.bindViewHolder(holder, uiMessage, position, baseAdapter);
    // Hidden after the base binding so this provider's own time labels and read-more control,
    // inside the content layout, are the only ones shown.
    holder.setVisibleOrGone(R.id.rc_content_time, false);
    holder.setVisibleOrGone(R.id.rc_content_common_read_more, false);
  }

  @Override
  public boolean shouldBindHighlight(
      ViewHolder holder,
      UiMessage uiMessage,
      int position,
      BaseAdapter<UiMessage> adapter,
      Message message,
      VeldaTorViewModel viewModel,
      boolean defaultHighlighted) {
    // The other parameters, including defaultHighlighted, are ignored; highlighting depends only
    // on the message content passing the same test as isSupportedContent.
    MessageContent content = uiMessage.getMessage().getContent();
    return content instanceof TextMessage && !content.isDestruct();
  }
}
