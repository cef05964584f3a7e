/*
 * Part of the server stand-in (see WalletServer): the methods of transfers, payments by code and top-ups.
 */
package standin;

final class PayMethods {
    private PayMethods() {
    }

    static void install(WalletServer server) {
    }
}
