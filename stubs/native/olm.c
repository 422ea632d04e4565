// Stand-in (stubs/native): the JNI part of the served olm-sdk AAR (org.matrix.olm), whose libolm.so is
// built for Android only. These are the native methods of OlmManager, OlmAccount, OlmSession and
// OlmUtility, written over Debian's libolm (apt: libolm-dev), which does the cryptography. Errors are
// thrown as java.lang.Exception with libolm's message; the Java classes wrap them in OlmException.
// link: -lolm
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/random.h>
#include <olm/olm.h>

static jlong get_id(JNIEnv *env, jobject obj) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID f = (*env)->GetFieldID(env, cls, "mNativeId", "J");
    return (*env)->GetLongField(env, obj, f);
}

static void throw_error(JNIEnv *env, const char *message) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/Exception"), message);
}

static uint8_t *random_bytes(size_t length) {
    uint8_t *buffer = malloc(length ? length : 1);
    size_t done = 0;
    while (done < length) {
        ssize_t n = getrandom(buffer + done, length - done, 0);
        if (n > 0) done += (size_t) n;
    }
    return buffer;
}

static jbyteArray to_array(JNIEnv *env, const void *data, size_t length) {
    jbyteArray array = (*env)->NewByteArray(env, (jsize) length);
    (*env)->SetByteArrayRegion(env, array, 0, (jsize) length, (const jbyte *) data);
    return array;
}

// A copy of the Java array's bytes; *length gets its size.
static uint8_t *from_array(JNIEnv *env, jbyteArray array, size_t *length) {
    *length = array ? (size_t) (*env)->GetArrayLength(env, array) : 0;
    uint8_t *copy = malloc(*length + 1);
    if (*length) (*env)->GetByteArrayRegion(env, array, 0, (jsize) *length, (jbyte *) copy);
    copy[*length] = 0;
    return copy;
}

JNIEXPORT jstring JNICALL Java_org_matrix_olm_OlmManager_getOlmLibVersionJni(JNIEnv *env, jobject thiz) {
    uint8_t major, minor, patch;
    char version[32];
    olm_get_library_version(&major, &minor, &patch);
    snprintf(version, sizeof version, "%d.%d.%d", major, minor, patch);
    return (*env)->NewStringUTF(env, version);
}

/* ---------------------------------------------------------------- accounts */

static OlmAccount *account_of(JNIEnv *env, jobject thiz) {
    return (OlmAccount *) (intptr_t) get_id(env, thiz);
}

static OlmAccount *new_account(void) {
    return olm_account(malloc(olm_account_size()));
}

