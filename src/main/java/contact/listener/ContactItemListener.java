package contact.listener;

/**
 * Click on a contact-list row. type is 0 for a contact row and 1 for the permission row, where
 * the contact is null.
 */
public interface ContactItemListener<T> {
    void onContactClick(T contact, int position, int type);
}
