/*
 * Declares the suspend writes and the queries of the word table. Some queries are one-shot through
 * a continuation and others are Flows. DefaultImpls holds the body of the five-argument getWords
 * as a static method that takes the DAO as an argument, so an implementing class can forward to
 * it.
 */
package dallavik.durumsozleri.data.db;

import app.repository.SortOrder;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public interface WordDao {

  Object insert(Word word, Continuation<? super Unit> continuation);

  Object insertAll(List<Word> word, Continuation<? super Unit> continuation);

  Object delete(Word word, Continuation<? super Unit> continuation);

  Object deleteAll(List<Word> word, Continuation<? super Unit> continuation);

  Object update(Word word, Continuation<? super Unit> continuation);

  Object updateAll(List<Word> word, Continuation<? super Unit> continuation);

  Object deleteWordsByCategory(int categoryId, Continuation<? super Unit> continuation);

  Object deleteAllWordsEntirely(Continuation<? super Unit> continuation);

  Flow<List<Word>> getWords();

  Flow<List<Word>> getWordsSortedById(String searchQuery, int categoryId);

  Flow<List<Word>> getFavedWords(String searchQuery, int isFav);

  Flow<Long> getWordCountByCategory(int categoryId);

  Object getWordById(int wordId, Continuation<? super Word> continuation);

  Object getWordsByCategoryAsList(int categoryId, Continuation<? super List<Word>> continuation);

  Flow<List<Word>> getWords(String searchQuery, SortOrder sortOrder, int isFav, int categoryId);

  final class DefaultImpls {
    /**
     * The favourites category (-1) lists the words whose is_fav equals isFav, newest favourite
     * first; any other category lists its own words. The sort order is not used for words.
     */
    public static Flow<List<Word>> getWords(WordDao dao, String searchQuery, SortOrder sortOrder, int isFav, int categoryId) {
      // A null searchQuery or sortOrder throws at once, before any query is built.
      Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
      Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
      // For example, categoryId 5 gives getWordsSortedById(searchQuery, 5), while -1 is taken by
      // the favourites branch, so no real category can be reached with id -1.
      if (categoryId == -1) {
        return dao.getFavedWords(searchQuery, isFav);
      }
      return dao.getWordsSortedById(searchQuery, categoryId);
    }
  }
}
