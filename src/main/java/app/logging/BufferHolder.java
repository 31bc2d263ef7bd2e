/*
 * Keeps one shared Buffer, built with the argument 11, behind the static instance field.
 */
package app.logging;

import store.Buffer;

public final class BufferHolder {
    public static final BufferHolder instance = new BufferHolder();
    public final Buffer buffer = new Buffer(11);
}
