/*
 * Mirrors a contact list delivered by a sync callback into the system contacts, under a dedicated
 * local account, so each contact appears with audio-call and video-call actions. When
 * onSyncFinished fires, it claims the shared ignoreChanges flag under lock and drops the current
 * user's own entry. It then starts a coroutine that compares the incoming user ids with the ids
 * saved from the last run. That coroutine deletes or inserts raw contacts keyed by userId in the
 * SYNC2 column, saves the new id list, and releases the flag. addAccount should run before any
 * insert so the account the rows are attached to exists; a change in layout direction wipes the
 * mirrored rows so the whole list is rebuilt.
 */
package io.rongcloud.beemcall.main.utils.contacts

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.ContentProviderOperation
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.ContactsContract.RawContacts
import app.util.GsonUtils
import app.util5.AppInfo
import util.ResourceUtils
import clientholder.ServiceRegistry
import com.qualatec.im.db.dbentity.ContactUserInfoEntity
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.contacts.interf.AbstractSyncContactListener
import com.qualatec.protocol.userinfo.model.AddContactBookState
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import dialogs.PackageChecker
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.reportErrorAsync
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import text.StringUtils
import storage.KeyValueStore

/**
 * 系统通讯录管理
 */
object SystemContactsManager : AbstractSyncContactListener(), Taggable,CoroutineScope by GlobalScope {
    override val TAG = "SystemContactsManger"
    /**
     * In-memory only, so it resets with the process and addAccount is attempted again on the next
     * start.
     */
    private var accountAdded = false
    /**
     * Guards ignoreChanges, which is read and written both from the callback thread and from the
     * sync coroutine.
     */
    private val lock = Any()
    /**
     * True while a sync is being prepared or running; onSyncFinished returns at once when it is
     * set, so overlapping callbacks never start a second diff.
     */
    private var ignoreChanges = false

    private const val ACCOUNT_TYPE = "io.rongcloud.beemcall"
    private const val ACCOUNT = "Beem"

    /**
     * The key embeds the app version name, so after a version change loadOldList reads a key with
     * no data and every contact is treated as new.
     */
    private val addListKey = "add_list_${AppInfo.getAppVersionName()}"

    /**
     * Holds the last seen RTL flag from ResourceUtils.isRtlLayout, not a language code.
     */
    private val languageKey = "language"

