/*
 * Wraps the invite-more-contacts bottom-sheet content layout in eleven typed child references plus
 * its root ConstraintLayout. Among the children are a button, a nested content ConstraintLayout, a
 * RecyclerView and three custom views: a search bar, a search card layout and a contact item
 * layout. Inflation always goes through bind, which checks each child in turn and throws on the
 * first one that is missing. As a result, an instance always holds every view the layout declares.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.widget.ContactItemLayoutView;
import com.qualatec.contact.kit.widget.SearchCardLayout;
import com.qualatec.widget.search.ContactSearchBar;

public final class BeemContactKitDialogInviteMoreContactBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInvite;

  /**
   * contentContainer is a separate ConstraintLayout found by ID inside the root; it is not the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View controlButtonBg;

  @NonNull
  public final View inviteMoreContactBg;

  @NonNull
  public final ImageView ivContactBack;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvInviteContacts;

  /**
   * searchBar, searchLayout and tvShareBeem have custom view types. The layout must declare views
   * of these exact classes, or subclasses of them, under their IDs for bind to succeed.
   */
  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final SearchCardLayout searchLayout;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final ContactItemLayoutView tvShareBeem;

  /**
   * Private, and reached only from bind after all eleven lookups return non-null. Adding a view to
   * the layout means adding a field, a parameter here and a lookup in bind.
   */
  private BeemContactKitDialogInviteMoreContactBottomSheetContentBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button buttonInvite,
      @NonNull ConstraintLayout contentContainer, @NonNull View controlButtonBg,
      @NonNull View inviteMoreContactBg, @NonNull ImageView ivContactBack, @NonNull View line1,
      @NonNull RecyclerView rvInviteContacts, @NonNull ContactSearchBar searchBar,
      @NonNull SearchCardLayout searchLayout, @NonNull TextView tvInviteTitle,
      @NonNull ContactItemLayoutView tvShareBeem) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
    this.contentContainer = contentContainer;
    this.controlButtonBg = controlButtonBg;
    this.inviteMoreContactBg = inviteMoreContactBg;
    this.ivContactBack = ivContactBack;
    this.line1 = line1;
    this.rvInviteContacts = rvInviteContacts;
    this.searchBar = searchBar;
    this.searchLayout = searchLayout;
    this.tvInviteTitle = tvInviteTitle;
    this.tvShareBeem = tvShareBeem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitDialogInviteMoreContactBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitDialogInviteMoreContactBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params because this passes false. addView
    // below does the attaching, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.beem_contact_kit_dialog_invite_more_contact_bottom_sheet_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitDialogInviteMoreContactBottomSheetContentBinding bind(
      @NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Eleven lookups run in the order written, and any null leaves the block at once. id then
    // still names the view that failed, which is the only state the error path uses.
    missingId: {
      id = R.id.button_invite;
      Button buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.content_container;
      // The nested container is looked up by ID like any other child, and its absence is treated
      // as fatal in the same way.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.control_button_bg;
      View controlButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonBg == null) {
        break missingId;
      }

      id = R.id.invite_more_contact_bg;
      View inviteMoreContactBg = ViewBindings.findChildViewById(rootView, id);
      if (inviteMoreContactBg == null) {
        break missingId;
      }

      id = R.id.iv_contact_back;
      ImageView ivContactBack = ViewBindings.findChildViewById(rootView, id);
      if (ivContactBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rv_invite_contacts;
      RecyclerView rvInviteContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteContacts == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The generic lookup returns whatever view has this ID. If it is not a ContactSearchBar,
      // this assignment throws ClassCastException instead of taking the missing-view path.
      ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // For example, if search_bar is found but search_layout is not, the message names
      // search_layout and no later IDs are checked.
      SearchCardLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_beem;
      ContactItemLayoutView tvShareBeem = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBeem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different top-level element makes this cast throw
      // ClassCastException.
      return new BeemContactKitDialogInviteMoreContactBottomSheetContentBinding((ConstraintLayout) rootView,
          buttonInvite, contentContainer, controlButtonBg, inviteMoreContactBg, ivContactBack, line1,
          rvInviteContacts, searchBar, searchLayout, tvInviteTitle, tvShareBeem);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
