package app.menu.info;

/**
 * The app a menu item was chosen in, handed to the host's MenuHandler (may be null).
 */
public class MenuAppInfo {
}
