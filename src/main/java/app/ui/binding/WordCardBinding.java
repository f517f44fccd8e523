package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * root and card are separate CardView parameters. Nothing here requires them to be different
 * views.
 */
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
}
