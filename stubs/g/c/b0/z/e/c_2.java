// Stand-in for the PMS SDK's fetch error (obfuscated name kept as the app names it): a is the
// error code, b its message.
package g.c.b0.z.e;

public class c_2 {
    public final int a;
    public final String b;

    public c_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
