/*
 * Declares the Retrofit endpoints of the word backend as suspend-style methods. Each method takes
 * a Kotlin Continuation and yields a Retrofit Response wrapping the parsed body. GET calls fetch
 * the remote config, the category list, the words of a category or special category, and edit-time
 * markers; two form-encoded POST calls send a word report or a word suggestion.
 */
package app.data.remote;

import dallavik.durumsozleri.data.db.CategoriesResponse;
import dallavik.durumsozleri.data.db.SimpleResponse;
import dallavik.durumsozleri.data.db.WordsResponse;
import dallavik.durumsozleri.data.model.RemoteConfig;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("sozler/api/remote_config.json")
    Object getRemoteConfig(Continuation<? super Response<RemoteConfig>> continuation);

    @GET("sozler/api/get_categories.php")
    Object getCategories(Continuation<? super Response<CategoriesResponse>> continuation);

    /**
     * categoryId is sent as a query parameter, so 7 requests
     * get_words_by_category.php?category_id=7.
     */
    @GET("sozler/api/get_words_by_category.php")
    Object getWordsByCategory(@Query("category_id") int categoryId, Continuation<? super Response<WordsResponse>> continuation);

    @GET("sozler/api/get_special_cat_words_by_category.php")
    Object getSpecialCategoryWords(@Query("category_id") int categoryId, Continuation<? super Response<WordsResponse>> continuation);

    /**
     * The edit time comes back as a raw String body, not as parsed JSON.
     */
    @GET("sozler/api/edit_times/categories_edit_time.txt")
    Object getCategoriesEditTime(Continuation<? super Response<String>> continuation);

    @GET("sozler/api/edit_times/get_words_by_category_id_edit_time.php")
    Object getEditTimesForCategoryWords(@Query("category_id") int categoryId, Continuation<? super Response<String>> continuation);

    @retrofit2.http.FormUrlEncoded
    @POST("sozler/api/report_word.php")
    Object reportWord(@Field("id") int id, @Field("word") String word, Continuation<? super Response<SimpleResponse>> continuation);

    @retrofit2.http.FormUrlEncoded
    @POST("sozler/api/suggest_word.php")
    Object suggestWord(@Field("word") String word, Continuation<? super Response<SimpleResponse>> continuation);
}
