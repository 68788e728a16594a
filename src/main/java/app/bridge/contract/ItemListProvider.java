/*
 * Supplies three tiers of action lists for the same item query.
 */
package app.bridge.contract;

import app.platform.mini.core.item.action.SwanApiAction;
import app.scheme.ItemQuery;

import java.util.List;

public interface ItemListProvider {

    List<SwanApiAction> getPrimaryItems(ItemQuery query);

    List<SwanApiAction> getSecondaryItems(ItemQuery query);

    List<SwanApiAction> getTertiaryItems(ItemQuery query);

}
