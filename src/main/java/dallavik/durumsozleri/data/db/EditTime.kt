/*
 * Pairs an id with a Long time value that defaults to 0 when not given.
 */
package dallavik.durumsozleri.data.db

data class EditTime(
    val id: Int,
    val time : Long = 0L
)
