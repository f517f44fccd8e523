package app.injection;

import sozler.dallavik.durumsozleri.R;

/**
 * Ids of the activity_main views that MainActivity looks up.
 */
public final class ViewIds {
    public static final int net_info_layout_root = R.id.net_info_layout_root;
    public static final int ad_view_container = R.id.ad_view_container;

    private ViewIds() {
    }
}
