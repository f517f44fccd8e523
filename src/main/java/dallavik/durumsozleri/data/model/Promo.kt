package dallavik.durumsozleri.data.model

/**
 * Every field is required even when promo_enabled is false; downloads is stored as text, not a
 * number.
 */
data class Promo(val promo_enabled: Boolean,
                 val app_name: String,
                 val downloads: String,
                 val app_icon: String,
                 val app_pkg_name: String,
                 val promo_url: String,
                 val show_ad_label: Boolean //whether an ad label should be shown
)
