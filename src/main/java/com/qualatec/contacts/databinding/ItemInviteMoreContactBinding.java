/*
 * Gives typed access to the item_invite_more_contact layout: its ConstraintLayout root and four
 * child views. Both inflate overloads route the inflated root into bind. bind looks up each child
 * in a fixed order and throws with the resource name of the first one it cannot find, so a binding
 * that is returned has all four fields set.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contacts.R;

public final class ItemInviteMoreContactBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivContactItemSelectStatus;

	@NonNull
	public final CircleImageView ivUserLogo;

	@NonNull
	public final TextView tvUserName;

	@NonNull
	public final TextView tvUserPhoneNumber;

	/**
	 * Private; only bind creates instances, after each lookup has returned a view.
	 */
	private ItemInviteMoreContactBinding(@NonNull ConstraintLayout rootView,
	                                     @NonNull ImageView ivContactItemSelectStatus,
	                                     @NonNull CircleImageView ivUserLogo,
	                                     @NonNull TextView tvUserName,
	                                     @NonNull TextView tvUserPhoneNumber) {
		this.rootView = rootView;
		this.ivContactItemSelectStatus = ivContactItemSelectStatus;
		this.ivUserLogo = ivUserLogo;
		this.tvUserName = tvUserName;
		this.tvUserPhoneNumber = tvUserPhoneNumber;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Same as the three-argument form with a null parent and no attaching.
	 */
	@NonNull
	public static ItemInviteMoreContactBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemInviteMoreContactBinding inflate(@NonNull LayoutInflater inflater,
	                                                   @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params; attaching happens below on request, which
		// requires a non-null parent.
		View root = inflater.inflate(R.layout.item_invite_more_contact, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemInviteMoreContactBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		// The order is iv_contact_item_select_status, iv_user_logo, tv_user_name,
		// tv_user_phone_number. For example, if tv_user_name cannot be found, id equals
		// R.id.tv_user_name when the block exits, and tv_user_phone_number is never searched.
		missingId:
		{
			id = R.id.iv_contact_item_select_status;
			ImageView ivContactItemSelectStatus = ViewBindings.findChildViewById(rootView, id);
			if (ivContactItemSelectStatus == null) {
				break missingId;
			}

			id = R.id.iv_user_logo;
			CircleImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
			if (ivUserLogo == null) {
				break missingId;
			}

			id = R.id.tv_user_name;
			TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
			if (tvUserName == null) {
				break missingId;
			}

			id = R.id.tv_user_phone_number;
			TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvUserPhoneNumber == null) {
				break missingId;
			}

			// The cast throws ClassCastException unless the layout root is a ConstraintLayout.
			return new ItemInviteMoreContactBinding((ConstraintLayout) rootView, ivContactItemSelectStatus,
			                                        ivUserLogo, tvUserName, tvUserPhoneNumber);
		}
		// Reached only through a break, so id always holds the single id whose lookup returned
		// null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
