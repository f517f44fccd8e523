package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The six image slots share one type, so passing them out of order still compiles. Callers must
 * keep the One-to-Six order.
 */
public final class CategoryItemBinding {

    public final CardView root;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final CardView card;
    public final TextView title;

    public CategoryItemBinding(CardView root, ImageView imageOne, ImageView imageTwo,
        ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
        CardView card, TextView title) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.card = card;
        this.title = title;
    }
}
