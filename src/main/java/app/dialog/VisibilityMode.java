/*
 * A named mode with two shared instances, SHOW and HIDE, carrying the SHOW_TAG and HIDE_TAG
 * strings. The constructor is public and name is mutable, so an identity check against SHOW or
 * HIDE matches only those shared instances.
 */
package app.dialog;

/**
 * Dialog visibility mode.
 */
public class VisibilityMode {
    public static final String SHOW_TAG = "show";
    public static final String HIDE_TAG = "hide";
    public static final VisibilityMode SHOW = new VisibilityMode(SHOW_TAG);
    public static final VisibilityMode HIDE = new VisibilityMode(HIDE_TAG);

    public String name;

    public VisibilityMode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
