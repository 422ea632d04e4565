/*
 * Gives typed access to the views of the dialog_invite_more_contact_bottom_sheet_content layout.
 * These are an invite button, a RecyclerView of contacts, a search bar inside a search card,
 * title, close and select-all texts, and background and divider views. inflate creates the tree
 * and passes its root to bind, which can also be called directly on a view already inflated from
 * this layout. bind finds all thirteen required children before calling the private constructor,
 * so every public field is non-null, and the first absent id ends the lookup with an exception.
 * getRoot returns the outer ConstraintLayout.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contacts.R;
import com.qualatec.im.widget.CommonItemLayoutView;
import com.qualatec.im.widget.search.SearchCardLayout;

public final class DialogInviteMoreContactBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInvite;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * controlButtonBg, inviteMoreContactBg and line1 are typed only as View, so the binding offers
   * no widget-specific methods for them.
   */
  @NonNull
  public final View controlButtonBg;

  @NonNull
  public final View inviteMoreContactBg;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvInviteContacts;

  /**
   * The generic lookup result is cast on assignment. If the layout puts a different view type
   * under search_bar or search_layout, bind fails with ClassCastException rather than the
   * missing-id exception.
   */
  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final SearchCardLayout searchLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final CommonItemLayoutView tvShareBeem;

  /**
   * Argument order must match the call in bind exactly. Three plain View and four TextView
   * parameters mean a swap would compile and silently bind the wrong views.
   */
  private DialogInviteMoreContactBottomSheetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInvite, @NonNull ConstraintLayout contentContainer,
      @NonNull View controlButtonBg, @NonNull View inviteMoreContactBg, @NonNull View line1,
      @NonNull RecyclerView rvInviteContacts, @NonNull ContactSearchBar searchBar,
      @NonNull SearchCardLayout searchLayout, @NonNull TextView text1, @NonNull TextView tvClose,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvSelectAll,
      @NonNull CommonItemLayoutView tvShareBeem) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
    this.contentContainer = contentContainer;
    this.controlButtonBg = controlButtonBg;
    this.inviteMoreContactBg = inviteMoreContactBg;
    this.line1 = line1;
    this.rvInviteContacts = rvInviteContacts;
    this.searchBar = searchBar;
    this.searchLayout = searchLayout;
    this.text1 = text1;
    this.tvClose = tvClose;
    this.tvInviteTitle = tvInviteTitle;
    this.tvSelectAll = tvSelectAll;
    this.tvShareBeem = tvShareBeem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteMoreContactBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root stays detached and gets no LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteMoreContactBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root the parent's LayoutParams while returning the root
    // itself for bind. Attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_invite_more_contact_bottom_sheet_content, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteMoreContactBottomSheetContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id unchanged, jumping past the return
    // to the exception code after it.
    missingId: {
      // For example, if button_invite is found but content_container is not, id stays
      // R.id.content_container when the break fires, and the remaining eleven lookups are skipped.
      id = R.id.button_invite;
      Button buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.content_container;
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
      ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_layout;
      SearchCardLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_share_beem;
      CommonItemLayoutView tvShareBeem = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBeem == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new DialogInviteMoreContactBottomSheetContentBinding((ConstraintLayout) rootView,
          buttonInvite, contentContainer, controlButtonBg, inviteMoreContactBg, line1,
          rvInviteContacts, searchBar, searchLayout, text1, tvClose, tvInviteTitle, tvSelectAll,
          tvShareBeem);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no binding is ever built with a null required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
