/*
 * Stand-in for the native library "core" behind com.dorlara.video.musicplayer.CPU (not in the
 * repository): getClock answers the SHA-256 digest of its input as lower-case hex, computed with
 * the JVM's own java.security.MessageDigest. Built into target/native/libcore.so by the pom.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL Java_com_dorlara_video_musicplayer_CPU_getClock(JNIEnv *env, jclass cls, jobject context,
                                                                         jbyteArray data, jint flags) {
    jclass digestClass = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, digestClass, "getInstance",
                                                      "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jmethodID digestMethod = (*env)->GetMethodID(env, digestClass, "digest", "([B)[B");
    jobject digest = (*env)->CallStaticObjectMethod(env, digestClass, getInstance, (*env)->NewStringUTF(env, "SHA-256"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jbyteArray hash = (jbyteArray) (*env)->CallObjectMethod(env, digest, digestMethod, data);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jsize length = (*env)->GetArrayLength(env, hash);
    jbyte bytes[64];
    char hex[129];
    (*env)->GetByteArrayRegion(env, hash, 0, length, bytes);
    for (jsize i = 0; i < length; i++) sprintf(hex + 2 * i, "%02x", (unsigned char) bytes[i]);
    hex[2 * length] = 0;
    return (*env)->NewStringUTF(env, hex);
}
