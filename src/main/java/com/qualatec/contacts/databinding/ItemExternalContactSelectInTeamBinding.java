/*
 * Binds the item_external_contact_select_in_team layout by giving typed access to its
 * ConstraintLayout root and seven child views. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated tree to bind. bind looks up the children
 * in a fixed order and stops at the first id it cannot find, throwing an exception that names that
 * id. Otherwise it builds the binding through the private constructor, and the fields never change
 * afterwards.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contacts.R;

/**
 * Views of item_external_contact_select_in_team. It reuses the R.id constants iv_call_audio,
 * iv_call_video, iv_select_state, iv_user_image, tv_user_name and view_unselect_mask, which other
 * bindings here also use. Each layout must declare them itself. Every field is non-null once bind
 * returns.
 */
public final class ItemExternalContactSelectInTeamBinding implements ViewBinding {

	/**
	 * Exposed only through getRoot; bind obtains it by casting the view it receives.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView ivCallAudio;

	@NonNull
	public final AppCompatImageView ivCallVideo;

	@NonNull
	public final AppCompatImageView ivSelectState;

	@NonNull
	public final CircleImageView ivUserImage;

	@NonNull
	public final TextView tvTag;

	@NonNull
	public final TextView tvUserName;

	@NonNull
	public final View viewUnselectMask;

	/**
	 * Instances come only from bind, which passes views that have already been checked non-null.
	 */
	private ItemExternalContactSelectInTeamBinding(@NonNull ConstraintLayout rootView,
	                                               @NonNull AppCompatImageView ivCallAudio,
	                                               @NonNull AppCompatImageView ivCallVideo,
	                                               @NonNull AppCompatImageView ivSelectState,
	                                               @NonNull CircleImageView ivUserImage,
	                                               @NonNull TextView tvTag,
	                                               @NonNull TextView tvUserName,
	                                               @NonNull View viewUnselectMask) {
		this.rootView = rootView;
		this.ivCallAudio = ivCallAudio;
		this.ivCallVideo = ivCallVideo;
		this.ivSelectState = ivSelectState;
		this.ivUserImage = ivUserImage;
		this.tvTag = tvTag;
		this.tvUserName = tvUserName;
		this.viewUnselectMask = viewUnselectMask;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the root gets no layout params from a container and is not
	 * attached anywhere.
	 */
	@NonNull
	public static ItemExternalContactSelectInTeamBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemExternalContactSelectInTeamBinding inflate(@NonNull LayoutInflater inflater,
	                                                             @Nullable ViewGroup parent,
	                                                             boolean attachToParent) {
		// attachToRoot is false, so inflate returns the layout's own root and the parent only
		// supplies layout params; bind needs that root, not the parent.
		View root = inflater.inflate(R.layout.item_external_contact_select_in_team, parent, false);
		// addView is called on the parent directly, so attachToParent true requires a non-null
		// parent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Children are searched below rootView only; the root itself is obtained by the cast at the
	 * end, not by lookup.
	 */
	@NonNull
	public static ItemExternalContactSelectInTeamBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		// The order is iv_call_audio, iv_call_video, iv_select_state, iv_user_image, tv_tag,
		// tv_user_name, view_unselect_mask. For example, if the first four are found but tv_tag is
		// not, the block exits with id equal to R.id.tv_tag, and the last two ids are never
		// searched.
		missingId:
		{
			id = R.id.iv_call_audio;
			AppCompatImageView ivCallAudio = ViewBindings.findChildViewById(rootView, id);
			if (ivCallAudio == null) {
				break missingId;
			}

			id = R.id.iv_call_video;
			AppCompatImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
			if (ivCallVideo == null) {
				break missingId;
			}

			id = R.id.iv_select_state;
			AppCompatImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
			if (ivSelectState == null) {
				break missingId;
			}

			id = R.id.iv_user_image;
			CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
			if (ivUserImage == null) {
				break missingId;
			}

			id = R.id.tv_tag;
			TextView tvTag = ViewBindings.findChildViewById(rootView, id);
			if (tvTag == null) {
				break missingId;
			}

			id = R.id.tv_user_name;
			TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
			if (tvUserName == null) {
				break missingId;
			}

			id = R.id.view_unselect_mask;
			View viewUnselectMask = ViewBindings.findChildViewById(rootView, id);
			if (viewUnselectMask == null) {
				break missingId;
			}

			// This line is reached only after all seven lookups succeed; a root that is not a
			// ConstraintLayout makes the cast throw ClassCastException.
			return new ItemExternalContactSelectInTeamBinding((ConstraintLayout) rootView, ivCallAudio,
			                                                  ivCallVideo, ivSelectState, ivUserImage, tvTag, tvUserName,
			                                                  viewUnselectMask);
		}
		// getResourceName turns the stored id into its full name, so the exception names the first
		// absent view rather than a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
