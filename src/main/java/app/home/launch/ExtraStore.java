package app.home.launch;

/**
 * Holds what a bundle builder carries beside its Bundle. Nothing in the program stores in it yet.
 */
public class ExtraStore {
}