    fun addAccount(context: Context) {
        try {
            // Skips the call once an earlier call in this process has got past
            // addAccountExplicitly without throwing.
            if (accountAdded) {
                return
            }
            val account = Account(ACCOUNT, ACCOUNT_TYPE)
            val accountManager = AccountManager.get(context)
            // The boolean result is not checked; any exception is swallowed below and leaves
            // accountAdded false so a later call retries.
            accountManager.addAccountExplicitly(account, "", null)
            accountAdded = true
            logWithClassTag(TAG, "addAccount" to "success")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Marking the caller as a sync adapter means provider writes are not flagged dirty, and
     * deletes through such a URI remove rows outright instead of only marking them deleted.
     */
    fun buildSyncAdapterUri(uri: Uri): Uri {
        return uri.buildUpon().appendQueryParameter(
            ContactsContract.CALLER_IS_SYNCADAPTER, "true"
        ).build()
    }


    private fun insertContact(name: String, number: String, userId: String) {
        // Removes any earlier raw contact with the same userId first, so repeated inserts for one
        // user do not pile up duplicate entries.
        deleteContact(userId)
        val ops = ArrayList<ContentProviderOperation>()
        // 在系统通讯录添加一个新的联系人
        val uri = ContactsContract.RawContacts.CONTENT_URI
        // Operation index 0 creates the raw contact under this account; userId goes into SYNC2 and
        // is later the only key deleteContact uses.
        ops.add(
            ContentProviderOperation.newInsert(buildSyncAdapterUri(uri))
                .withYieldAllowed(true)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, ACCOUNT)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .withValue(RawContacts.SYNC2, userId)
                .build()
        )

        // Makes ungrouped contacts of this account visible, since rows in no group would otherwise
        // be hidden.
        val uri1 = ContactsContract.Settings.CONTENT_URI
        ops.add(
            ContentProviderOperation.newInsert(buildSyncAdapterUri(uri1))
                .withYieldAllowed(true)
                .withValue(ContactsContract.Settings.ACCOUNT_NAME, ACCOUNT)
                .withValue(ContactsContract.Settings.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .withValue(ContactsContract.Settings.UNGROUPED_VISIBLE, 1)
                .build()
        )

        // withValueBackReference(..., 0) fills RAW_CONTACT_ID with the id produced by operation 0,
        // so this and the data rows below must stay after the raw contact insert.
        val uri2 = ContactsContract.Data.CONTENT_URI
        ops.add(
            ContentProviderOperation.newInsert(buildSyncAdapterUri(uri2))
                .withYieldAllowed(true)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                    0
                ).withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build()
        )
        ops.add(
            ContentProviderOperation.newInsert(buildSyncAdapterUri(uri2))
                .withYieldAllowed(true)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                    0
                )
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                .build()
        )

        // Custom MIME row for the audio-call action: DATA1 holds the number, DATA2 the label
        // shown, such as the localized invite text plus ": " plus the number, and DATA3 the
        // userId.
        ops.add(
            ContentProviderOperation.newInsert(buildSyncAdapterUri(uri2))
                .withYieldAllowed(true)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                    0
                )
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    "vnd.android.cursor.item/vnd.$ACCOUNT_TYPE.audiocall"
                )
                .withValue(ContactsContract.Data.DATA1, number)
                .withValue(
                    ContactsContract.Data.DATA2, CallApi.instance.context.getString(
                        R.string.rc_voip_audio_call_inviting,
                        CommonProvider.getInstance().displayAppName
                    ) + ": " + number
                )
                .withValue(ContactsContract.Data.DATA3, userId)
                .build()
        )

        // Same layout as the audio row but with the videocall MIME type and the video invite
        // label.
        ops.add(
            ContentProviderOperation.newInsert(buildSyncAdapterUri(uri2))
                .withYieldAllowed(true)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                    0
                )
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    "vnd.android.cursor.item/vnd.$ACCOUNT_TYPE.videocall"
                )
                .withValue(ContactsContract.Data.DATA1, number)
                .withValue(
                    ContactsContract.Data.DATA2, CallApi.instance.context.getString(
                        R.string.rc_voip_video_call_inviting,
                        CommonProvider.getInstance().displayAppName
                    ) + ": " + number
                )
                .withValue(ContactsContract.Data.DATA3, userId)
                .build()
        )
        // The whole batch runs in one applyBatch call; a failure is logged and reported and is not
        // thrown on, so the sync loop goes on with the next contact.
        try {
            CallApi.instance.context.contentResolver.applyBatch(
                ContactsContract.AUTHORITY, ops
            )
            logWithClassTag(TAG, "add success" to userId)
        } catch (e: Exception) {
            e.printStackTrace()
            reportErrorAsync(
                TAG,
                "add error" to userId,
                "error" to e.message.toString()
            )
        }
    }

    /**
     * Registers this object as the sync callback; onSyncFinished is only reached once this has
     * run.
     */
    fun registerContactListener() {
        ServiceRegistry.contactManagerService?.addSyncContactCall(this)
        logWithClassTag(TAG, "addContactManagerListener" to "success")
    }


    /**
     * Subclassed so Gson keeps the List<String> generic type when parsing the saved id list.
     */
    private class ContactListTypeToken : TypeToken<List<String>>()

    private fun launchSync(list: List<ContactUserInfoEntity>) {
        launch {
            synchronized(lock) {
                // Set again here because the coroutine may start after onSyncFinished already set
                // it; the flag is cleared only at the end of this block.
                ignoreChanges = true
            }
            val languageChange = updateLanguageState()
            if (languageChange) {
                // Waits five seconds only when updateLanguageState returned true, which needs both
                // a layout-direction change and the checked package to be installed.
                delay(5000L)
            }

            val oldList: List<String> = loadOldList()
            val removeList: ArrayList<String> = ArrayList()
            val addList: ArrayList<ContactUserInfoEntity> = ArrayList()
            computeDiff(list, oldList, addList, removeList)

            // Progress states and the saved list are touched only when something changed; with no
            // additions or removals nothing is reported.
            if (addList.isNotEmpty() || removeList.isNotEmpty()) {
                this@SystemContactsManager.logWithClassTag(
                    TAG,
                    "setAddContactBookState" to "ADD_CONTACT_BOOK_STATE_START"
                )
                ServiceRegistry.contactManagerService
                    ?.setAddContactBookState(AddContactBookState.ADD_CONTACT_BOOK_STATE_START)
                // The full incoming list, empty ids included, is saved before the inserts run, so
                // it becomes the baseline for the next diff even if some inserts fail.
                val newList = list.map { it.userId }
                val newStr: String = GsonUtils.toJson(newList)
                KeyValueStore.put(addListKey, newStr)
            }

            this@SystemContactsManager.logWithClassTag(TAG, "addList" to addList.map { it.userId }.toString())
            addList.forEach {
                // Entries with an empty userId are skipped, as they could not be found again by
                // deleteContact.
                if (!StringUtils.isEmpty(it.userId)) {
                    insertContact(it.localName, it.localPhoneNumber, it.userId)
                }
            }
            this@SystemContactsManager.logWithClassTag(TAG, "removeList" to removeList.toString())
            removeList.forEach {
                if (!StringUtils.isEmpty(it)) {
                    deleteContact(it)
                }
            }

            if (addList.isNotEmpty() || removeList.isNotEmpty()) {
                this@SystemContactsManager.logWithClassTag(
                    TAG,
                    "setAddContactBookState" to "ADD_CONTACT_BOOK_STATE_COMPLETE"
                )
                ServiceRegistry.contactManagerService
                    ?.setAddContactBookState(AddContactBookState.ADD_CONTACT_BOOK_STATE_COMPLETE)
            }

            synchronized(lock) {
                ignoreChanges = false
            }
        }
    }

    /**
     * Compares the stored RTL flag with the current one; on a change it deletes every mirrored
     * contact and clears the saved list, so the diff that follows sees an empty baseline and
     * reinserts everything with labels in the current layout.
     */
    private fun updateLanguageState(): Boolean {
        val oldLanguage = MMKV.defaultMMKV()?.getBoolean(languageKey, false) ?: false
        var languageChange = false
        val newLanguage = ResourceUtils.isRtlLayout()
        if (oldLanguage != newLanguage) {
            languageChange = true
            loadOldList().forEach { if (!StringUtils.isEmpty(it)) deleteContact(it) }
            KeyValueStore.put(addListKey, "")
            KeyValueStore.put(languageKey, newLanguage)
        }
        // The result only decides the wait in launchSync; the deletes and resets above run whether
        // or not the package is installed.
        val whatsAppInstalled =
            PackageChecker.isPackageInstalled(CallApi.instance.context, "com.whatsapp")
        this@SystemContactsManager.logWithClassTag(
            TAG,
            "languageChange" to languageChange.toString(),
            "whatsAppInstalled" to whatsAppInstalled.toString()
        )
        return languageChange && whatsAppInstalled
    }

    private fun deleteContact(userId: String) {
        try {
            // Account name and type go in as query parameters so the delete only matches raw
            // contacts of this app's account, and the selection narrows that to the one userId.
            val uri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(RawContacts.ACCOUNT_NAME, ACCOUNT)
                .appendQueryParameter(RawContacts.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build()
            CallApi.instance.context.contentResolver.delete(
                uri,
                "${RawContacts.SYNC2} = ?",
                arrayOf(userId)
            )
            this@SystemContactsManager.logWithClassTag(
                TAG,
                "delete" to userId
            )
        } catch (e: Exception) {
            e.printStackTrace()
            reportErrorAsync(TAG, "delete error" to userId, "error" to e.message.toString())
        }
    }

    /**
     * Fills addList with new entries whose id is neither in oldList nor already added, and
     * removeList with old ids absent from newList. Example: new ids [a, b, b, c, ""] and old [b,
     * d] give addList [a, c] and removeList [d]; the second b and the empty id are dropped.
     */
    private fun computeDiff(
        newList: List<ContactUserInfoEntity>,
        oldList: List<String>,
        addList: ArrayList<ContactUserInfoEntity>,
        removeList: ArrayList<String>
    ) {

        newList.forEach { userInfoEntity ->
            if (!StringUtils.isEmpty(userInfoEntity.userId)) {
                var find = false
                for (id in oldList) {
                    if (userInfoEntity.userId == id) {
                        find = true
                        break
                    }
                }

                // Also checks addList so an id repeated in newList is inserted only once.
                for (userInfo in addList) {
                    if (userInfoEntity.userId == userInfo.userId) {
                        find = true
                        break
                    }
                }
                if (!find) {
                    addList.add(userInfoEntity)
                }
            }
        }

        // Every new entry is compared here, empty ids included, and an old id stays unless some
        // incoming entry carries it.
        oldList.forEach { oldUserId ->
            var find = false
            for (userInfo in newList) {
                if (userInfo.userId == oldUserId) {
                    find = true
                    break
                }
            }
            if (!find) {
                removeList.add(oldUserId)
            }
        }
    }

    private fun loadOldList(): List<String> {
        // A missing value and an empty string both lead to an empty list; JSON that parses to null
        // also falls back to an empty list.
        val oldStr = MMKV.defaultMMKV()?.getString(addListKey, "").orEmpty()
        var oldList: List<String> = ArrayList()
        if (!StringUtils.isEmpty(oldStr)) {
            oldList = GsonUtils.fromJsonType(oldStr, ContactListTypeToken().type) ?: ArrayList()
        }
        logWithClassTag(TAG, "oldList" to oldList.toString())
        return oldList
    }


    /**
     * Entry point from the sync service with the full current contact list; any sync this call
     * starts runs asynchronously.
     */
    override fun onSyncFinished(contactUserInfoEntityList: MutableList<ContactUserInfoEntity>) {
        this@SystemContactsManager.logWithClassTag(
            TAG,
            "ignoreChanges" to ignoreChanges.toString(),
            "onSyncFinished" to contactUserInfoEntityList.map { contactUserInfoEntity ->
                contactUserInfoEntity.userId
            }.toString()
        )
        // Check and set happen under one lock, so of two callbacks arriving together at most one
        // goes on past this point.
        synchronized(lock) {
            if (ignoreChanges) {
                return
            }
            ignoreChanges = true
        }
        // Without contact permission the flag is released and the list dropped; nothing is
        // mirrored until a later callback.
        if (!hasContactsPermission()) {
            logWithClassTag(TAG, "hasContactsPermission" to "false")
            synchronized(lock) {
                ignoreChanges = false
            }
            return
        }
        // Removes the first entry whose userId matches the signed-in user, so the user is not
        // mirrored as their own contact.
        contactUserInfoEntityList.find {
            it.userId == CallApi.instance.userInfo.userId
        }?.let {
            contactUserInfoEntityList.remove(it)
        }
        // Catches only a failure while launching; errors inside the coroutine are not caught here.
        try {
            launchSync(contactUserInfoEntityList)
        } catch (e: Exception) {
            e.printStackTrace()
            synchronized(lock) {
                ignoreChanges = false
            }
        }
    }

    /**
     * 无读取通讯录权限一般不会异常
     */
    private val contactQueryColumns: Array<String> = arrayOf(
        ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.TYPE,
        ContactsContract.CommonDataKinds.Phone.LABEL,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY,
        ContactsContract.RawContacts.ACCOUNT_TYPE
    )

    /**
     * 判断是否可以访问通讯录
     */
    fun hasContactsPermission(): Boolean {
        // From Android M on the runtime permission state is asked for directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val checkSelfPermission =
                CallApi.instance.context.checkSelfPermission(Manifest.permission.READ_CONTACTS)
            return checkSelfPermission == PackageManager.PERMISSION_GRANTED
        } else {
            // Before M there is no runtime check, so access is probed by querying phone rows with
            // contactQueryColumns.
            var cursor: Cursor? = null
            try {
                val content = CallApi.instance.context.contentResolver
                cursor = content.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    contactQueryColumns, null, null, null
                )
                // Returns false when the cursor is null or empty, so a device with no phone
                // contacts counts as having no access.
                return cursor != null && cursor.count != 0
            } catch (e: Throwable) {
                e.printStackTrace()
                // A thrown error counts as having access.
                return true
            } finally {
                // The close is wrapped on its own so an error while closing neither hides the
                // result nor is thrown.
                try {
                    cursor?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
