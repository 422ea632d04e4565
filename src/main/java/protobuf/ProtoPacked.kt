/*
 * Runtime-visible marker annotation for properties, with no parameters.
 */
package protobuf

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY)
annotation class ProtoPacked
