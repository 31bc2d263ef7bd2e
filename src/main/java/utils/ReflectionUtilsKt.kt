/*
 * Independent top-level helpers: appending values to text, compacting lists, walking and erasing
 * types, looking up annotations and classes, computing progression ends, rendering names and
 * flexible type strings, completing continuations and sizing hash maps. None holds state of its
 * own, and findSupertypeRecursive depends on the caller's visited set. Some work in pairs: value
 * undoes the failure and plain success cases of wrapResult. Likewise, renderQualifiedName builds
 * on nameToString, mergeFlexibleTypeStrings on isNullableVariant and newHashMapWithCapacity on
 * calculateInitialCapacity. The two jvmErasure overloads call each other through type parameter
 * bounds.
 */
package utils

import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import uf.j0_2

/**
 * Appends [element] to [appendable], through [transform] when one is given.
 */
fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?): Unit {
    // A given transform wins over every type check; null reaches append as a null CharSequence,
    // which Appendable writes as the text null.
    when {
        transform != null -> appendable.append(transform(element))
        element == null || element is CharSequence -> appendable.append(element as? CharSequence)
        element is Char -> appendable.append(element)
        else -> appendable.append(element.toString())
    }
}

fun <T> ArrayList<T>.optimizeList(): List<T> {
    // Empty and one-element lists come back as new immutable lists, while larger ones are trimmed
    // and returned as the same instance, so later changes to the receiver show through.
    return when (size) {
        0 -> emptyList()
        1 -> listOf(first())
        else -> { this.trimToSize(); this }
    }
}


/**
 * Recursively expands [type]; [visited] stops the walk on cycles.
 */
fun findSupertypeRecursive(type: lf.h_2, visited: HashSet<lf.l_2>): lf.h_2? {
    val context = jf.o_2.a
    val constructor = context.L(type)
    // Keys are never removed from visited, so any second visit to a key returns null, not only a
    // cycle, and every level above passes that null straight up.
    if (!visited.add(constructor)) return null

    val supertype = jf.b_2.a_2.v(constructor)
    if (supertype != null) {
        val expanded = jf.b_2.a_2.s(supertype)
        val result = findSupertypeRecursive(expanded, visited) ?: return null
        val hasMarker = jf.b_2.a_2.I(context.L(expanded)) ||
                expanded is lf.i_2 && jf.b_2.a_2.O(expanded)
        if (result is lf.i_2 && jf.b_2.a_2.O(result) && jf.b_2.a_2.N(type) && hasMarker) {
            return context.n0(expanded)
        }
        return if (jf.b_2.a_2.N(result) || !context.m0(type)) result
        else context.n0(result)
    }

    if (jf.b_2.a_2.I(constructor)) {
        val original = jf.b_2.a_2.w(type) ?: return null
        val result = findSupertypeRecursive(original, visited) ?: return null
        return when {
            !jf.b_2.a_2.N(type) -> result
            jf.b_2.a_2.N(result) || result is lf.i_2 && jf.b_2.a_2.O(result) -> type
            else -> context.n0(result)
        }
    }

    return type
}


fun findAnnotation(annotations: Array<Annotation>, fqName: re.c_2): yd.e_2? {
    // Only the first match counts: each annotation's class goes through yd.d_2 and is compared to
    // fqName with equals, and null means nothing matched.
    return annotations.firstOrNull {
            annotation -> yd.d_2.a(annotation.annotationClass.java).b() == fqName

    }?.let { yd.e_2(it) }
}

fun wrapAnnotations(annotations: Array<Annotation>): List<yd.e_2> {
    return annotations.map { annotation ->
        yd.e_2(annotation)
    }
}

internal fun KClassifier.jvmErasure(): KClass<*> =
        when (this) {
            is KClass<*> ->
                this

            is KTypeParameter -> {
                // If no bound passes, the first bound is used, and a parameter with no bounds
                // erases to Any; a bound that is itself a type parameter recurses through
                // KType.jvmErasure.
                val bounds = upperBounds
                // Prefer a bound whose classifier is a class rather than an interface or annotation.
                val bound = bounds.firstOrNull {
                    val descriptor = (it as md.l0_2).q.N0().q() as? sd.e_2
                    descriptor != null && descriptor.k() != sd.f_2.INTERFACE &&
                            descriptor.k() != sd.f_2.ANNOTATION_CLASS
                } ?: bounds.firstOrNull()
                bound?.jvmErasure() ?: Any::class
            }

            else ->
                throw md.p0_2("Cannot calculate JVM erasure for type: $this")
        }

