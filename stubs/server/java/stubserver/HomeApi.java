package stubserver;

/** The stand-in server's calls for the home tab: banners, topics, app version, map code (J10-J14). */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
    }
}
