package S4

import A.LocationReporter
import app.location.NativeLocationState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// A signed-in app that went paused or hidden is in the background: the stored state says so
// (foreground off) and the diagnostics record the sync. Registration follows with "state_sync".
class StateSyncTask(
  val reporter: LocationReporter,
  val state: NativeLocationState,
  completion: Continuation<*>?,
  kind: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    reporter.store.updateFromMap(mapOf("foreground" to false))
    reporter.diagnostics.recordDiagnosticEvent(
      "StateSync", "success", state.lifecycleState, mapOf("userId" to state.userId)
    )
  }
}
