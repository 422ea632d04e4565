package app.broadcast2

/**
 * An official account's (broadcast's) detail as the account list and detail fetches return it: a
 * Broadcast whose url may carry the account's description text.
 */
interface ContactInfo : Broadcast
