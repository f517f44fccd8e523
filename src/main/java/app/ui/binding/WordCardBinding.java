/*
 * Creates and holds one category card row, inflated from a layout and exposing its icon, title and
 * count views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import sozler.dallavik.durumsozleri.R;

public final class WordCardBinding {

    public final CardView root;
    public final ImageView icon;
    public final CardView card;
    public final TextView title;
    public final TextView subtitle;

    public WordCardBinding(CardView root, ImageView icon, CardView card, TextView title, 
        TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Inflates a category row (R.layout.item_category): icon, title and count in a CardView.
     */
    public static WordCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps the card itself
        // as the returned view, which inflate with true would replace with parent; parent still
        // supplies the layout parameters.
        View view = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        // root and card are this same view.
        CardView card = (CardView) view;
        return new WordCardBinding(card, (ImageView) view.findViewById(R.id.iv), card,
            (TextView) view.findViewById(R.id.text_view_title),
            (TextView) view.findViewById(R.id.text_view_count));
    }
}
