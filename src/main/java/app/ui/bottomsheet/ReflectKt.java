package app.ui.bottomsheet;

import cd.Reflection;
import cd.w_2;

import jd.n_2;

public final class ReflectKt {
    /**
     * Builds a property reference from the owner class, the property name and its JVM signature.
     */
    public static n_2 createProperty(Class cls, String str, String str2) {
        return Reflection.c(new w_2(cls, str, str2));
    }
}
