/*
 * Holds a category with its name, count and priority flags, and makes it Parcelable so it can be
 * passed between Android components in Bundles or Intents. writeToParcel and CREATOR must handle
 * the six fields in the same order and with the same types, or values land in the wrong
 * properties.
 */
package dallavik.durumsozleri.data.db

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Int,
    val category: String,
    var count: Int,
    val important: Int = 0,
    val isSpecial: Int = 0,
    val specialPriority: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> =
            object : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel): Category {
                    return Category(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Category?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(category)
        parcel.writeInt(count)
        parcel.writeInt(important)
        parcel.writeInt(isSpecial)
        parcel.writeInt(specialPriority)
    }
}
