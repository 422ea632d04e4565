/*
 * Final class with no members, so it holds no state or behaviour.
 */
package com.qualatec.im.conversation.pinnedmessage.ui.dialog;

public final class PinnedMessageDialogHelper {
}
