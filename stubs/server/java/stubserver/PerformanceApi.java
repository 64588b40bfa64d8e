package stubserver;

/** The stand-in server's calls for performance, transactions, profit share and leaderboard (J17-J19, J30, J31). */
final class PerformanceApi {
    private PerformanceApi() {
    }

    static void register(StubServer s) {
    }
}
