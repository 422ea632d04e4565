package com.qualatec.contact.kit.contactbook.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.contact.core.model.request.ExternalContactRequestEntity;

import java.util.List;

import picker.ContactSelectRequestB;

public class ExternalContactsCallback implements ContactSelectRequestB {
    public final ExternalContactsFragment fragment;

    public ExternalContactsCallback(ExternalContactsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Answered from the fragment's full loaded list.
     */
    @Override
    public boolean isContactAdded(String externalUserId) {
        return fragment.isContactExists(externalUserId);
    }

    /**
     * The picker is finished before the add request starts, so the full-success branch in
     * callAddExternalContacts finds it finishing and skips a second finish.
     */
    @Override
    public void onContactsSelected(AppCompatActivity activity, List<ExternalContactRequestEntity> externalContacts) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }

        fragment.callAddExternalContacts(activity, externalContacts);
    }

}
