/*
 * Immutable set of three receipt counts: delivered, read and played.
 */
package com.qualatec.protocol.model

data class ReceiptInfo(
    val deliverCount: Int,
    val readCount: Int,
    val playedCount: Int
)
