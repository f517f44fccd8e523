package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import sozler.dallavik.durumsozleri.R;

/**
 * Ten views, several of which share a type: four TextViews, two CardViews, two LinearLayouts. The
 * compiler cannot catch swapped arguments.
 */
public final class WordItemBinding {

    public final LinearLayout root;
    public final TextView wordText;
    public final CardView wordCard;
    public final TextView meaningText;
    public final TextView exampleText;
    public final TextView sourceText;
    public final ImageView favoriteIcon;
    public final CardView favoriteCard;
    public final LinearLayout actionsRow;
    public final TextView actionsText;

    public WordItemBinding(LinearLayout root, TextView wordText, CardView wordCard,
        TextView meaningText, TextView exampleText, TextView sourceText, ImageView favoriteIcon,
        CardView favoriteCard, LinearLayout actionsRow, TextView actionsText) {
        this.root = root;
        this.wordText = wordText;
        this.wordCard = wordCard;
        this.meaningText = meaningText;
        this.exampleText = exampleText;
        this.sourceText = sourceText;
        this.favoriteIcon = favoriteIcon;
        this.favoriteCard = favoriteCard;
        this.actionsRow = actionsRow;
        this.actionsText = actionsText;
    }

    /**
     * Binds the categories screen's header: the notice card (title, description) and the promo
     * card (icon, app name, downloads, ad label).
     */
    public static WordItemBinding bind(View rootView) {
        return new WordItemBinding((LinearLayout) rootView,
            (TextView) rootView.findViewById(R.id.tv_notice_title),
            (CardView) rootView.findViewById(R.id.card_notice),
            (TextView) rootView.findViewById(R.id.tv_notice_desc),
            (TextView) rootView.findViewById(R.id.tv_promo_app_name),
            (TextView) rootView.findViewById(R.id.tv_promo_downloads),
            (ImageView) rootView.findViewById(R.id.iv_promo_icon),
            (CardView) rootView.findViewById(R.id.card_promo),
            (LinearLayout) rootView.findViewById(R.id.ll_promo),
            (TextView) rootView.findViewById(R.id.tv_ad_label));
    }
}
