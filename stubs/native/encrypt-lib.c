/*
 * Stands in for the app's native library libencrypt-lib (not in the first commit; it encodes phone
 * numbers for the server). Plain stand-in: numbers pass through unchanged both ways; no encoding of
 * the maker's is done or undone here.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_qualatec_im_jni_PhoneNumberJni_encodePhoneNumber(JNIEnv *env, jclass cls, jstring phoneNumber) {
    return phoneNumber;
}

JNIEXPORT jstring JNICALL
Java_com_qualatec_im_jni_PhoneNumberJni_decodePhoneNumber(JNIEnv *env, jclass cls, jstring phoneNumber) {
    return phoneNumber;
}
