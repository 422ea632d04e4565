/*
 * Carries a Context, an edit flag and message, permission, target, file and sender fields.
 */
package app.message.event

import android.content.Context

class MessageOperationEvent(
    val context: Context,
    val isEdit: Boolean,
    val messageUid: String,
    val permissionType: Int,
    val oid: String,
    val targetType: Int,
    val targetId: String,
    val fileUrl: String,
    val senderUserId: String
) : MessageEvent
