package intent

/**
 * Whether the user is still in the conversation's organization.
 */
data class SetSendEnabledEvent(val isInOrg: Boolean) : ExtensionAction
