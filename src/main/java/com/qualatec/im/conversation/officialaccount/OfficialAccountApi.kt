/*
 * Declares an asynchronous lookup of a target's official-account contact info, and a follow call
 * that takes a no-argument callback.
 */
package com.qualatec.im.conversation.officialaccount

import app.broadcast2.ContactInfo
import com.qualatec.multiplatform.support.future.ObservableFuture

interface OfficialAccountApi {
    fun getOfficialAccountStatus(oid: String, targetId: String): ObservableFuture<ContactInfo>
    fun followOfficialAccount(targetId: String, oid: String, checkOfficialAccountStatus:()->Unit)
}
