/*
 * Part of the server stand-in (see WalletServer): the methods of recharge and withdrawal.
 */
package standin;

final class CashMethods {
    private CashMethods() {
    }

    static void install(WalletServer server) {
    }
}