JNIEXPORT jlong JNICALL Java_org_matrix_olm_OlmAccount_createNewAccountJni(JNIEnv *env, jobject thiz) {
    OlmAccount *account = new_account();
    size_t length = olm_create_account_random_length(account);
    uint8_t *random = random_bytes(length);
    size_t result = olm_create_account(account, random, length);
    free(random);
    if (result == olm_error()) {
        throw_error(env, olm_account_last_error(account));
        free(account);
        return 0;
    }
    return (jlong) (intptr_t) account;
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmAccount_releaseAccountJni(JNIEnv *env, jobject thiz) {
    OlmAccount *account = account_of(env, thiz);
    if (account) {
        olm_clear_account(account);
        free(account);
    }
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmAccount_identityKeysJni(JNIEnv *env, jobject thiz) {
    OlmAccount *account = account_of(env, thiz);
    size_t length = olm_account_identity_keys_length(account);
    uint8_t *keys = malloc(length);
    jbyteArray out = NULL;
    if (olm_account_identity_keys(account, keys, length) == olm_error()) {
        throw_error(env, olm_account_last_error(account));
    } else {
        out = to_array(env, keys, length);
    }
    free(keys);
    return out;
}

JNIEXPORT jlong JNICALL Java_org_matrix_olm_OlmAccount_maxOneTimeKeysJni(JNIEnv *env, jobject thiz) {
    return (jlong) olm_account_max_number_of_one_time_keys(account_of(env, thiz));
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmAccount_generateOneTimeKeysJni(JNIEnv *env, jobject thiz, jint count) {
    OlmAccount *account = account_of(env, thiz);
    size_t length = olm_account_generate_one_time_keys_random_length(account, (size_t) count);
    uint8_t *random = random_bytes(length);
    if (olm_account_generate_one_time_keys(account, (size_t) count, random, length) == olm_error()) {
        throw_error(env, olm_account_last_error(account));
    }
    free(random);
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmAccount_oneTimeKeysJni(JNIEnv *env, jobject thiz) {
    OlmAccount *account = account_of(env, thiz);
    size_t length = olm_account_one_time_keys_length(account);
    uint8_t *keys = malloc(length);
    jbyteArray out = NULL;
    if (olm_account_one_time_keys(account, keys, length) == olm_error()) {
        throw_error(env, olm_account_last_error(account));
    } else {
        out = to_array(env, keys, length);
    }
    free(keys);
    return out;
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmAccount_removeOneTimeKeysJni(JNIEnv *env, jobject thiz, jlong session) {
    OlmAccount *account = account_of(env, thiz);
    if (olm_remove_one_time_keys(account, (OlmSession *) (intptr_t) session) == olm_error()) {
        throw_error(env, olm_account_last_error(account));
    }
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmAccount_markOneTimeKeysAsPublishedJni(JNIEnv *env, jobject thiz) {
    olm_account_mark_keys_as_published(account_of(env, thiz));
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmAccount_signMessageJni(JNIEnv *env, jobject thiz, jbyteArray message) {
    OlmAccount *account = account_of(env, thiz);
    size_t length;
    uint8_t *text = from_array(env, message, &length);
    size_t signature_length = olm_account_signature_length(account);
    uint8_t *signature = malloc(signature_length);
    jbyteArray out = NULL;
    if (olm_account_sign(account, text, length, signature, signature_length) == olm_error()) {
        throw_error(env, olm_account_last_error(account));
    } else {
        out = to_array(env, signature, signature_length);
    }
    free(text);
    free(signature);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmAccount_serializeJni(JNIEnv *env, jobject thiz, jbyteArray key) {
    OlmAccount *account = account_of(env, thiz);
    size_t key_length;
    uint8_t *pickle_key = from_array(env, key, &key_length);
    size_t length = olm_pickle_account_length(account);
    uint8_t *pickled = malloc(length);
    jbyteArray out = NULL;
    if (olm_pickle_account(account, pickle_key, key_length, pickled, length) == olm_error()) {
        throw_error(env, olm_account_last_error(account));
    } else {
        out = to_array(env, pickled, length);
    }
    free(pickle_key);
    free(pickled);
    return out;
}

JNIEXPORT jlong JNICALL Java_org_matrix_olm_OlmAccount_deserializeJni(JNIEnv *env, jobject thiz, jbyteArray data, jbyteArray key) {
    OlmAccount *account = new_account();
    size_t length, key_length;
    uint8_t *pickled = from_array(env, data, &length);
    uint8_t *pickle_key = from_array(env, key, &key_length);
    size_t result = olm_unpickle_account(account, pickle_key, key_length, pickled, length);
    free(pickled);
    free(pickle_key);
    if (result == olm_error()) {
        throw_error(env, olm_account_last_error(account));
        free(account);
        return 0;
    }
    return (jlong) (intptr_t) account;
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmAccount_generateFallbackKeyJni(JNIEnv *env, jobject thiz) {
    OlmAccount *account = account_of(env, thiz);
    size_t length = olm_account_generate_fallback_key_random_length(account);
    uint8_t *random = random_bytes(length);
    if (olm_account_generate_fallback_key(account, random, length) == olm_error()) {
        throw_error(env, olm_account_last_error(account));
    }
    free(random);
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmAccount_fallbackKeyJni(JNIEnv *env, jobject thiz) {
    OlmAccount *account = account_of(env, thiz);
    size_t length = olm_account_unpublished_fallback_key_length(account);
    uint8_t *key = malloc(length);
    jbyteArray out = NULL;
    if (olm_account_unpublished_fallback_key(account, key, length) == olm_error()) {
        throw_error(env, olm_account_last_error(account));
    } else {
        out = to_array(env, key, length);
    }
    free(key);
    return out;
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmAccount_forgetFallbackKeyJni(JNIEnv *env, jobject thiz) {
    olm_account_forget_old_fallback_key(account_of(env, thiz));
}

/* ---------------------------------------------------------------- sessions */

static OlmSession *session_of(JNIEnv *env, jobject thiz) {
    return (OlmSession *) (intptr_t) get_id(env, thiz);
}

static OlmSession *new_session(void) {
    return olm_session(malloc(olm_session_size()));
}

JNIEXPORT jlong JNICALL Java_org_matrix_olm_OlmSession_createNewSessionJni(JNIEnv *env, jobject thiz) {
    return (jlong) (intptr_t) new_session();
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmSession_releaseSessionJni(JNIEnv *env, jobject thiz) {
    OlmSession *session = session_of(env, thiz);
    if (session) {
        olm_clear_session(session);
        free(session);
    }
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmSession_initOutboundSessionJni(JNIEnv *env, jobject thiz, jlong accountId,
                                                                             jbyteArray identityKey, jbyteArray oneTimeKey) {
    OlmSession *session = session_of(env, thiz);
    size_t identity_length, one_time_length;
    uint8_t *identity = from_array(env, identityKey, &identity_length);
    uint8_t *one_time = from_array(env, oneTimeKey, &one_time_length);
    size_t length = olm_create_outbound_session_random_length(session);
    uint8_t *random = random_bytes(length);
    if (olm_create_outbound_session(session, (OlmAccount *) (intptr_t) accountId, identity, identity_length,
                                    one_time, one_time_length, random, length) == olm_error()) {
        throw_error(env, olm_session_last_error(session));
    }
    free(identity);
    free(one_time);
    free(random);
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmSession_initInboundSessionJni(JNIEnv *env, jobject thiz, jlong accountId,
                                                                            jbyteArray message) {
    OlmSession *session = session_of(env, thiz);
    size_t length;
    uint8_t *text = from_array(env, message, &length);
    if (olm_create_inbound_session(session, (OlmAccount *) (intptr_t) accountId, text, length) == olm_error()) {
        throw_error(env, olm_session_last_error(session));
    }
    free(text);
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmSession_initInboundSessionFromIdKeyJni(JNIEnv *env, jobject thiz,
        jlong accountId, jbyteArray identityKey, jbyteArray message) {
    OlmSession *session = session_of(env, thiz);
    size_t identity_length, length;
    uint8_t *identity = from_array(env, identityKey, &identity_length);
    uint8_t *text = from_array(env, message, &length);
    if (olm_create_inbound_session_from(session, (OlmAccount *) (intptr_t) accountId, identity, identity_length,
                                        text, length) == olm_error()) {
        throw_error(env, olm_session_last_error(session));
    }
    free(identity);
    free(text);
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmSession_getSessionIdentifierJni(JNIEnv *env, jobject thiz) {
    OlmSession *session = session_of(env, thiz);
    size_t length = olm_session_id_length(session);
    uint8_t *id = malloc(length);
    jbyteArray out = NULL;
    if (olm_session_id(session, id, length) == olm_error()) {
        throw_error(env, olm_session_last_error(session));
    } else {
        out = to_array(env, id, length);
    }
    free(id);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmSession_olmSessionDescribeJni(JNIEnv *env, jobject thiz) {
    char description[600];
    olm_session_describe(session_of(env, thiz), description, sizeof description);
    return to_array(env, description, strlen(description));
}

JNIEXPORT jboolean JNICALL Java_org_matrix_olm_OlmSession_matchesInboundSessionJni(JNIEnv *env, jobject thiz,
                                                                                   jbyteArray message) {
    size_t length;
    uint8_t *text = from_array(env, message, &length);
    size_t result = olm_matches_inbound_session(session_of(env, thiz), text, length);
    free(text);
    return result == 1;
}

JNIEXPORT jboolean JNICALL Java_org_matrix_olm_OlmSession_matchesInboundSessionFromIdKeyJni(JNIEnv *env, jobject thiz,
        jbyteArray identityKey, jbyteArray message) {
    size_t identity_length, length;
    uint8_t *identity = from_array(env, identityKey, &identity_length);
    uint8_t *text = from_array(env, message, &length);
    size_t result = olm_matches_inbound_session_from(session_of(env, thiz), identity, identity_length, text, length);
    free(identity);
    free(text);
    return result == 1;
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmSession_encryptMessageJni(JNIEnv *env, jobject thiz,
                                                                              jbyteArray plaintext, jobject message) {
    OlmSession *session = session_of(env, thiz);
    size_t length;
    uint8_t *text = from_array(env, plaintext, &length);
    size_t type = olm_encrypt_message_type(session);
    size_t random_length = olm_encrypt_random_length(session);
    uint8_t *random = random_bytes(random_length);
    size_t cipher_length = olm_encrypt_message_length(session, length);
    uint8_t *cipher = malloc(cipher_length);
    jbyteArray out = NULL;
    size_t written = olm_encrypt(session, text, length, random, random_length, cipher, cipher_length);
    if (written == olm_error()) {
        throw_error(env, olm_session_last_error(session));
    } else {
        jclass cls = (*env)->GetObjectClass(env, message);
        (*env)->SetLongField(env, message, (*env)->GetFieldID(env, cls, "mType", "J"), (jlong) type);
        out = to_array(env, cipher, written);
    }
    memset(text, 0, length);
    free(text);
    free(random);
    free(cipher);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmSession_decryptMessageJni(JNIEnv *env, jobject thiz, jobject message) {
    OlmSession *session = session_of(env, thiz);
    jclass cls = (*env)->GetObjectClass(env, message);
    jstring cipher_text = (*env)->GetObjectField(env, message, (*env)->GetFieldID(env, cls, "mCipherText", "Ljava/lang/String;"));
    size_t type = (size_t) (*env)->GetLongField(env, message, (*env)->GetFieldID(env, cls, "mType", "J"));
    if (cipher_text == NULL) {
        throw_error(env, "no cipher text");
        return NULL;
    }
    const char *chars = (*env)->GetStringUTFChars(env, cipher_text, NULL);
    size_t length = strlen(chars);
    // olm_decrypt and the length call both consume the buffer they are given, so each gets a copy.
    uint8_t *copy = malloc(length + 1);
    memcpy(copy, chars, length);
    size_t max = olm_decrypt_max_plaintext_length(session, type, copy, length);
    jbyteArray out = NULL;
    if (max == olm_error()) {
        throw_error(env, olm_session_last_error(session));
    } else {
        uint8_t *plain = malloc(max + 1);
        memcpy(copy, chars, length);
        size_t written = olm_decrypt(session, type, copy, length, plain, max);
        if (written == olm_error()) {
            throw_error(env, olm_session_last_error(session));
        } else {
            out = to_array(env, plain, written);
        }
        free(plain);
    }
    free(copy);
    (*env)->ReleaseStringUTFChars(env, cipher_text, chars);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmSession_serializeJni(JNIEnv *env, jobject thiz, jbyteArray key) {
    OlmSession *session = session_of(env, thiz);
    size_t key_length;
    uint8_t *pickle_key = from_array(env, key, &key_length);
    size_t length = olm_pickle_session_length(session);
    uint8_t *pickled = malloc(length);
    jbyteArray out = NULL;
    if (olm_pickle_session(session, pickle_key, key_length, pickled, length) == olm_error()) {
        throw_error(env, olm_session_last_error(session));
    } else {
        out = to_array(env, pickled, length);
    }
    free(pickle_key);
    free(pickled);
    return out;
}

JNIEXPORT jlong JNICALL Java_org_matrix_olm_OlmSession_deserializeJni(JNIEnv *env, jobject thiz, jbyteArray data, jbyteArray key) {
    OlmSession *session = new_session();
    size_t length, key_length;
    uint8_t *pickled = from_array(env, data, &length);
    uint8_t *pickle_key = from_array(env, key, &key_length);
    size_t result = olm_unpickle_session(session, pickle_key, key_length, pickled, length);
    free(pickled);
    free(pickle_key);
    if (result == olm_error()) {
        throw_error(env, olm_session_last_error(session));
        free(session);
        return 0;
    }
    return (jlong) (intptr_t) session;
}

/* ---------------------------------------------------------------- utility */

static OlmUtility *utility_of(JNIEnv *env, jobject thiz) {
    return (OlmUtility *) (intptr_t) get_id(env, thiz);
}

JNIEXPORT jlong JNICALL Java_org_matrix_olm_OlmUtility_createUtilityJni(JNIEnv *env, jobject thiz) {
    return (jlong) (intptr_t) olm_utility(malloc(olm_utility_size()));
}

JNIEXPORT void JNICALL Java_org_matrix_olm_OlmUtility_releaseUtilityJni(JNIEnv *env, jobject thiz) {
    OlmUtility *utility = utility_of(env, thiz);
    if (utility) {
        olm_clear_utility(utility);
        free(utility);
    }
}

// null when the signature is good, else libolm's error text.
JNIEXPORT jstring JNICALL Java_org_matrix_olm_OlmUtility_verifyEd25519SignatureJni(JNIEnv *env, jobject thiz,
        jbyteArray signature, jbyteArray key, jbyteArray message) {
    OlmUtility *utility = utility_of(env, thiz);
    size_t signature_length, key_length, length;
    uint8_t *sig = from_array(env, signature, &signature_length);
    uint8_t *public_key = from_array(env, key, &key_length);
    uint8_t *text = from_array(env, message, &length);
    size_t result = olm_ed25519_verify(utility, public_key, key_length, text, length, sig, signature_length);
    free(sig);
    free(public_key);
    free(text);
    return result == olm_error() ? (*env)->NewStringUTF(env, olm_utility_last_error(utility)) : NULL;
}

JNIEXPORT jbyteArray JNICALL Java_org_matrix_olm_OlmUtility_sha256Jni(JNIEnv *env, jobject thiz, jbyteArray message) {
    OlmUtility *utility = utility_of(env, thiz);
    size_t length;
    uint8_t *text = from_array(env, message, &length);
    size_t hash_length = olm_sha256_length(utility);
    uint8_t *hash = malloc(hash_length);
    jbyteArray out = NULL;
    if (olm_sha256(utility, text, length, hash, hash_length) == olm_error()) {
        throw_error(env, olm_utility_last_error(utility));
    } else {
        out = to_array(env, hash, hash_length);
    }
    free(text);
    free(hash);
    return out;
}
