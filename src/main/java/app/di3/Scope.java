/*
 * Names three scope kinds; the enum carries no fields or behaviour.
 */
package app.di3;

public enum Scope {
    Singleton,
    Factory,
    Scoped
}
