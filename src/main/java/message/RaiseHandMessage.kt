package message

/**
 * One "hand raised" banner in the meeting: the name of the user who raised the hand. The banner
 * list finds and removes a message by identity, so each raise is its own instance.
 */
class RaiseHandMessage(val name: String)
