/*
 * Holds the header views of the categories screen: a notice card and a promotional app card, both
 * inside one LinearLayout root. bind finds each view by id under that root and passes them to the
 * constructor in field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import sozler.dallavik.durumsozleri.R;

public final class WordItemBinding {

    public final LinearLayout root;
    /**
     * noticeTitle, noticeDesc, promoAppName, promoDownloads and adLabel are all TextViews, so the
     * constructor accepts them in any order; keep the field order.
     */
    public final TextView noticeTitle;
    public final CardView noticeCard;
    public final TextView noticeDesc;
    public final TextView promoAppName;
    public final TextView promoDownloads;
    public final ImageView promoIcon;
    public final CardView promoCard;
    public final LinearLayout promoRow;
    public final TextView adLabel;

    public WordItemBinding(LinearLayout root, TextView noticeTitle, CardView noticeCard,
        TextView noticeDesc, TextView promoAppName, TextView promoDownloads, ImageView promoIcon,
        CardView promoCard, LinearLayout promoRow, TextView adLabel) {
        this.root = root;
        this.noticeTitle = noticeTitle;
        this.noticeCard = noticeCard;
        this.noticeDesc = noticeDesc;
        this.promoAppName = promoAppName;
        this.promoDownloads = promoDownloads;
        this.promoIcon = promoIcon;
        this.promoCard = promoCard;
        this.promoRow = promoRow;
        this.adLabel = adLabel;
    }

    /**
     * Binds the categories screen's header: the notice card (title, description) and the promo
     * card (icon, app name, downloads, ad label).
     */
    public static WordItemBinding bind(View rootView) {
        // No lookup is null-checked, so a missing id leaves that field null, while a root that is
        // not a LinearLayout throws ClassCastException. MainLayoutBinding passes the layout_header
        // view here.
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
