// Part of the stand-in for the app's backend, which can't be had here.
package backend;

final class TrainHandlers {
    static void register() {
    }

    static byte[] seatPage(Store s, String q) {
        return new byte[0];
    }
}
