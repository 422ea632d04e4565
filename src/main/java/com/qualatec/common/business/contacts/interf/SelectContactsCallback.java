/*
 * Callbacks that hand back the hosting activity with either the chosen ISelectContact entries or a
 * CallbackResult of any payload type.
 */
package com.qualatec.common.business.contacts.interf;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.common.business.contacts.model.CallbackResult;
import com.qualatec.common.business.contacts.model.ISelectContact;

import java.util.ArrayList;

public interface SelectContactsCallback {

    void selectedContacts(AppCompatActivity activity, ArrayList<ISelectContact> selected);

    void onSelectedCallback(AppCompatActivity activity, CallbackResult<?> callbackResult);


}
