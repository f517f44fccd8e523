package app.data.remote;

import dallavik.durumsozleri.data.db.CategoriesResponse;
import dallavik.durumsozleri.data.db.SimpleResponse;
import dallavik.durumsozleri.data.db.WordsResponse;
import dallavik.durumsozleri.data.model.RemoteConfig;

import k.p.d_2;

import o.c0;
import o.k0.b;
import o.k0.e_2;
import o.k0.l_2;
import o.k0.q;

/**
 * Every method takes its continuation last. Paths are relative, with no leading slash.
 */
public interface ApiService {

    @e_2("sozler/api/remote_config.json")
    Object getRemoteConfig(d_2<? super c0<RemoteConfig>> continuation);

    @e_2("sozler/api/get_categories.php")
    Object getCategories(d_2<? super c0<CategoriesResponse>> continuation);

    /**
     * categoryId is bound under the name category_id, and the same name is used by all three
     * per-category calls.
     */
    @e_2("sozler/api/get_words_by_category.php")
    Object getWordsByCategory(@q("category_id") int categoryId, d_2<? super c0<WordsResponse>> continuation);

    @e_2("sozler/api/get_special_cat_words_by_category.php")
    Object getSpecialCategoryWords(@q("category_id") int categoryId, d_2<? super c0<WordsResponse>> continuation);

    /**
     * Both edit-time calls return raw String bodies rather than a parsed model.
     */
    @e_2("sozler/api/edit_times/categories_edit_time.txt")
    Object getCategoriesEditTime(d_2<? super c0<String>> continuation);

    @e_2("sozler/api/edit_times/get_words_by_category_id_edit_time.php")
    Object getEditTimesForCategoryWords(@q("category_id") int categoryId, d_2<? super c0<String>> continuation);

    /**
     * The two writes use a different annotation pair from the reads and bind their arguments by
     * the names id and word.
     */
    @o.k0.d_2
    @l_2("sozler/api/report_word.php")
    Object reportWord(@b("id") int id, @b("word") String word, d_2<? super c0<SimpleResponse>> continuation);

    @o.k0.d_2
    @l_2("sozler/api/suggest_word.php")
    Object suggestWord(@b("word") String word, d_2<? super c0<SimpleResponse>> continuation);
}
