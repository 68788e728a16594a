package com.baidu.baike.more;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.baike.index.model.IndexCard;

/** A tapped card opens as its type says; the banner header and the pending row open nothing. */
class CardItemClickListener implements AdapterView.OnItemClickListener {
    private final MainActivity activity;

    CardItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof IndexCard) {
            IndexCard card = (IndexCard) item;
            MainActivity.openCard(activity, card.type, card.url, card.title, card.lemmaId, card.subLemmaId);
        }
    }
}
