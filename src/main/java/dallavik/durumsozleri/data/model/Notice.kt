package dallavik.durumsozleri.data.model

/**
 * All fields are non-null, so even a disabled notice must carry every value.
 */
data class Notice(
        val notice_enabled: Boolean,
        val notice_title: String,
        val notice_desc: String,
        val app_pkg_name: String,
        val notice_ext_url: String,
        val show_ad_label: Boolean //whether an ad label should be shown
)
