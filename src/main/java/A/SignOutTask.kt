/*
 * Rebuilds each PendingIntent with the same action and request code used at registration, so the
 * client can match and remove it, then deletes the stored user's footprints and records the count
 * in the diagnostics.
 */
package A

import app.location.FootprintStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import providers.LocationClient

// Stops both location registrations and deletes the signed-out user's footprints.
class SignOutTask(
  val reporter: LocationReporter,
  completion: Continuation<*>?,
  kind: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val client = reporter.secondary as LocationClient
    client.removeLocationUpdates(
      reporter.createPendingIntent(LocationReporter.ACTION_NORMAL, LocationReporter.REQUEST_NORMAL)
    )
    client.removeLocationUpdates(
      reporter.createPendingIntent(LocationReporter.ACTION_BACKGROUND, LocationReporter.REQUEST_BACKGROUND)
    )
    val userId = reporter.store.loadSettings().userId
    // A blank user id skips the database and reports 0; use closes the store even if the delete
    // throws.
    val removed = if (userId.isBlank()) 0 else FootprintStore(reporter.app).use { it.deleteUser(userId) }
    reporter.diagnostics.recordDiagnosticEvent("SignOut", "success", "OK", mapOf("footprintsRemoved" to removed))
  }
}
