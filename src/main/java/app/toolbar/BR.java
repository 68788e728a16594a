package app.toolbar;

/**
 * The data-binding variable ids of the base library (com.example.kc.base), as its mapper names
 * them: 0 for the whole object and 1 for toolbarViewModel.
 */
public class BR {
  public static final int _all = 0;

  public static final int toolbarViewModel = 1;
}
