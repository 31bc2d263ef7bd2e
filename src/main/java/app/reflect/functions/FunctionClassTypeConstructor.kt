package app.reflect.functions

import bf.e_2
import hf.m_2
import org.jetbrains.kotlin.builtins.functions.FunctionClassDescriptor
import app.reflect.functions.f_2
import sd.v_2

class FunctionClassTypeConstructor(
    storageManager: m_2,
    containingClass: FunctionClassDescriptor
) : e_2(storageManager, containingClass) {

    /**
     * Only two values of w yield a single entry, built alike except for the boolean flag; others
     * give none.
     */
    override fun h(): List<v_2> {
        val functionClass = b as FunctionClassDescriptor
        return when (functionClass.w) {
            f_2.a_2 -> listOf(qd.e_2.U.a(functionClass, false))
            f_2.d_2 -> listOf(qd.e_2.U.a(functionClass, true))
            else -> emptyList()
        }
    }
}
