/*
 * Creates an empty holder with no indexing mode set.
 */
package parameters

fun parametersHolder() = ParametersHolder()
