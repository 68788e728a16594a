// Stand-in for the maker's config SDK's "aps" config processor (g.c.b0.z.j.a, obfuscated name as
// the app calls it). Not rebuilt: it processes nothing.
package g.c.b0.z.j;

public class a {
}
