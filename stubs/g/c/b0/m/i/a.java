// Stand-in for the maker's config SDK (g.c.b0.m.i, obfuscated name as the app calls it): the
// registrar interface the host's service registry hands out; the SDK calls a(list) so that a
// registrar adds its processors to the SDK's processor list.
package g.c.b0.m.i;

public interface a {
    void a(g.c.b0.m.f.a processors);
}
