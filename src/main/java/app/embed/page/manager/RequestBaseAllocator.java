package app.embed.page.manager;

/**
 * Gives each embedded page its own request base, which its permission request codes carry in
 * their high 16 bits. The base stays within 15 bits, so a code stays a positive int.
 */
public final class RequestBaseAllocator {
    private static int next;

    private RequestBaseAllocator() {
    }

    public static synchronized int allocate() {
        int base = next;
        next = (next + 1) % 0x7fff;
        return base;
    }
}
