package dallavik.durumsozleri.data.model

/**
 * Remote configuration holding the [Notice], the [Promo] and the [Ads] settings.
 */
data class RemoteConfig(val notice: Notice,
                        val promo: Promo,
                        val ads: Ads)
