/*
 * Mirrors Word without its favourite flag and favourite time.
 */
package dallavik.durumsozleri.data.db

data class WordWithoutFav(
    val id: Int,
    val word: String,
    val category_id : Int,
    val length : Int = 0
)
