/*
 * Handles a tap on a promo by logging an analytics event, then opening the app named by the
 * promo's package name or, failing that, the promo URL in a browser. When both values are null or
 * empty, nothing is opened after logging.
 */
package app.categories.tasks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import dallavik.durumsozleri.data.model.Promo;
import dallavik.durumsozleri.data.model.RemoteConfig;
import dallavik.durumsozleri.ui.categories.CategoriesFragment;

public final class PromoClickListener implements View.OnClickListener {

    public final Promo promo;

    public final CategoriesFragment fragment;

    public PromoClickListener(Promo promo, CategoriesFragment fragment, RemoteConfig remoteConfig) {
        this.promo = promo;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // track click
        dallavik.durumsozleri.util.ContextExtKt.logAnalyticsEvent(fragment.requireContext(), "promo_view_click", "main_sc", promo.getApp_pkg_name(), promo.getPromo_url());

        CharSequence charSequence = promo.getApp_pkg_name();
        boolean isNullOrEmpty = charSequence == null || charSequence.length() == 0;
        // With both a package name and a URL present, only the app is opened.
        if (!isNullOrEmpty) {
            FragmentActivity activity = fragment.requireActivity();
            dallavik.durumsozleri.util.ContextExtKt.openApp(activity, promo.getApp_pkg_name());
        } else {
            charSequence = promo.getPromo_url();
            isNullOrEmpty = charSequence == null || charSequence.length() == 0;
            if (!isNullOrEmpty) {
                FragmentActivity activity = fragment.requireActivity();
                dallavik.durumsozleri.util.ContextExtKt.browse(activity, promo.getPromo_url());
            }
        }
    }
}
