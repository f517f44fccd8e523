/*
 * Carries the ads settings of the remote configuration as one text field.
 */
package dallavik.durumsozleri.data.model

data class Ads(
        val ads_enc_text: String
)
