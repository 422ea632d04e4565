/*
 * Receives read receipts: P for one-to-one messages, G for group items.
 */
package receipt;

public interface ReceiptCallback<P, G> {
    void onPrivateInvoke(P messages);

    void onGroupInvoke(G messages);
}
