/*
 * Holds a mutable list of values and prints it after the label DefinitionParameters. Both
 * constructors start with an empty list.
 */
package app.definition;

import android.support.v4.media.b_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ParameterHolder {
    public final List<Object> values;

    public ParameterHolder() {
        ArrayList<Object> values = new ArrayList<>();
        this.values = values;
    }

    public ParameterHolder(List defaults, int mask, DefaultConstructorMarker marker) {
        ArrayList<Object> values = new ArrayList<>();
        this.values = values;
    }

    @Override
    public final String toString() {
        // toList copies the values at call time, and the copy is appended to the builder that
        // b_2.a returns.
        return b_2.a("DefinitionParameters").append(CollectionsKt.toList(values)).toString();
    }
}
