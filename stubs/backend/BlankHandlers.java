// Part of the stand-in for the app's backend, which can't be had here.
package backend;

final class BlankHandlers {
    static void register() {
    }

    static byte[] printLink(Store s, String q) {
        return null;
    }
}
