/*
 * Part of the server stand-in (see WalletServer): the methods of bills and bank cards.
 */
package standin;

final class BillMethods {
    private BillMethods() {
    }

    static void install(WalletServer server) {
    }
}
