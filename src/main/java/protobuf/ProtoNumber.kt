/*
 * Runtime-visible property annotation that carries one Int field number.
 */
package protobuf

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY)
annotation class ProtoNumber(val number: Int)
