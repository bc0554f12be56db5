/*
 * Opens a FootprintStore on the reporter's app context, returns take's rows as maps of id,
 * latitude, longitude, accuracy and capturedAt, and closes the store through use, also on failure.
 */
package S4

import A.LocationReporter
import app.location.FootprintStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The user's footprints, oldest first, at most limit of them.
class TakeFootprintsTask(
  val reporter: LocationReporter,
  val userId: String,
  val limit: Int,
  completion: Continuation<*>?,
  kind: Int
) : suspend (CoroutineScope) -> List<Map<String, Any?>> {
  override suspend fun invoke(scope: CoroutineScope): List<Map<String, Any?>> =
    FootprintStore(reporter.app).use { it.take(userId, limit) }
}
