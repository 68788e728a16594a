package app.selsarix.special.adapter;

import androidx.lifecycle.Observer;

/**
 * Ignores the value (new achievement text is coming). It only re-arms the card's shrink/expand listener.
 */
public final class SpecialCardObserver implements Observer {
    public SpecialCardPresenter card;

    public SpecialCardObserver(SpecialCardPresenter card) {
        this.card = card;
    }

    @Override
    public final void onChanged(Object obj) {
        card.restoreListener(obj);
    }
}
