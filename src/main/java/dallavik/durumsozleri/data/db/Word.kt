/*
 * Holds a word with its category id, favourite flag, favourite time and length, and makes it
 * Parcelable. The parcel layout is int, string, int, int, long, int, so any added or reordered
 * field must change both sides together.
 */
package dallavik.durumsozleri.data.db

import android.os.Parcel
import android.os.Parcelable

data class Word(
    val id: Int,
    val word: String,
    val category_id : Int,
    val is_fav : Int = 0,
    val fav_time : Long = 0L,
    val length : Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Word> =
            object : Parcelable.Creator<Word> {
                override fun createFromParcel(parcel: Parcel): Word {
                    return Word(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Word?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(word)
        parcel.writeInt(category_id)
        parcel.writeInt(is_fav)
        parcel.writeLong(fav_time)
        parcel.writeInt(length)
    }
}
