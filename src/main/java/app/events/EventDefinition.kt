/*
 * A typed key; instances serve as map keys for handler lists.
 */
package app.events

open class EventDefinition<T>
