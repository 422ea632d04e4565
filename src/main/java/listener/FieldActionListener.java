package listener;

import com.qualatec.contact.core.model.response.FieldValueResponse;

/**
 * What the rows of the business-card editor report to the screen that owns the adapter
 * (AbstractBusinessProviderMultiAdapterImpl.getClickListener()).
 */
public interface FieldActionListener {

    /** A member row's add (true) or remove (false) button was tapped. */
    void onMemberAction(FieldValueResponse item, boolean action);

    /** An options row (multiple choice) at this adapter position was tapped. */
    void onChoiceClick(int position);

    /** A text field's value was edited. */
    void onTextChanged(FieldValueResponse item, String option);

    /** The team row (single choice) at this adapter position was tapped. */
    void onSingleChoiceClick(int position);
}
