/*
 * String extensions that start a PropertyDescriptor builder or build a descriptor directly,
 * defaulting to StringType.
 */
package app.rule

fun String.propertyBuilder(): PropertyDescriptor.Builder {
    return PropertyDescriptor.Builder(this);
}

fun String.toProperty(type: RuleType = StringType()): PropertyDescriptor {
    return this.propertyBuilder()
        .setType(type)
        .build();
}
