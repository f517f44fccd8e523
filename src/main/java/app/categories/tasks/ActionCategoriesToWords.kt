/*
 * Builds the navigation action from the categories screen to the words screen, carrying a Category
 * and a title. getArguments packs the category under "category", as Parcelable or Serializable
 * depending on which one Category implements, and packs the title under "title". equals and
 * hashCode compare both values.
 */
package app.categories.tasks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dallavik.durumsozleri.data.db.Category
import java.io.Serializable
import sozler.dallavik.durumsozleri.R

class ActionCategoriesToWords(
    val category: Category,
    val title: String,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_categoriesFragment_to_wordsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a Category that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Category::class.java)) {
                // Throws when Category implements neither interface, before anything is put into
                // the Bundle.
                throw UnsupportedOperationException(
                    Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("category", this.category as Serializable)
        }
        result.putString("title", this.title)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as ActionCategoriesToWords

        if (category != other.category) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        // Combines the two hashes with multiplier 31, so equal category and title give equal
        // hashes, as equals requires.
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionCategoriesFragmentToWordsFragment(category=$category, title=$title)"
    }

}
