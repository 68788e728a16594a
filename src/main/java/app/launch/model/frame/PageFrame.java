package app.launch.model.frame;

/**
 * The page frame a mini-app runtime shows its pages in. A runtime without an attached frame has
 * none.
 */
public class PageFrame {
}
