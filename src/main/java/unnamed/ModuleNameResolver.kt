/*
 * Finds the module name of a continuation's class by chaining three reflective calls:
 * Class.getModule, Module.getDescriptor and ModuleDescriptor.name. The three Method objects are
 * looked up on the first call and cached in a shared field. If the lookup throws, a sentinel with
 * all-null methods is cached instead, so later calls return null at once. A null result at any
 * step of the chain also ends in null.
 */
package unnamed

import java.lang.reflect.Method

/**
 * Resolves the module name of a continuation's class via reflection.
 */
internal object ModuleNameResolver {
    private val NO_MODULE_INFO = ModuleInfo(null, null, null)

    /**
     * Cached module information.
     */
    private var cachedModuleInfo: ModuleInfo? = null

    private class ModuleInfo(
        val getModuleMethod: Method?,
        val getDescriptorMethod: Method?,
        val getNameMethod: Method?
    )

    fun getModuleName(continuation: a93): String? {
        /**
         * Only the first call does the lookup; later calls reuse the cached methods, whichever
         * continuation is passed.
         */
        val cachedModuleInfo = this.cachedModuleInfo ?: lookupModuleInfo(continuation)
        if (cachedModuleInfo === NO_MODULE_INFO) return null // short-circuit singleton
        val getModuleMethod = cachedModuleInfo.getModuleMethod ?: return null
        /**
         * getModule is invoked on the Class object of the continuation, not on the continuation
         * itself.
         */
        val module = getModuleMethod.invoke(continuation.javaClass) ?: return null
        val getDescriptorMethod = cachedModuleInfo.getDescriptorMethod ?: return null
        val descriptor = getDescriptorMethod.invoke(module) ?: return null
        val getNameMethod = cachedModuleInfo.getNameMethod ?: return null
        /**
         * The safe cast yields null if name returns something other than a String.
         */
        return getNameMethod.invoke(descriptor) as? String
    }

    private fun lookupModuleInfo(continuation: a93): ModuleInfo {
        try {
            val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
            val getDescriptorMethod = continuation.javaClass.classLoader
                .loadClass("java.lang.Module")
                .getDeclaredMethod("getDescriptor")
            val getNameMethod = continuation.javaClass.classLoader
                .loadClass("java.lang.module.ModuleDescriptor")
                .getDeclaredMethod("name")
            return ModuleInfo(getModuleMethod, getDescriptorMethod, getNameMethod).also {
                cachedModuleInfo = it
            }
        } catch (ex: Exception) {
            // module reflection not available on this runtime
        }
        // fallback to singleton for future lookups
        return NO_MODULE_INFO.also { cachedModuleInfo = it }
    }
}
