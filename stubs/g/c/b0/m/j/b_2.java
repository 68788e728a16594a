// Stand-in for the maker's config SDK (g.c.b0.m.j.b_2, obfuscated name as the app calls it): holds
// the base URL the SDK fetches its config from, which the app sets through b(url).
package g.c.b0.m.j;

public final class b_2 {
    private static volatile String baseUrl;

    private b_2() {
    }

    public static void b(String url) {
        baseUrl = url;
    }
}
