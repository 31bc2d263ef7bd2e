/*
 * Top-level helpers, compiled into the JVM class v_2, for colour math, hex encoding, Bundle
 * values, theme attributes, lenient formatting, coroutine start-up and view-tree lookups. Colour
 * blending in i decodes channels to linear light with a, mixes them and re-encodes them with b. k,
 * l and m resolve a theme attribute and hand the TypedValue to v. w, x and y start coroutines and,
 * like g, pass a failure to a completion before rethrowing it.
 */
@file:JvmName("v_2")

package androidx.activity

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.appcompat.widget.WithHint
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k_2
import com.google.android.material.resources.MaterialAttributes
import java.io.Serializable
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.pow
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.launch
import logging.ErrorLogger
import supplier.SessionManager
import supplier.Supplier
import supplier.WrappingSupplier

/**
 * Already-wrapped suppliers come back as the same instance, so applying A twice never nests
 * wrappers; otherwise Serializable suppliers go into SessionManager and the rest into
 * WrappingSupplier.
 */
public fun <T> Supplier<T>.A(): Supplier<T> =
    if (this is WrappingSupplier<*> || this is SessionManager<*>) this else if (this is Serializable) SessionManager(this) else WrappingSupplier(this)

/**
 * All types share the key "value"; only Double and Long keep their type, so an Int 5 is stored as
 * the string "5".
 */
public fun Bundle.B(value: Any) {
    when (value) {
        is Double -> putDouble("value", value)
        is Long -> putLong("value", value)
        else -> putString("value", value.toString())
    }
}

public fun Bundle.C(
    key: String,
    clazz: Class<*>,
    defaultValue: Any?
): Any? {
    // A missing key and a null entry both return defaultValue, which is not type-checked.
    val value = this[key] ?: return defaultValue
    // isAssignableFrom accepts subtypes, so clazz Number matches a stored Long, while a Long
    // checked against String throws IllegalStateException.
    if (!clazz.isAssignableFrom(value.javaClass))
        error("Invalid conditional user property field type. '%s' expected [%s] but was [%s]".format(key, clazz.canonicalName, value.javaClass.canonicalName))
    return value
}

public suspend fun <T> Collection<Deferred<T>>.c(): List<T> {
    if (isEmpty()) {
        return emptyList()
    }
    return awaitAll(*toTypedArray())
}

/**
 * sRGB decoding to linear light: up to 0.04045 the linear segment applies (0.04 gives about
 * 0.0031), and above it the 2.4 power curve, which keeps 1.0 at 1.0.
 */
