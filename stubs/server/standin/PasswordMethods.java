/*
 * Part of the server stand-in (see WalletServer): the methods of passwords, account security and settings.
 */
package standin;

final class PasswordMethods {
    private PasswordMethods() {
    }

    static void install(WalletServer server) {
    }
}
