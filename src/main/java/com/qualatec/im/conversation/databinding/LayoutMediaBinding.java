/*
 * Inflates or wraps the media layout, whose RelativeLayout root holds two icons, an image
 * container, five square image slots, a divider line, a linear layout and a members text view.
 * Each is exposed as a final field. inflate always creates the view unattached, optionally adds it
 * to the parent afterwards, and returns through bind. bind resolves the children by id in
 * declaration order and throws on the first one absent. Renaming or removing any of these ids in
 * the layout therefore breaks every caller at bind time instead of at first use.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SquareImageView;

public final class LayoutMediaBinding implements ViewBinding {
  /**
   * rootView and mediaLayoutRoot always reference the same RelativeLayout, since bind assigns both
   * from the same cast of the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icMediaMore;

  @NonNull
  public final ImageView icMediaMore1;

  @NonNull
  public final RelativeLayout imageLayoutContainer;

  @NonNull
  public final SquareImageView imvPrivateChatSettingMediaItem1;

  @NonNull
  public final SquareImageView imvPrivateChatSettingMediaItem2;

  @NonNull
  public final SquareImageView imvPrivateChatSettingMediaItem3;

  @NonNull
  public final SquareImageView imvPrivateChatSettingMediaItem4;

  @NonNull
  public final SquareImageView imvPrivateChatSettingMediaItem5;

  @NonNull
  public final View mediaBottomLine;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final RelativeLayout mediaLayoutRoot;

  @NonNull
  public final TextView tvGroupMembers;

  private LayoutMediaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icMediaMore,
      @NonNull ImageView icMediaMore1, @NonNull RelativeLayout imageLayoutContainer,
      @NonNull SquareImageView imvPrivateChatSettingMediaItem1,
      @NonNull SquareImageView imvPrivateChatSettingMediaItem2,
      @NonNull SquareImageView imvPrivateChatSettingMediaItem3,
      @NonNull SquareImageView imvPrivateChatSettingMediaItem4,
      @NonNull SquareImageView imvPrivateChatSettingMediaItem5, @NonNull View mediaBottomLine,
      @NonNull LinearLayout mediaLayout, @NonNull RelativeLayout mediaLayoutRoot,
      @NonNull TextView tvGroupMembers) {
    this.rootView = rootView;
    this.icMediaMore = icMediaMore;
    this.icMediaMore1 = icMediaMore1;
    this.imageLayoutContainer = imageLayoutContainer;
    this.imvPrivateChatSettingMediaItem1 = imvPrivateChatSettingMediaItem1;
    this.imvPrivateChatSettingMediaItem2 = imvPrivateChatSettingMediaItem2;
    this.imvPrivateChatSettingMediaItem3 = imvPrivateChatSettingMediaItem3;
    this.imvPrivateChatSettingMediaItem4 = imvPrivateChatSettingMediaItem4;
    this.imvPrivateChatSettingMediaItem5 = imvPrivateChatSettingMediaItem5;
    this.mediaBottomLine = mediaBottomLine;
    this.mediaLayout = mediaLayout;
    this.mediaLayoutRoot = mediaLayoutRoot;
    this.tvGroupMembers = tvGroupMembers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without container layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. If attachToParent is true, addView runs next, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below jumps past the return to the throw, and id still holds the id
    // that failed. Because checks stop at the first failure, later children are not examined at
    // all.
    missingId: {
      id = R.id.ic_media_more;
      ImageView icMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (icMediaMore == null) {
        break missingId;
      }

      id = R.id.ic_media_more1;
      ImageView icMediaMore1 = ViewBindings.findChildViewById(rootView, id);
      if (icMediaMore1 == null) {
        break missingId;
      }

      id = R.id.image_layout_container;
      RelativeLayout imageLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutContainer == null) {
        break missingId;
      }

      // The five media slots are checked one at a time. If slot 3 is absent, slots 1 and 2 were
      // found, the message names the slot 3 id, and slots 4 and 5 are never checked.
      id = R.id.imv_private_chat_setting_media_item_1;
      SquareImageView imvPrivateChatSettingMediaItem1 = ViewBindings.findChildViewById(rootView, id);
      if (imvPrivateChatSettingMediaItem1 == null) {
        break missingId;
      }

      id = R.id.imv_private_chat_setting_media_item_2;
      SquareImageView imvPrivateChatSettingMediaItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imvPrivateChatSettingMediaItem2 == null) {
        break missingId;
      }

      id = R.id.imv_private_chat_setting_media_item_3;
      SquareImageView imvPrivateChatSettingMediaItem3 = ViewBindings.findChildViewById(rootView, id);
      if (imvPrivateChatSettingMediaItem3 == null) {
        break missingId;
      }

      id = R.id.imv_private_chat_setting_media_item_4;
      SquareImageView imvPrivateChatSettingMediaItem4 = ViewBindings.findChildViewById(rootView, id);
      if (imvPrivateChatSettingMediaItem4 == null) {
        break missingId;
      }

      id = R.id.imv_private_chat_setting_media_item_5;
      SquareImageView imvPrivateChatSettingMediaItem5 = ViewBindings.findChildViewById(rootView, id);
      if (imvPrivateChatSettingMediaItem5 == null) {
        break missingId;
      }

      id = R.id.media_bottom_line;
      // mediaBottomLine is typed as a plain View, so any view class under this id is accepted.
      View mediaBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mediaBottomLine == null) {
        break missingId;
      }

      id = R.id.media_layout;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the children below rootView, so the root's own id could
      // never be matched and the root is taken by cast instead. A root that is not a
      // RelativeLayout throws ClassCastException here, before tv_group_members is looked up.
      RelativeLayout mediaLayoutRoot = (RelativeLayout) rootView;

      id = R.id.tv_group_members;
      TextView tvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      return new LayoutMediaBinding((RelativeLayout) rootView, icMediaMore, icMediaMore1,
          imageLayoutContainer, imvPrivateChatSettingMediaItem1, imvPrivateChatSettingMediaItem2,
          imvPrivateChatSettingMediaItem3, imvPrivateChatSettingMediaItem4,
          imvPrivateChatSettingMediaItem5, mediaBottomLine, mediaLayout, mediaLayoutRoot,
          tvGroupMembers);
    }
    // Reached only through a break. getResourceName gives the id's package:type/name form, which
    // makes the exception identify the layout entry that does not exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
