package events

/** Two values sent together as one event. */
data class ValuePair<out A, out B>(val first: A, val second: B)
