/*
 * Empty final generic class with type parameter O and no members.
 */
package app.parcel;

public final class ApiOptions<O> {
}
