/*
 * Mutable holder with two public dependency fields that start null until something assigns them.
 */
package app.binding;

import app.first.FirstDependency;

import app.second.SecondDependency;

public final class DependencyHolder implements Holder {
    public FirstDependency firstDependency;

    public SecondDependency secondDependency;
}