/**
 * A type without a classifier throws md.p0_2, as does a classifier that is neither a class nor a
 * type parameter.
 */
internal fun KType.jvmErasure(): KClass<*> =
        (classifier ?: throw md.p0_2("Cannot calculate JVM erasure for type: $this")).jvmErasure()

/**
 * Returns the last value reached when stepping from start toward end. For start 0, end 10, step 3,
 * the residues are 1 and 0, so the result is 10 - 1 = 9. For start 10, end 0, step -3, the
 * residues 1 and 0 give 0 + 1 = 1. An empty range returns end unchanged.
 */
internal fun lastProgressionElement(start: Int, end: Int, step: Int): Int {
    when {
        step > 0 -> return when {
            start >= end -> end
            else -> {
                // Residues are moved into the range 0 until step because Kotlin's % keeps the
                // dividend's sign, so -1 % 3 is -1.
                val endMod = (end % step).let { if (it < 0) it + step else it }
                val startMod = (start % step).let { if (it < 0) it + step else it }
                val difference = (endMod - startMod) % step
                end - if (difference < 0) difference + step else difference
            }
        }
        step < 0 -> return when {
            start <= end -> end
            else -> {
                val modulus = -step
                val startMod = (start % modulus).let { if (it < 0) it + modulus else it }
                val endMod = (end % modulus).let { if (it < 0) it + modulus else it }
                val difference = (startMod - endMod) % modulus
                end + if (difference < 0) difference + modulus else difference
            }
        }
        else -> throw IllegalArgumentException("Step is zero.")
    }
}

/**
 * Walks up the containing declarations to the one directly below an [e0_2],
 * and returns it when it is a classifier.
 */
internal fun findOwnerClass(descriptor: sd.k_2): sd.h_2? {
    // Each call climbs one container until the container is a package fragment, then returns the
    // current descriptor if it is an sd.h_2; a package fragment itself, or a descriptor with no
    // container, gives null.
    val containingDeclaration = descriptor.b_6()
    if (containingDeclaration == null || descriptor is PackageFragmentDescriptor) return null
    return if (containingDeclaration !is PackageFragmentDescriptor) findOwnerClass(containingDeclaration)
    else descriptor as? sd.h_2
}


/**
 * Returns true if [descriptor] is one of the excluded classes.
 */
fun isExcludedClass(descriptor: sd.e_2): Boolean {
    // Both conditions must hold; if ye.b_2.f gives null, that null is itself looked up in
    // pd.c_2.b.
    if (ue.j_2.n(descriptor)) {
        if (ye.b_2.f(descriptor)?.g() in pd.c_2.b) {
            return true
        }
    }
    return false
}

/**
 * Turns a completed state back into a [Result].
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.value(): Result<T> =
    if (this is uf.r_2) Result.failure(a) else Result.success(this as T)

/**
 * Renders the name, wrapped in backticks when it is a keyword or not a plain identifier.
 */
internal fun re.f_2.nameToString(): String {
    // Any single test forces backticks. The emptiness check comes before codePointAt, so an empty
    // name renders as two backticks instead of throwing, and names such as 1abc or a-b are escaped
    // as well.
    val identifier = h()
    val escape = identifier in te.n_2.a || !identifier.all { Character.isLetterOrDigit(it) || it == '_' } ||
            identifier.isEmpty() || !Character.isJavaIdentifierStart(identifier.codePointAt(0))
    return if (escape) "`${h()}`" else h()
}

/**
 * A dot is written only once the builder holds text, so the parts a and b-c render as a, a dot,
 * then b-c in backticks.
 */
internal fun List<re.f_2>.renderQualifiedName(): String =
    buildString { this@renderQualifiedName.forEach { name -> if (isNotEmpty()) append("."); append(name.nameToString()) } }


fun mergeFlexibleTypeStrings(
    lowerRendered: String,
    lowerPrefix: String,
    upperRendered: String,
    upperPrefix: String,
    foldedPrefix: String
): String? {
    // Lower List<String> and upper List<String?> both have the prefix List, and the folded prefix
    // is (Mutable)List. The arguments <String> and <String?> differ, but isNullableVariant accepts
    // them, so the result is (Mutable)List<String>!. A missing prefix or unrelated arguments give
    // null.
    if (!lowerRendered.startsWith(lowerPrefix) || !upperRendered.startsWith(upperPrefix)) return null
    val lowerArgs = lowerRendered.substring(lowerPrefix.length)
    val upperArgs = upperRendered.substring(upperPrefix.length)
    val prefixForFlexibleTypes = foldedPrefix + lowerArgs
    if (lowerArgs == upperArgs) return prefixForFlexibleTypes
    if (isNullableVariant(lowerArgs, upperArgs)) return "$prefixForFlexibleTypes!"
    return null
}

