package ru.cybenia.app

import android.content.res.Resources
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Resources built by the public constructor take the system class loader (as on a phone, where it reaches the framework's
 * classes); under Robolectric that loader holds the framework outside the sandbox, so a framework drawable named by its class
 * (ProgressBar's) is not a Drawable. This gives such Resources the sandbox's loader.
 */
@Implements(Resources::class)
class SandboxClassLoaderResources : ShadowResources() {
    @RealObject private lateinit var real: Resources

    @Implementation
    protected fun __constructor__(classLoader: ClassLoader?) {
        Shadow.invokeConstructor(Resources::class.java, real, ClassParameter.from(ClassLoader::class.java, classLoader ?: Resources::class.java.classLoader))
    }
}
