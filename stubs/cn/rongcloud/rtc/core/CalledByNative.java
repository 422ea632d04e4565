// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a member that native code calls. */
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative {
    String value() default "";
}
