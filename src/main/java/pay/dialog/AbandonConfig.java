package pay.dialog;

/**
 * The order's countdown, as the "abandon payment?" dialog shows it in its title.
 */
public interface AbandonConfig {
    CharSequence getRemainTimeText();

    boolean shouldShowRemainTime();
}
