/*
 * Gives typed access to the item_external_contact layout: four child views found by id, plus the
 * root itself, which is exposed a second time as a public field. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves the children in a fixed order and throws
 * with the resource name of the first one it cannot find. A returned binding therefore has every
 * field non-null.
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

public final class ItemExternalContactBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView btnExternalContactDelete;

	/**
	 * This is the same object as rootView, not a separate child; bind assigns it from the cast
	 * root instead of looking it up.
	 */
	@NonNull
	public final ConstraintLayout itemExternalContact;

	@NonNull
	public final CircleImageView ivUserPortrait;

	@NonNull
	public final TextView tvOrgShortname;

	@NonNull
	public final TextView tvUserName;

	private ItemExternalContactBinding(@NonNull ConstraintLayout rootView,
	                                   @NonNull ImageView btnExternalContactDelete,
	                                   @NonNull ConstraintLayout itemExternalContact,
	                                   @NonNull CircleImageView ivUserPortrait,
	                                   @NonNull TextView tvOrgShortname,
	                                   @NonNull TextView tvUserName) {
		this.rootView = rootView;
		this.btnExternalContactDelete = btnExternalContactDelete;
		this.itemExternalContact = itemExternalContact;
		this.ivUserPortrait = ivUserPortrait;
		this.tvOrgShortname = tvOrgShortname;
		this.tvUserName = tvUserName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemExternalContactBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemExternalContactBinding inflate(@NonNull LayoutInflater inflater,
	                                                 @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used only for layout params; attaching happens below when requested, and
		// then the parent must be non-null.
		View root = inflater.inflate(R.layout.item_external_contact, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemExternalContactBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		// The order is btn_external_contact_delete, iv_user_portrait, tv_org_shortname,
		// tv_user_name. For example, if only tv_org_shortname is absent, the block exits with id
		// equal to R.id.tv_org_shortname after two successful lookups.
		missingId:
		{
			id = R.id.btn_external_contact_delete;
			ImageView btnExternalContactDelete = ViewBindings.findChildViewById(rootView, id);
			if (btnExternalContactDelete == null) {
				break missingId;
			}

			// There is no lookup here because findChildViewById searches only below rootView and
			// never returns rootView itself. id is left unchanged, so a later failure still
			// reports the view that failed. The cast throws ClassCastException if the root is not
			// a ConstraintLayout.
			ConstraintLayout itemExternalContact = (ConstraintLayout) rootView;

			id = R.id.iv_user_portrait;
			CircleImageView ivUserPortrait = ViewBindings.findChildViewById(rootView, id);
			if (ivUserPortrait == null) {
				break missingId;
			}

			id = R.id.tv_org_shortname;
			TextView tvOrgShortname = ViewBindings.findChildViewById(rootView, id);
			if (tvOrgShortname == null) {
				break missingId;
			}

			id = R.id.tv_user_name;
			TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
			if (tvUserName == null) {
				break missingId;
			}

			// rootView reaches the constructor twice, once as the private root and once as
			// itemExternalContact, so both fields refer to one view.
			return new ItemExternalContactBinding((ConstraintLayout) rootView, btnExternalContactDelete,
			                                      itemExternalContact, ivUserPortrait, tvOrgShortname, tvUserName);
		}
		// Only the first id that could not be found is named in the message, even if more views
		// are absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
