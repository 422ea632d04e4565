/*
 * Shows a bottom sheet listing custom-field members that the user can remove one at a time by
 * tapping them. The title and the members arrive as fragment arguments, with each member as a JSON
 * string that is parsed into a CustomFieldMemberEntity. Every removal edits the dialog's members
 * list and then hands that list to the registered ResultListener. The back button closes the
 * sheet. The view is built in onCreateView, which creates the adapter before initView and
 * initData, because both of them use it.
 */
package com.qualatec.contact.kit.contactbook.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonUtils;

import com.qualatec.contact.core.model.CustomFieldMemberEntity;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.RemoveContactMemberAdapter;
import com.qualatec.im.db.model.InviteContactEntity;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class RemoveContactMemberDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    public final static String TAG = "RemoveContactMemberDialog";
    public final int memberLimit = 300;
    public View contentView;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public TextView titleView;
    public ResultListener resultListener;
    public RemoveContactMemberAdapter adapter;
    /**
     * Passed to the adapter's constructor. Nothing in this class adds to it, so it starts empty.
     */
    public ArrayMap<Integer, InviteContactEntity> selectedContacts = new ArrayMap<>();

    /**
     * Replaced in initData by the parsed list, which is the same instance given to
     * adapter.setMemberList. Row clicks remove entries from it by position.
     */
    public ArrayList<CustomFieldMemberEntity> members = new ArrayList<>();

    /**
     * Receives the whole remaining member list after each removal, not the removed item.
     */
    public interface ResultListener {
        void onResult(ArrayList<CustomFieldMemberEntity> list);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        applyNavigationBarStyle();
        contentView = inflater.inflate(R.layout.beem_contact_kit_dialog_remove_contact_member_bottom_sheet_content, container, false);
        recyclerView = contentView.findViewById(R.id.rv_contact_members);
        backButton = contentView.findViewById(R.id.back_btn);
        titleView = contentView.findViewById(R.id.tv_invite_title);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(requireActivity(), LinearLayoutManager.VERTICAL, false);
        // Must exist before initView and initData run, since both call into the adapter.
        adapter = new RemoveContactMemberAdapter(requireActivity(), selectedContacts);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // initView runs before initData, so the click listener is already attached when the member
        // list is set.
        initView();
        initData();
        return contentView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    private void initView() {
        adapter.setItemClickListener(new RemoveContactMemberAdapter.RemoveContactItemClickListener() {
            @Override
            public void onItemClick(CustomFieldMemberEntity contact, int position) {
                // Removal uses the clicked position. For example, with three members, tapping
                // position 1 drops the second one and leaves two. The adapter shows the change
                // after notifyDataSetChanged only if it still holds the same list instance that
                // initData passed to it.
                members.remove(position);
                adapter.notifyDataSetChanged();
                // The removal still happens when no listener is set; only the callback is skipped.
                if (resultListener == null) {
                    return;
                }
                resultListener.onResult(members);
            }
        });
        backButton.setOnClickListener(this);
    }

    /**
     * Requires arguments with the keys "DATA_TITLE" and "DATA_MEMBER". getArguments() returning
     * null, or a missing member list, would throw here.
     */
    private void initData() {
        Bundle extras = getArguments();
        String title = extras.getString("DATA_TITLE");
        ArrayList<String> data = extras.getStringArrayList("DATA_MEMBER");
        ArrayList<CustomFieldMemberEntity> list = new ArrayList<>();

        for (String json : data) {
            // Each JSON string becomes one entity, in the same order as the argument list.
            CustomFieldMemberEntity contactData = GsonUtils.fromJson(json, CustomFieldMemberEntity.class);
            list.add(contactData);
        }
        members = list;
        adapter.setMemberList(list);
        titleView.setText(title);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back button dismisses the sheet. dismissAllowingStateLoss lets the dismissal go
        // through even after the host's state has been saved.
        if (v.getId() == R.id.back_btn) {
            dismissAllowingStateLoss();
        }
        // Records the click for analytics after the dismissal, whichever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Needs to be set before the first row tap, or that removal happens without any notification.
     */
    public void setOnResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

}
