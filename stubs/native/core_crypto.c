/*
 * Stands in for the app's native library libcore_crypto (not in the first commit; its transform turns
 * the hidden configuration values into text). Plain stand-in: nothing is decoded, every transform gives
 * an empty value, and init does nothing. Addresses a run needs come from settings, not from here.
 */
#include <jni.h>

JNIEXPORT jbyteArray JNICALL
Java_com_qualatec_baselib_BaseLibConfigProvider_transform(JNIEnv *env, jclass cls, jbyteArray cipher) {
    return (*env)->NewByteArray(env, 0);
}

JNIEXPORT void JNICALL
Java_com_qualatec_baselib_BaseLibConfigProvider_init(JNIEnv *env, jclass cls) {
}
