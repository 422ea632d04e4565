/*
 * Gives typed access to a layout of two image views and a message text view under a RelativeLayout
 * root. inflate creates the view tree and passes it to bind, which looks up the three children by
 * id and fills the final fields. llAnnouce is the root itself, so it and getRoot return the same
 * object.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class ConversationViewAnnouceBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivAnnounce;

	@NonNull
	public final ImageView ivAnnounceArrow;

	@NonNull
	public final RelativeLayout llAnnouce;

	@NonNull
	public final TextView tvAnnounceMsg;

	private ConversationViewAnnouceBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView ivAnnounce, @NonNull ImageView ivAnnounceArrow,
			@NonNull RelativeLayout llAnnouce, @NonNull TextView tvAnnounceMsg) {
		this.rootView = rootView;
		this.ivAnnounce = ivAnnounce;
		this.ivAnnounceArrow = ivAnnounceArrow;
		this.llAnnouce = llAnnouce;
		this.tvAnnounceMsg = tvAnnounceMsg;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ConversationViewAnnouceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ConversationViewAnnouceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.conversation_view_annouce, parent, false);
		// A true attachToParent with a null parent fails at addView, so callers must supply a
		// parent in that case.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ConversationViewAnnouceBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// Lookups run in the order iv_announce, iv_announce_arrow, tv_announce_msg, and the first
		// null breaks out with id still set to that view's id.
		missingId: {
			id = R.id.iv_announce;
			ImageView ivAnnounce = ViewBindings.findChildViewById(rootView, id);
			if (ivAnnounce == null) {
				break missingId;
			}

			id = R.id.iv_announce_arrow;
			ImageView ivAnnounceArrow = ViewBindings.findChildViewById(rootView, id);
			if (ivAnnounceArrow == null) {
				break missingId;
			}

			// Not looked up: findChildViewById only searches below the root, so this field is set
			// to the root view itself and is never null. It has no id check and cannot reach the
			// missing-view path, but the cast throws ClassCastException if the root is not a
			// RelativeLayout.
			RelativeLayout llAnnouce = (RelativeLayout) rootView;

			id = R.id.tv_announce_msg;
			TextView tvAnnounceMsg = ViewBindings.findChildViewById(rootView, id);
			if (tvAnnounceMsg == null) {
				break missingId;
			}

			return new ConversationViewAnnouceBinding((RelativeLayout) rootView, ivAnnounce,
					ivAnnounceArrow, llAnnouce, tvAnnounceMsg);
		}
		// Turns the id of the failed lookup into its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
