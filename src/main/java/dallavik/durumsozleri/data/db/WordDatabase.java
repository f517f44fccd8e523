/*
 * Declares the Room database with its three DAOs, a fixed category id of -1 for edit times, and a
 * creation callback. The callback keeps a Provider for the database and a coroutine scope, and in
 * onCreate it only calls super.
 */
package dallavik.durumsozleri.data.db;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;

public abstract class WordDatabase extends RoomDatabase {

    public abstract WordDao wordDao();

    public abstract CategoryDao categoryDao();

    public abstract EditTimeDao editTimeDao();

    /**
     * Returns the instance field, which is always -1.
     */
    public final int getCATEGORY_EDIT_TIME_ID() {
        return CATEGORY_EDIT_TIME_ID;
    }

    public static final class Callback extends RoomDatabase.Callback {

        /**
         * A Provider rather than the database itself, so the database is only obtained when get()
         * is called.
         */
        public final javax.inject.Provider<WordDatabase> database;
        public final CoroutineScope applicationScope;

        public Callback(javax.inject.Provider<WordDatabase> database, CoroutineScope applicationScope) {
            this.database = database;
            this.applicationScope = applicationScope;
        }

        @Override
        public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            super.onCreate(db);

        }

    }

    public final int CATEGORY_EDIT_TIME_ID = -1;

}
