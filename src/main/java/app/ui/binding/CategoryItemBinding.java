package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The six icons share one type, so passing them out of order still compiles. Callers must keep
 * the order of the fields.
 */
public final class CategoryItemBinding {

    public final CardView root;
    public final ImageView icon;
    public final ImageView copyIcon;
    public final ImageView moreOptionsIcon;
    public final ImageView moreOptionsFakeIcon;
    public final ImageView shareIcon;
    public final ImageView toggleFavIcon;
    public final CardView card;
    public final TextView title;

    public CategoryItemBinding(CardView root, ImageView icon, ImageView copyIcon,
        ImageView moreOptionsIcon, ImageView moreOptionsFakeIcon, ImageView shareIcon,
        ImageView toggleFavIcon, CardView card, TextView title) {
        this.root = root;
        this.icon = icon;
        this.copyIcon = copyIcon;
        this.moreOptionsIcon = moreOptionsIcon;
        this.moreOptionsFakeIcon = moreOptionsFakeIcon;
        this.shareIcon = shareIcon;
        this.toggleFavIcon = toggleFavIcon;
        this.card = card;
        this.title = title;
    }
}
