/*
 * Wraps the view tree of the rc_text_message_item layout, whose root is a ConstraintLayout, and
 * exposes thirteen of its descendants as final fields. Callers either use inflate, which builds
 * the tree and passes its root to bind, or call bind directly on a root they already have. bind
 * resolves every field by ID before the constructor runs, so a finished instance never holds a
 * null view. If any ID is absent, it throws instead of returning a partial binding.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.AutoLinkTextView;

public final class RcTextMessageItemBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot; it is the same View that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiTextView linkContentDescription;

  @NonNull
  public final ImageView linkContentLogo;

  @NonNull
  public final EmojiTextView linkContentTitle;

  @NonNull
  public final LinearLayout llLinkContentDescription;

  @NonNull
  public final TextView rcContentReadMore;

  @NonNull
  public final TextView rcContentTimeMulti;

  @NonNull
  public final TextView rcContentTimeSingle;

  @NonNull
  public final AutoLinkTextView rcTextAutolink;

  @NonNull
  public final FrameLayout rcTextContainer;

  @NonNull
  public final ConstraintLayout rcTextContainerLayout;

  @NonNull
  public final LottieAnimationView rcTextEmojiAnimation;

  @NonNull
  public final EmojiTextView rcTextFullEmoji;

  @NonNull
  public final EmojiTextView tvShareMessageTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private RcTextMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiTextView linkContentDescription, @NonNull ImageView linkContentLogo,
      @NonNull EmojiTextView linkContentTitle, @NonNull LinearLayout llLinkContentDescription,
      @NonNull TextView rcContentReadMore, @NonNull TextView rcContentTimeMulti,
      @NonNull TextView rcContentTimeSingle, @NonNull AutoLinkTextView rcTextAutolink,
      @NonNull FrameLayout rcTextContainer, @NonNull ConstraintLayout rcTextContainerLayout,
      @NonNull LottieAnimationView rcTextEmojiAnimation, @NonNull EmojiTextView rcTextFullEmoji,
      @NonNull EmojiTextView tvShareMessageTitle) {
    this.rootView = rootView;
    this.linkContentDescription = linkContentDescription;
    this.linkContentLogo = linkContentLogo;
    this.linkContentTitle = linkContentTitle;
    this.llLinkContentDescription = llLinkContentDescription;
    this.rcContentReadMore = rcContentReadMore;
    this.rcContentTimeMulti = rcContentTimeMulti;
    this.rcContentTimeSingle = rcContentTimeSingle;
    this.rcTextAutolink = rcTextAutolink;
    this.rcTextContainer = rcTextContainer;
    this.rcTextContainerLayout = rcTextContainerLayout;
    this.rcTextEmojiAnimation = rcTextEmojiAnimation;
    this.rcTextFullEmoji = rcTextFullEmoji;
    this.tvShareMessageTitle = tvShareMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its root layout_
    // attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies LayoutParams here and addView below does the attaching. A true attachToParent
    // with a null parent therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.rc_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child ID throws while the root is already attached
    // to the parent.
    return bind(root);
  }

  /**
   * Each child is searched among the descendants of rootView by ID and assigned to a typed local,
   * so the cast happens at assignment. A view with the right ID but the wrong class throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static RcTextMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the throw below,
    // with id still holding the ID that was not found. Lookups stop at the first miss, so only one
    // ID is reported. For example, if link_content_title is absent, the first two lookups succeed,
    // id is R.id.link_content_title when the break runs, and the message names it.
    missingId: {
      id = R.id.link_content_description;
      EmojiTextView linkContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkContentDescription == null) {
        break missingId;
      }

      id = R.id.link_content_logo;
      ImageView linkContentLogo = ViewBindings.findChildViewById(rootView, id);
      if (linkContentLogo == null) {
        break missingId;
      }

      id = R.id.link_content_title;
      EmojiTextView linkContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkContentTitle == null) {
        break missingId;
      }

      id = R.id.ll_link_content_description;
      LinearLayout llLinkContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (llLinkContentDescription == null) {
        break missingId;
      }

      id = R.id.rc_content_read_more;
      TextView rcContentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (rcContentReadMore == null) {
        break missingId;
      }

      id = R.id.rc_content_time_multi;
      TextView rcContentTimeMulti = ViewBindings.findChildViewById(rootView, id);
      if (rcContentTimeMulti == null) {
        break missingId;
      }

      id = R.id.rc_content_time_single;
      TextView rcContentTimeSingle = ViewBindings.findChildViewById(rootView, id);
      if (rcContentTimeSingle == null) {
        break missingId;
      }

      id = R.id.rc_text_autolink;
      AutoLinkTextView rcTextAutolink = ViewBindings.findChildViewById(rootView, id);
      if (rcTextAutolink == null) {
        break missingId;
      }

      id = R.id.rc_text_container;
      FrameLayout rcTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcTextContainer == null) {
        break missingId;
      }

      id = R.id.rc_text_container_layout;
      ConstraintLayout rcTextContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcTextContainerLayout == null) {
        break missingId;
      }

      id = R.id.rc_text_emoji_animation;
      LottieAnimationView rcTextEmojiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rcTextEmojiAnimation == null) {
        break missingId;
      }

      id = R.id.rc_text_full_emoji;
      EmojiTextView rcTextFullEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rcTextFullEmoji == null) {
        break missingId;
      }

      id = R.id.tv_share_message_title;
      EmojiTextView tvShareMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessageTitle == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      return new RcTextMessageItemBinding((ConstraintLayout) rootView, linkContentDescription,
          linkContentLogo, linkContentTitle, llLinkContentDescription, rcContentReadMore,
          rcContentTimeMulti, rcContentTimeSingle, rcTextAutolink, rcTextContainer,
          rcTextContainerLayout, rcTextEmojiAnimation, rcTextFullEmoji, tvShareMessageTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message names
    // the view, for example with an ending of id/link_content_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
