package dallavik.durumsozleri.data.db;

import h.v.t;

import l.a.e0;

public abstract class WordDatabase extends t {

    public abstract WordDao wordDao();

    public abstract CategoryDao categoryDao();

    public abstract EditTimeDao editTimeDao();

    public final int getCATEGORY_EDIT_TIME_ID() {
        return CATEGORY_EDIT_TIME_ID;
    }

    /**
     * The database is held as a provider, not as an instance.
     */
    public static final class Callback extends t.b {

        public final j.a.a<WordDatabase> database;
        public final e0 applicationScope;

        public Callback(j.a.a<WordDatabase> database, e0 applicationScope) {
            this.database = database;
            this.applicationScope = applicationScope;
        }

        @Override
        public void onCreate(h.x.a.b db) {
            super.onCreate(db);

        }

    }

    /**
     * An instance field rather than a static, so it is read through a WordDatabase instance.
     */
    public final int CATEGORY_EDIT_TIME_ID = -1;

}
