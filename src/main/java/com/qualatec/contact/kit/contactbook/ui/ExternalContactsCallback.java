/*
 * Adapts the ExternalContactRequest interface used by the contact selection UI to the list
 * fragment. Membership checks read the fragment's fully loaded list. Sending requests closes the
 * selection activity if it is still alive, then hands the chosen contacts to the fragment's add
 * call.
 */
package com.qualatec.contact.kit.contactbook.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.contact.core.model.request.ExternalContactRequestEntity;

import java.util.List;

import contactprovider.ExternalContactRequest;

public class ExternalContactsCallback implements ExternalContactRequest {
    public final ExternalContactsFragment fragment;

    public ExternalContactsCallback(ExternalContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isAlreadyMember(String externalUserId) {
        return fragment.isContactExists(externalUserId);
    }

    @Override
    public void sendRequests(AppCompatActivity activity, List<ExternalContactRequestEntity> externalContacts) {
        // The activity is finished only while it is still alive. It is still passed on to the
        // fragment afterwards, and the fragment checks the same state before it finishes the
        // activity again.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }

        fragment.callAddExternalContacts(activity, externalContacts);
    }

}
