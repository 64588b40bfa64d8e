package stubserver;

/** The stand-in server's calls for messages, the Me tab and the account (J32-J35, J40-J46). */
final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
    }
}
