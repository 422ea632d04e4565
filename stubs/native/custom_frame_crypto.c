/*
 * Stands in for the native library libcustom_frame_crypto (the RTC media frame cipher, not in the first
 * commit): BeemApp loads it before BaseLibConfigProvider.initialize(); it declares no methods the Java
 * side calls, so this library is empty.
 */
#include <jni.h>
