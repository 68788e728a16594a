package app.bridge.contract;

import app.platform.mini.core.item.action.SwanApiAction;

import java.util.List;

/**
 * Supplies three tiers of SwanApiAction lists, each selected by the same ItemQuery.
 */
public interface ItemListProvider {

    List<SwanApiAction> getPrimaryItems(app.platform.mini.core.item.ItemQuery query);

    List<SwanApiAction> getSecondaryItems(app.platform.mini.core.item.ItemQuery query);

    List<SwanApiAction> getTertiaryItems(app.platform.mini.core.item.ItemQuery query);

}
