package dallavik.durumsozleri.di

import android.app.Application
import androidx.room.Room
import app.data.remote.ApiService
import dallavik.durumsozleri.data.db.WordDatabase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sozler.dallavik.durumsozleri.BuildConfig

/**
 * The app's providers called by AppComponentImpl, which keeps each result as an application-wide
 * singleton.
 */
object AppModule {

    @JvmStatic
    fun provideDatabase(app: Application, callback: WordDatabase.Callback): WordDatabase =
        Room.databaseBuilder(app, WordDatabase::class.java, "word_database")
            .fallbackToDestructiveMigration()
            .addCallback(callback)
            .build()

    /** The base URL is a setting: the "api.base.url" system property, else the build's API_BASE_URL. */
    @JvmStatic
    fun provideWordsApi(): ApiService =
        Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: BuildConfig.API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
}
