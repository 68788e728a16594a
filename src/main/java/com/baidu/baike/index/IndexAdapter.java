package com.baidu.baike.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.base.ui.EndlessAdapter;
import com.baidu.baike.index.model.IndexCard;

import java.util.List;

/**
 * The old home's cards, each its title and line, as an endless list: while more pages may follow,
 * a pending row after them asks for the next.
 */
public class IndexAdapter extends EndlessAdapter {
    public IndexAdapter(List<IndexCard> cards, Context context) {
        super(new CardAdapter(cards, context), context);
    }

    private static final class CardAdapter extends BaseAdapter {
        private final List<IndexCard> cards;
        private final Context context;

        CardAdapter(List<IndexCard> cards, Context context) {
            this.cards = cards;
            this.context = context;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public IndexCard getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_index_card, parent, false);
            IndexCard card = cards.get(position);
            ((TextView) row.findViewById(R.id.index_card_title)).setText(card.title);
            ((TextView) row.findViewById(R.id.index_card_desc)).setText(card.desc);
            return row;
        }
    }
}
