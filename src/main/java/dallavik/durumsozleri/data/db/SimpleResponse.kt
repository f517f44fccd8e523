/*
 * Models a reply made of an error flag and a message text.
 */
package dallavik.durumsozleri.data.db

data class SimpleResponse(
    val error: Boolean,
    val message: String
)