/**
 * Three shapes are accepted: removing every ? from the upper gives the lower, the upper is the
 * lower plus a trailing ?, or the upper is the lower in parentheses plus ?, as with (A) -> B
 * against ((A) -> B)?.
 */
fun isNullableVariant(lowerBound: String, upperBound: String): Boolean =
        lowerBound == upperBound.replace("?", "") || (upperBound.endsWith("?") && lowerBound + "?" == upperBound) || "($lowerBound)?" == upperBound

fun lazyAnnotations(storageManager: d4.i_2, annotationsOwner: ie.d_2): td.h_2 =
    ee.e_2(storageManager, annotationsOwner, false)

/**
 * Looks the class up in its package first, then as a member of the class named by the parent fq name.
 */
fun findClassByFqName(module: ModuleDescriptor, fqName: re.c_2, lookupLocation: ae.b_2): sd.e_2? {
    // The recursion stops with null once fqName.d() is true. A miss in the package scope is
    // retried by resolving fqName.e() as a class through this same function, then looking up g()
    // in that class's y0() scope. A miss at any level gives null.
    if (fqName.d()) return null
    val packageScope = module.s0(fqName.e()).q()
    val topLevelClass = packageScope.e(fqName.g(), lookupLocation) as? sd.e_2
    if (topLevelClass != null) return topLevelClass
    val outerClass = findClassByFqName(module, fqName.e(), lookupLocation)
    val scope = outerClass?.y0()
    return scope?.e(fqName.g(),
        lookupLocation) as? sd.e_2
}

/**
 * Resumes [continuation] with the result taken from [completingResult]; when
 * [stayInDispatcherThread] is set, the thread context of the dispatched continuation
 * is updated around the call and restored afterwards.
 */
@Suppress("UNCHECKED_CAST")
fun completeContinuation(completingResult: j0_2<*>, continuation: Continuation<Any?>, stayInDispatcherThread: Boolean) {
    val state = completingResult.g()
    val exception = completingResult.c(state)
    val result: Result<Any?> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(completingResult.d(state))
    }
    if (stayInDispatcherThread) {
        // This branch requires a zf.f_2; any other continuation throws ClassCastException before
        // anything is resumed.
        val dispatched = continuation as zf.f_2<Any?>
        val delegate = dispatched.u
        val countOrElement = dispatched.w
        val context = delegate.context
        val oldValue = zf.w_2.c(context, countOrElement)
        val undispatchedCompletion = if (oldValue !== zf.w_2.a_5) {
            uf.v_2.d(delegate, context, oldValue)
        } else {
            null
        }
        try {
            dispatched.u.resumeWith(result)
        } finally {
            // The finally block runs even if resumeWith throws; oldValue goes back to zf.w_2.a
            // unless undispatchedCompletion exists and its w0() returns false.
            if (undispatchedCompletion == null || undispatchedCompletion.w0()) {
                zf.w_2.a(context, oldValue)
            }
        }
    } else {
        continuation.resumeWith(result)
    }
}

/**
 * A failure becomes uf.r_2, and a success is returned bare, or paired with the operation in uf.s_2
 * when one is given.
 */
internal fun <T> Result<T>.wrapResult(operation: ((Any?) -> Any?)?): Any? =
    fold(
        onSuccess = { if (operation != null) uf.s_2(it, operation) else it },
        onFailure = { uf.r_2(it) }
    )


fun <K, V> newHashMapWithCapacity(expectedSize: Int): HashMap<K, V> =
    HashMap(calculateInitialCapacity(expectedSize))

fun <T: Any> MutableCollection<in T>.addIfNotNull(element: T?) {
    if (element != null) {
        add(element)
    }
}


/**
 * Under HashMap's default 0.75 load factor this capacity holds the expected entries without a
 * resize: 9 gives 9 + 3 + 1 = 13, and 13 times 0.75 is 9.75; sizes below 3 use 3.
 */
internal fun calculateInitialCapacity(expectedSize: Int): Int =
    if (expectedSize < 3) 3 else expectedSize + expectedSize / 3 + 1

/**
 * The constructor allocates a new box on every call, so two results for the same value are never
 * the same reference.
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun Long.boxLong(): java.lang.Long = java.lang.Long(this)

/**
 * A toIndex equal to size passes as an exclusive end; only larger values throw.
 */
internal fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}


internal fun isPrimaryOrSecondary(kind: Int): Boolean = kind == 1 || kind == 2
