/*
 * Final class with no members, so it holds no state and offers no behaviour.
 */
package app.drataren.ioc;

public final class DrataRenHelper {
}
