/*
 * Gives a function class descriptor a type constructor whose h() list depends on the descriptor's
 * kind.
 */
package app.reflect.functions

import kotlin.reflect.jvm.internal.impl.types.AbstractClassTypeConstructor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class FunctionClassTypeConstructor(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : AbstractClassTypeConstructor(storageManager, containingClass) {

    override fun h(): List<KotlinType> {
        // The cast throws ClassCastException if b is not a FunctionClassDescriptor.
        val functionClass = b as FunctionClassDescriptor
        // Kinds a_2 and d_2 each yield one element from qd.e_2.U.a, differing only in the boolean
        // flag passed. Every other kind yields an empty list.
        return when (functionClass.w) {
            FunctionClassKind.a_2 -> listOf(qd.e_2.U.a(functionClass, false))
            FunctionClassKind.d_2 -> listOf(qd.e_2.U.a(functionClass, true))
            else -> emptyList()
        }
    }
}
