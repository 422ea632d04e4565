package app.choice

import java.io.Serializable

/**
 * The slot of the input panel's reference view state (ReferenceViewUiState.referenceData). No
 * code fills or reads it: the quoted message itself travels in TextInputPanelUiState and
 * ReferenceMessageAction.
 */
class ReferenceData : Serializable
