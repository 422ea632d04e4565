/*
 * Receives the contact-book lookup started by LocalNameClickListener and forwards it to the
 * fragment's add-contact flow. With no entry, the listener's nick name and formatted phone go to a
 * new contact (id -1). With an entry, its local name, phone and id open that contact.
 */
package com.qualatec.contact.kit.contactbook.ui;

import com.qualatec.im.db.dbentity.ContactUserInfoEntity;

import contact.ContactCallBack;

public class ContactLookupCallback implements ContactCallBack<ContactUserInfoEntity> {

    public final LocalNameClickListener listener;

    public ContactLookupCallback(LocalNameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void callBack(ContactUserInfoEntity contactUserInfoEntity) {
        if (contactUserInfoEntity == null) {
            BusinessCardFragment.addContactWithInfo(listener.fragment, listener.name, listener.phone, -1);
        } else {
            BusinessCardFragment.addContactWithInfo(listener.fragment, contactUserInfoEntity.getLocalName(),
                contactUserInfoEntity.getPhoneNumber(), contactUserInfoEntity.getContactId());
        }
    }
}
