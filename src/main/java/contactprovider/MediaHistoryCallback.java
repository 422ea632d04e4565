package contactprovider;

/**
 * Receives media loaded from a conversation's history: the card items and the messages they
 * come from, index for index.
 */
public interface MediaHistoryCallback<T, M> {

    void onSuccess(T items, M messages);

    void error(int errorCode);
}
