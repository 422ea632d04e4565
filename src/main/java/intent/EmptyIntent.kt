/*
 * ExtensionAction singleton holding no data, so every reference is identical.
 */
package intent

object EmptyIntent : ExtensionAction
