/*
 * Queries the contacts provider for phone numbers of contacts updated after a given time and hands
 * them, with spaces removed, to a callback. The query runs on the calling thread, and the callback
 * is invoked before the method returns.
 */
package contacts

import android.annotation.SuppressLint
import android.content.Context
import android.provider.ContactsContract

object ContactPhoneLoader {
    @SuppressLint("Range")
    fun loadPhoneNumbers(context: Context, timeStamp: Long, callback: (List<String>) -> Unit) {
        val contentResolver = context.contentResolver
        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP
        )

        // The comparison is strictly greater, so a contact updated exactly at timeStamp is left
        // out; the MIME type limits rows to phone entries.
        val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP} > ?"
        val selectionArgs = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, timeStamp.toString())
        // No sort order is given, so the list follows whatever order the provider returns.
        val cursor = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        cursor?.use {
            val phoneNumbers = mutableListOf<String>()
            if (it.moveToFirst()) {
                do {
                    val phoneIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val phone = it.getString(phoneIndex)

                    if (!phone.isNullOrEmpty()) {
                        // Only spaces are stripped, so dashes, brackets and plus signs stay; rows
                        // with null or empty numbers are dropped.
                        phoneNumbers.add(phone.replace(" ", ""))
                    }
                } while (it.moveToNext())
                callback(phoneNumbers)
                it.close()
            } else {
                // No matching rows and a null cursor both yield an empty list.
                callback(emptyList())
            }
        } ?: callback(emptyList())
    }
}
