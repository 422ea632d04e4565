/*
 * Runtime-visible property annotation that carries one ProtoIntegerType choice.
 */
package protobuf

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY)
annotation class ProtoType(val type: ProtoIntegerType)
