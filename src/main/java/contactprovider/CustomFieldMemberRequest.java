package contactprovider;

import java.util.List;

/**
 * A request to the host app's contact picker for the members of a custom field.
 *
 * @param <A> the picker's activity
 * @param <M> the chosen members
 * @param <I> a user id
 */
public interface CustomFieldMemberRequest<A, M, I> {

    /**
     * The members chosen; the picker is still open and the request decides when it closes.
     */
    void onMembersSelected(A activity, M members);

    /**
     * Ids of the users the field already holds.
     */
    List<I> getSelectedUserIds();
}
