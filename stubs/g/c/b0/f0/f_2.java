// Stand-in for the maker's config SDK's "ubc" config processor (g.c.b0.f0.f_2, obfuscated name as
// the app calls it). Not rebuilt: it processes nothing.
package g.c.b0.f0;

public class f_2 {
}
