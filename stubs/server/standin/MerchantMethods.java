/*
 * Part of the server stand-in (see WalletServer): the methods of merchant tools.
 */
package standin;

final class MerchantMethods {
    private MerchantMethods() {
    }

    static void install(WalletServer server) {
    }
}
