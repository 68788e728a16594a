/*
 * LiveData observer that, on each change, has the card presenter toggle its description's expand
 * state and update the more label.
 */
package app.selsarix.special.adapter;

import androidx.lifecycle.Observer;

/**
 * 业务变更的监听器
 *
 */
public final class CardObserver implements Observer {
    public SpecialCardPresenter card;

    public CardObserver(SpecialCardPresenter card) {
        this.card = card;
    }

    @Override
    public final void onChanged(Object obj) {
        card.updateExpandText(obj);
    }
}
