package io.rong.imlib.model;

/**
 * The read-receipt state of a message outside group read receipts (those are
 * {@link GroupReadReceiptInfoV2}). A message carries it through copies such as the encrypted form
 * of an outgoing message.
 */
public class ReadReceiptInfo {
}
