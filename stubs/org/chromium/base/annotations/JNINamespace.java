// Stand-in for Chromium base's annotation (org.chromium.base.annotations): names the C++ namespace of
// a class's JNI glue. Only a marker here: no native side runs.
package org.chromium.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface JNINamespace {
    String value() default "";
}
