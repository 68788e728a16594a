package app.platform.mini.core.item.action;

/**
 * One item that an ItemListProvider lists.
 */
public class SwanApiAction {
}
