/*
 * Binds R.layout.beem_conversation_self_destruct_count_down_selector, a FrameLayout-rooted layout
 * containing a RecyclerView and an AppCompatTextView, to final fields. Both inflate overloads
 * produce the root and delegate to bind. bind returns a binding only when both ids resolve, and
 * otherwise throws.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class BeemConversationSelfDestructCountDownSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView durationList;

  @NonNull
  public final AppCompatTextView readingDuration;

  private BeemConversationSelfDestructCountDownSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView durationList, @NonNull AppCompatTextView readingDuration) {
    this.rootView = rootView;
    this.durationList = durationList;
    this.readingDuration = readingDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemConversationSelfDestructCountDownSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created detached and its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemConversationSelfDestructCountDownSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.beem_conversation_self_destruct_count_down_selector, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemConversationSelfDestructCountDownSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // duration_list is looked up before reading_duration, so a layout missing both reports
      // duration_list.
      id = R.id.duration_list;
      RecyclerView durationList = ViewBindings.findChildViewById(rootView, id);
      if (durationList == null) {
        break missingId;
      }

      id = R.id.reading_duration;
      AppCompatTextView readingDuration = ViewBindings.findChildViewById(rootView, id);
      if (readingDuration == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a FrameLayout.
      return new BeemConversationSelfDestructCountDownSelectorBinding((FrameLayout) rootView,
          durationList, readingDuration);
    }
    // The NullPointerException carries the resource name of the id still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
