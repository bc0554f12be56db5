/*
 * Writes capturedAt under last_foreground_upload_at in the store's preferences, then records a
 * ForegroundUpload success with the user id and capture time.
 */
package A

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Records when the location the app uploaded itself in the foreground was captured.
class RecordForegroundUploadTask(
  val reporter: LocationReporter,
  val userId: String,
  val capturedAt: Long,
  completion: Continuation<*>?,
  kind: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    (reporter.store.primary as SharedPreferences).edit()
      .putLong("last_foreground_upload_at", capturedAt)
      .apply()
    // apply writes asynchronously, so the diagnostic event may be recorded before the preference
    // reaches disk.
    reporter.diagnostics.recordDiagnosticEvent(
      "ForegroundUpload", "success", "OK", mapOf("userId" to userId, "capturedAt" to capturedAt)
    )
  }
}
