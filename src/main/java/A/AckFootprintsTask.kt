package A

import app.location.FootprintStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Removes the acknowledged footprints by id; returns how many went.
class AckFootprintsTask(
  val reporter: LocationReporter,
  val ids: List<Long>,
  completion: Continuation<*>?,
  kind: Int
) : suspend (CoroutineScope) -> Int {
  override suspend fun invoke(scope: CoroutineScope): Int =
    FootprintStore(reporter.app).use { it.delete(ids) }
}
