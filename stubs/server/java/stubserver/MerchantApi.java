package stubserver;

/** The stand-in server's calls for merchants: overview, lists, search, transactions, new merchants (J23-J29). */
final class MerchantApi {
    private MerchantApi() {
    }

    static void register(StubServer s) {
    }
}