public fun a(srgb: Float): Float {
    return if (srgb <= 0.04045f) srgb / 12.92f
    else ((srgb + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
}

public fun b(linear: Float): Float {
    return if (linear <= 0.0031308f) linear * 12.92f
    else (linear.toDouble().pow((1 / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
}

// nulls sort before any value
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<*>> d(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Alpha is scaled with integer division: alpha 128 applied to a colour of alpha 128 gives 16384 /
 * 255 = 64.
 */
@ColorInt
public fun e(@ColorInt color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)

public fun String.f(): ByteArray {
    // Two digits per byte, high digit first: "1f" gives 1 * 16 + 15 = 31 and "ff" gives byte -1;
    // either case of a-f is accepted.
    require(length % 2 == 0) { "Expected a string of even length" }
    return ByteArray(length / 2) { i ->
        val digit1 = Character.digit(this[i * 2], 16)
        val digit2 = Character.digit(this[i * 2 + 1], 16)
        require(digit1 != -1 && digit2 != -1) { "input is not hexadecimal" }
        (digit1 * 16 + digit2).toByte()
    }
}

/**
 * Always throws after resuming the completion, so a call never returns normally.
 */
public fun g(completion: Continuation<*>, exception: Throwable) {
    completion.resumeWith(Result.failure(exception))
    throw exception
}

public fun ByteArray.h(): String {
    val result = StringBuilder(2 * size)
    for (b in this) {
        val i = b.toInt()
        // Masking with 0xf drops sign-extended bits: byte -1 gives index 15 for both digits,
        // producing "ff".
        result.append("0123456789abcdef"[i shr 4 and 0xf])
        result.append("0123456789abcdef"[i and 0xf])
    }
    return result.toString()
}

@ColorInt
public fun i(@FloatRange(from = 0.0, to = 1.0) fraction: Float, @ColorInt startValue: Int, @ColorInt endValue: Int): Int {
    if (startValue == endValue) return startValue

    // Alpha is blended as a plain fraction; only the RGB channels pass through a into linear
    // light.
    val startA = (startValue shr 24 and 0xff) / 255f
    val startR = a((startValue shr 16 and 0xff) / 255f)
    val startG = a((startValue shr 8 and 0xff) / 255f)
    val startB = a((startValue shr 0 and 0xff) / 255f)

    val endA = (endValue shr 24 and 0xff) / 255f
    val endR = a((endValue shr 16 and 0xff) / 255f)
    val endG = a((endValue shr 8 and 0xff) / 255f)
    val endB = a((endValue shr 0 and 0xff) / 255f)

    // interpolate each component, colors in linear space
    val alpha: Float = u_2.a(endA, startA, fraction, startA)
    val red: Float = u_2.a(endR, startR, fraction, startR)
    val green: Float = u_2.a(endG, startG, fraction, startG)
    val blue: Float = u_2.a(endB, startB, fraction, startB)

    // Channels are re-encoded with b, scaled to 0-255 and rounded, so an alpha of 1.0 becomes 255
    // in the top byte.
    return Math.round(alpha * 255) shl 24 or
            (Math.round(b(red) * 255) shl 16) or
            (Math.round(b(green) * 255) shl 8) or
            Math.round(b(blue) * 255)
}

public fun View.j(@IdRes id: Int): View? {
    if (this !is ViewGroup) {
        return null
    }
    // Searches each child's subtree in child order and returns the first hit; the receiver itself
    // is never matched.
    repeat(childCount) { i ->
        val childView = getChildAt(i)
        val descendant: View? = childView.findViewById(id)
        if (descendant != null) return descendant
    }
    return null
}

public fun Context.k(@AttrRes attrId: Int, @ColorInt defaultValue: Int): Int {
    val typedValue = MaterialAttributes.resolve(this, attrId)
    // An unresolved attribute gives defaultValue; l and m have no fallback and go through
    // resolveTypedValueOrThrow instead.
    return if (typedValue != null) v(this, typedValue) else defaultValue
}

public fun Context.l(@AttrRes attrId: Int, resolver: String): Int {
    val typedValue = MaterialAttributes.resolveTypedValueOrThrow(this, attrId, resolver)
    return v(this, typedValue)
}

public fun View.m(@AttrRes attrId: Int): Int {
    val typedValue = MaterialAttributes.resolveTypedValueOrThrow(context, attrId, javaClass.canonicalName)
    return v(context, typedValue)
}

public fun Context.n(@AttrRes attrResId: Int): ColorStateList? {
    val typedValue = MaterialAttributes.resolve(this, attrResId) ?: return null

    return when {
        // A resource reference wins and may give a stateful list; a raw colour becomes a
        // single-colour list, but raw data 0 (transparent) returns null.
        typedValue.resourceId != 0 -> ContextCompat.getColorStateList(this, typedValue.resourceId)
        typedValue.data != 0 -> ColorStateList.valueOf(typedValue.data)
        else -> null
    }
}

@MainThread
public fun o(owner: LifecycleOwner): LifecycleCoroutineScope {
    val lifecycle = owner.lifecycle
    // a_5 is used as an atomic slot: if another thread installs a scope between get and
    // compareAndSet, the loop retries and returns that scope, so all callers share one scope per
    // lifecycle.
    while (true) {
        val existing = lifecycle.a_5.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) {
            return existing
        }
        val newScope = LifecycleCoroutineScopeImpl(lifecycle, SupervisorJob() + Dispatchers.Main.immediate)
        if (lifecycle.a_5.compareAndSet(null, newScope)) {
            @Suppress("UNCHECKED_CAST")
            newScope.launch(Dispatchers.Main.immediate, block = k_2(newScope, null) as suspend CoroutineScope.() -> Unit)
            return newScope
        }
    }
}

public fun <T : Any> NotNullLazyValue<T>.p(p: KProperty<*>): T = invoke()

/**
 * Transparent is never light; otherwise luminance above 0.5 counts, so white (1.0) is light.
 */
public fun Int.q(): Boolean = this != Color.TRANSPARENT && ColorUtils.calculateLuminance(this) > 0.5

/**
 * Scales baseColor's alpha by alphaFactor (255 * 0.5 rounds to 128), then composites the result
 * over color.
 */
@ColorInt
public fun r(@ColorInt color: Int, @ColorInt baseColor: Int, alphaFactor: Float): Int =
    ColorUtils.compositeColors(
        ColorUtils.setAlphaComponent(baseColor, Math.round(Color.alpha(baseColor) * alphaFactor)),
        color
    )

/**
 * Replaces each %s with the next value in order and does not fail on a bad argument: s("%s + %s",
 * 1, 2, 3) gives "1 + 2 [3]", surplus %s stay literal, and null renders as "null".
 */
public fun s(template: String?, vararg values: Any?): String {
    val templateText = template.toString()
    values as Array<Any?>
    for (i in values.indices) {
        values[i] = try {
            values[i].toString()
        } catch (e: Exception) {
            // A throwing toString is logged and replaced by a marker built from the class name and
            // identity hash.
            val name = values[i]!!.javaClass.name
            val objectToString = name + '@' + Integer.toHexString(System.identityHashCode(values[i]))
            val logger: Logger = Logger.getLogger("com.google.common.base.Strings")
            logger.log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
            "<$objectToString threw ${e.javaClass.name}>"
        }
    }

    val builder = StringBuilder(templateText.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        val nextPlaceholder = templateText.indexOf("%s", templateStart)
        if (nextPlaceholder == -1) {
            break
        }
        builder.append(templateText, templateStart, nextPlaceholder)
        builder.append(values[i])
        templateStart = nextPlaceholder + 2
        i++
    }
    builder.append(templateText, templateStart, templateText.length)

    // arguments without a placeholder are appended in square brackets
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

public fun ErrorLogger.t(tag: String, throwable: Throwable) {
    // Logs only when minLevel() is at most 6, passing level 6, no message and the throwable.
    if (minLevel() <= 6) {
        log(tag, 6, null, throwable)
    }
}

public fun u(connection: InputConnection?, editorInfo: EditorInfo, view: View): InputConnection? {
    // With no connection, or with a hint already set, nothing is changed.
    if (connection == null || editorInfo.hintText != null) {
        return connection
    }

    var parent = view.parent
    // Climbs View ancestors only, stopping at the first non-View parent; the nearest WithHint
    // ancestor supplies the hint.
    while (parent is View) {
        if (parent is WithHint) {
            editorInfo.hintText = parent.hint
            break
        } else {
            parent = parent.parent
        }
    }
    return connection
}

public fun v(context: Context, value: TypedValue): Int {
    // A resource id takes precedence over data, which otherwise holds the colour int itself.
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}

// a failure while starting is passed to the completion and then rethrown
@OptIn(InternalCoroutinesApi::class)
public fun <T> (suspend () -> T).w(completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (exception: Throwable) {
        completion.resumeWith(Result.failure(exception))
        throw exception
    }
}

@OptIn(InternalCoroutinesApi::class)
public fun Continuation<Unit>.x(fatalCompletion: Continuation<*>) {
    try {
        // Resumes an already created continuation; unlike w, the failure goes to fatalCompletion,
        // not to the receiver.
        intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (exception: Throwable) {
        fatalCompletion.resumeWith(Result.failure(exception))
        throw exception
    }
}

@OptIn(InternalCoroutinesApi::class)
public fun <R, T> (suspend R.() -> T).y(
    receiver: R,
    completion: Continuation<T>
) {
    try {
        // Works as w does, with receiver bound as the lambda's receiver.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (exception: Throwable) {
        completion.resumeWith(Result.failure(exception))
        throw exception
    }
}

/**
 * A given typeParameter becomes the only visited type parameter; without one the set is null, not
 * empty.
 */
public fun TypeUsage.z(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    typeParameter: TypeParameterDescriptor? = null
): JavaTypeAttributes = JavaTypeAttributes(
    this,
    isRaw = isRaw,
    isForAnnotationParameter = isForAnnotationParameter,
    visitedTypeParameters = if (typeParameter != null) setOf(typeParameter) else null,
)
