/*
 * Binds the rc_fr_public_service_inf layout, a LinearLayout root, to ten typed child views: text
 * fields, an image, a nested LinearLayout, three buttons and a SettingItemView. Inflation always
 * goes through bind, which resolves every id before building the instance. One absent view makes
 * the whole bind fail with a NullPointerException, so holders of a binding can use every field
 * without null checks.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;

public final class RcFrPublicServiceInfBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button enter;

  @NonNull
  public final Button follow;

  @NonNull
  public final TextView func;

  @NonNull
  public final TextView name;

  @NonNull
  public final SettingItemView notification;

  @NonNull
  public final ImageView portrait;

  @NonNull
  public final LinearLayout relGroupIntro;

  @NonNull
  public final Button unfollow;

  private RcFrPublicServiceInfBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView description, @NonNull Button enter, @NonNull Button follow,
      @NonNull TextView func, @NonNull TextView name, @NonNull SettingItemView notification,
      @NonNull ImageView portrait, @NonNull LinearLayout relGroupIntro, @NonNull Button unfollow) {
    this.rootView = rootView;
    this.account = account;
    this.description = description;
    this.enter = enter;
    this.follow = follow;
    this.func = func;
    this.name = name;
    this.notification = notification;
    this.portrait = portrait;
    this.relGroupIntro = relGroupIntro;
    this.unfollow = unfollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFrPublicServiceInfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFrPublicServiceInfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams matching that container, but defers attaching
    // until the check below. A null parent here simply inflates without such params.
    View root = inflater.inflate(R.layout.rc_fr_public_service_inf, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFrPublicServiceInfBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit: each null result breaks straight to the
    // throw below with id still holding the id just looked up. No partial binding is ever
    // returned.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.follow;
      Button follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.func;
      TextView func = ViewBindings.findChildViewById(rootView, id);
      if (func == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notification;
      // The lookup is typed by the declared local variable, so a view with this id that is not a
      // SettingItemView fails with ClassCastException rather than taking the missing-view path.
      SettingItemView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.portrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      // This is a LinearLayout nested inside the root LinearLayout, found by id like the other
      // children.
      id = R.id.rel_group_intro;
      LinearLayout relGroupIntro = ViewBindings.findChildViewById(rootView, id);
      if (relGroupIntro == null) {
        break missingId;
      }

      id = R.id.unfollow;
      Button unfollow = ViewBindings.findChildViewById(rootView, id);
      if (unfollow == null) {
        break missingId;
      }

      // Constructor argument order follows the field list, not the lookup order, so adding a view
      // means updating both places.
      return new RcFrPublicServiceInfBinding((LinearLayout) rootView, account, description, enter,
          follow, func, name, notification, portrait, relGroupIntro, unfollow);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view, for example the unfollow button if it was the only one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
