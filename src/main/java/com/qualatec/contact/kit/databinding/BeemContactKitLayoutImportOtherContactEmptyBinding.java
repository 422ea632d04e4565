/*
 * Binds the empty-state views for importing contacts from another app. These are two images, three
 * linear layouts and two text views. Unlike a usual holder, the layout's views are inflated
 * straight into a required parent, and that parent becomes the root. For this reason the only
 * inflate overload takes a parent. bind searches the given root for all seven children by ID and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitLayoutImportOtherContactEmptyBinding implements ViewBinding {
  /**
   * The root is typed as a plain View because it is whatever parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNoChat;

  @NonNull
  public final ImageView ivOtherAppIcon;

  @NonNull
  public final LinearLayout layoutNoChatContainer;

  @NonNull
  public final LinearLayout layoutWhatsappEntrance;

  @NonNull
  public final TextView tvInviteSummary;

  @NonNull
  public final LinearLayout tvInviteSummary2;

  @NonNull
  public final TextView tvInviteText;

  private BeemContactKitLayoutImportOtherContactEmptyBinding(@NonNull View rootView,
      @NonNull ImageView ivNoChat, @NonNull ImageView ivOtherAppIcon,
      @NonNull LinearLayout layoutNoChatContainer, @NonNull LinearLayout layoutWhatsappEntrance,
      @NonNull TextView tvInviteSummary, @NonNull LinearLayout tvInviteSummary2,
      @NonNull TextView tvInviteText) {
    this.rootView = rootView;
    this.ivNoChat = ivNoChat;
    this.ivOtherAppIcon = ivOtherAppIcon;
    this.layoutNoChatContainer = layoutNoChatContainer;
    this.layoutWhatsappEntrance = layoutWhatsappEntrance;
    this.tvInviteSummary = tvInviteSummary;
    this.tvInviteSummary2 = tvInviteSummary2;
    this.tvInviteText = tvInviteText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitLayoutImportOtherContactEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated views to that parent.
    inflater.inflate(R.layout.beem_contact_kit_layout_import_other_contact_empty, parent);
    // Binding the parent works because the inflated children now sit inside it.
    return bind(parent);
  }

  @NonNull
  public static BeemContactKitLayoutImportOtherContactEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the view that was not found, so the
    // message below reports that exact one.
    missingId: {
      id = R.id.iv_no_chat;
      ImageView ivNoChat = ViewBindings.findChildViewById(rootView, id);
      if (ivNoChat == null) {
        break missingId;
      }

      id = R.id.iv_other_app_icon;
      ImageView ivOtherAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAppIcon == null) {
        break missingId;
      }

      id = R.id.layout_no_chat_container;
      LinearLayout layoutNoChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoChatContainer == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp_entrance;
      LinearLayout layoutWhatsappEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsappEntrance == null) {
        break missingId;
      }

      id = R.id.tv_invite_summary;
      TextView tvInviteSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSummary == null) {
        break missingId;
      }

      id = R.id.tv_invite_summary2;
      // This ID is looked up as a LinearLayout to match its field type, despite the text-style
      // name.
      LinearLayout tvInviteSummary2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSummary2 == null) {
        break missingId;
      }

      id = R.id.tv_invite_text;
      TextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      // The root is passed uncast, since any View may serve as the parent.
      return new BeemContactKitLayoutImportOtherContactEmptyBinding(rootView, ivNoChat,
          ivOtherAppIcon, layoutNoChatContainer, layoutWhatsappEntrance, tvInviteSummary,
          tvInviteSummary2, tvInviteText);
    }
    // The resource name is resolved from the root's resources only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
