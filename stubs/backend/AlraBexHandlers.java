// Part of the stand-in for the app's backend, which can't be had here.
package backend;

final class AlraBexHandlers {
    static void register() {
    }
}
