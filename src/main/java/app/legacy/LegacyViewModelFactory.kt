/*
 * Declares an empty generic factory class, deprecated in favor of KoinViewModelFactory.
 */
package app.legacy

@Deprecated("Deprecated API in favor of KoinViewModelFactory")
class LegacyViewModelFactory<T>
