/*
 * Navigation directions for the words screen's self action, which pack the category and the title
 * into a Bundle under the keys "category" and "title".
 */
package app.ui.tasks.words

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dallavik.durumsozleri.data.db.Category
import java.io.Serializable
import sozler.dallavik.durumsozleri.R

data class WordsFragmentSelfAction(
    val category: Category,
    val title: String
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Category is stored as a Parcelable if it implements that interface, else as a
        // Serializable, and a type that is neither makes getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            result.putSerializable("category", this.category as Serializable)
        } else {
            throw UnsupportedOperationException(
                Category::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        result.putString("title", this.title)
        return result
    }

    override fun getActionId(): Int {
        // Together with getArguments, this id tells the navigation controller which action to run.
        return R.id.action_wordsFragment_self
    }

    override fun toString(): String {
        return "ActionWordsFragmentSelf(category=$category, title=$title)"
    }
}
