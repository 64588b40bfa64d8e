package stubserver;

/** The stand-in server's calls for the signature, certification and photo uploads (J15, J16). */
final class SignApi {
    private SignApi() {
    }

    static void register(StubServer s) {
    }
}
