/*
 * Reports, once at load time, whether android.os.Build can be loaded by name.
 */
package unnamed

public val ANDROID_DETECTED: Boolean = runCatching { Class.forName("android.os.Build") }.isSuccess
