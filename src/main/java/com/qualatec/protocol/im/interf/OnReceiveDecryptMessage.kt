/*
 * Callback interface that receives decrypted content from the messaging library.
 */
package com.qualatec.protocol.im.interf

import io.rong.imlib.model.DecryptContent

interface OnReceiveDecryptMessage {
    fun onReceivedDecryptMessage(decryptContent: DecryptContent)
}
