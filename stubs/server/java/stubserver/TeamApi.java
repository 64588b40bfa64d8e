package stubserver;

/** The stand-in server's calls for the team: overview, members, agent search, new agents (J20-J22). */
final class TeamApi {
    private TeamApi() {
    }

    static void register(StubServer s) {
    }
}
