/*
 * Part of the server stand-in (see WalletServer): the methods of exchange, the currency market and investments.
 */
package standin;

final class MarketMethods {
    private MarketMethods() {
    }

    static void install(WalletServer server) {
    }
}
