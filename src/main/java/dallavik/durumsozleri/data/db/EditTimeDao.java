/*
 * Suspend read and write of the stored time for one id, taking Kotlin continuations.
 */
package dallavik.durumsozleri.data.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EditTimeDao {

  Object getEditTimeById(int id, Continuation<? super EditTime> continuation);

  Object insert(EditTime editTime, Continuation<? super Unit> continuation);
}
