/*
 * The app's native library libJniFunc: the getters of com.nornelix.flight.model.apis.NativeFunc.
 * No value is written here. Each getter returns the environment variable named JNIFUNC_ followed
 * by the getter's name without "get" (getFlightDomain -> JNIFUNC_FlightDomain), or null where unset.
 */
#include <jni.h>
#include <stdlib.h>

static jstring env_value(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return value == NULL ? NULL : (*env)->NewStringUTF(env, value);
}

#define GETTER(method, variable) \
    JNIEXPORT jstring JNICALL Java_com_nornelix_flight_model_apis_NativeFunc_##method(JNIEnv *env, jclass cls) { \
        return env_value(env, "JNIFUNC_" variable); \
    }

GETTER(getApiKey, "ApiKey")
GETTER(getApiSercet, "ApiSercet")
GETTER(getTokenDomain, "TokenDomain")
GETTER(getFlightDomain, "FlightDomain")
GETTER(getMemberDomain, "MemberDomain")
GETTER(getInfoDomain, "InfoDomain")
GETTER(getpayFillCardDomain, "payFillCardDomain")
GETTER(getOrderDomain, "OrderDomain")
GETTER(getMpmDomain, "MpmDomain")
GETTER(getTextDomain, "TextDomain")
GETTER(getOldLionDomain, "OldLionDomain")
GETTER(getKey1, "Key1")
GETTER(getKey2, "Key2")
