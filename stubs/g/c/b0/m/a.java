// Stand-in for the maker's config SDK's entry (g.c.b0.m.a, obfuscated name as the app calls it):
// one shared instance (e()) that keeps the environment the app gives it through c(value).
package g.c.b0.m;

public final class a {
    private static final a INSTANCE = new a();
    private volatile String environment;

    private a() {
    }

    public static a e() {
        return INSTANCE;
    }

    public void c(String value) {
        environment = value;
    }
}
