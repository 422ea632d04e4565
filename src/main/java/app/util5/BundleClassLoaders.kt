/*
 * Gives saved-state bundles a PathClassLoader so that their contents are read with it, starting
 * from the top-level state bundle and the bundle stored under one key. The two wrappers only
 * choose the key. setClassLoaderForSavedState walks two levels below the state bundle, and
 * applyClassLoader leaves a bundle alone if it already has a PathClassLoader.
 */
@file:JvmName("BundleClassLoaders")

package app.util5

import android.os.Bundle
import dalvik.system.PathClassLoader

fun setClassLoaderForLifecycle(savedInstanceState: Bundle?, classLoader: ClassLoader?) {
    setClassLoaderForSavedState(
        savedInstanceState,
        classLoader,
        "androidx.lifecycle.BundlableSavedStateRegistry.key"
    )
}

fun setClassLoaderForViewHierarchy(savedInstanceState: Bundle?, classLoader: ClassLoader?) {
    setClassLoaderForSavedState(
        savedInstanceState,
        classLoader,
        "android:viewHierarchyState"
    )
}

fun setClassLoaderForSavedState(savedInstanceState: Bundle?, classLoader: ClassLoader?, savedComponentsKey: String) {
    // A null state, or any loader that is not a PathClassLoader (null included), makes the whole
    // walk return without changes.
    if (savedInstanceState == null || classLoader !is PathClassLoader) {
        return
    }
    applyClassLoader(savedInstanceState, classLoader)
    val lifecycleBundle = savedInstanceState.getBundle(savedComponentsKey)
    if (lifecycleBundle != null) {
        // The loader is set before keySet and getBundle, because those calls unpack the bundle's
        // entries with whatever loader it holds at that moment.
        applyClassLoader(lifecycleBundle, classLoader)
        val keySet = lifecycleBundle.keySet()
        keySet?.forEach { k ->
            val bundle = lifecycleBundle.getBundle(k)
            applyClassLoader(bundle, classLoader)
        }
    }
}

fun applyClassLoader(bundle: Bundle?, classLoader: PathClassLoader?) {
    if (classLoader == null) return
    // A bundle that already has a PathClassLoader keeps it, so a loader set earlier by another
    // caller is not replaced.
    if (bundle != null && bundle.classLoader !is PathClassLoader) {
        bundle.classLoader = classLoader
    }
}
