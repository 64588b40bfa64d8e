package stubserver;

/** The stand-in server's calls for the wallet: withdrawals, history, bank card, withdrawal PIN (J36-J39). */
final class WalletApi {
    private WalletApi() {
    }

    static void register(StubServer s) {
    }
}
