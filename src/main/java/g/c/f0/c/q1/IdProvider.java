package g.c.f0.c.q1;

import java.util.List;

/**
 * Provides a list of ids.
 */
public interface IdProvider {

    /**
     * @return id list
     */
    public List<Long> getIds();
}
