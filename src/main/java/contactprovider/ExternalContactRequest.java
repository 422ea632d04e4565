package contactprovider;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.contact.core.model.request.ExternalContactRequestEntity;

import java.util.List;

/**
 * A request to the host app's contact picker for people to add as external contacts.
 */
public interface ExternalContactRequest {

    /**
     * True when userId is already an external contact; the picker skips such people.
     */
    boolean isAlreadyMember(String userId);

    /**
     * Called with the people left to add (never empty); the picker is still open.
     */
    void sendRequests(AppCompatActivity activity, List<ExternalContactRequestEntity> requests);
}
