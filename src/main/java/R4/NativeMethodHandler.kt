/*
 * Routes method calls from the Flutter side to native Android work, and the constructor's kind
 * picks the command set. Kind 0 covers battery-optimization and vendor background settings, 1
 * covers the location reporter's state, session and footprint queue, 2 covers ML Kit subject
 * segmentation, and any other value covers sound caching. Each command either replies directly
 * through the MethodResult, replies after blocking on an IO coroutine, or hands the result to a
 * listener or thread that runs later. Kind 1 builds a new LocationReporter on every call, so its
 * state carries over between calls only through its store.
 */
package R4

import A.AckFootprintsTask
import A.LocationReporter
import A.RecordForegroundUploadTask
import A.SignOutTask
import A4.MethodResult
import A4.SoundCacheTask
import B5.ListenerAdapter
import G.SegmentationFailureListener
import J0.SegmentationSuccessListener
import S4.StateSyncTask
import S4.TakeFootprintsTask
import androidx.work.WorkManager
import com.google.android.gms.tasks.TaskExecutors
import com.zennotec.zohue.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import o5.MethodCall
import o5.MethodCallHandler
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions

// Serves the calls of one native channel; kind selects which channel.
class NativeMethodHandler(val activity: MainActivity, val kind: Int) :
  MethodCallHandler {
  /**
   * The kind is checked first and the method name second. Every handled name replies and then
   * returns, so a trailing notImplemented is reached only when no name in that kind matched.
   */
  override fun onMethodCall(call: MethodCall, result: MethodResult) {
    when (kind) {
      0 -> {
        val context = activity

        when (call.method) {
          "requestIgnoreBatteryOptimizations" -> {
            val pm = context.getSystemService(Context.POWER_SERVICE) as android.os.PowerManager
            // requested starts true, so an app that is already exempt reports true without any UI.
            // It ends false only when launching the system request screen throws: not exempt and
            // the screen opens gives true, while not exempt and startActivity throws gives false.
            // True means the request was shown, not that the user granted it.
            var requested = true
            if (!pm.isIgnoringBatteryOptimizations(context.packageName)) {
              requested = false
              try {
                val intent = android.content.Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                  // The request action needs a package: URI that names this app, otherwise the
                  // system does not know which app to exempt.
                  data = android.net.Uri.parse("package:${context.packageName}")
                }
                context.startActivity(intent)
                requested = true
              } catch (_: Exception) {}
            }
            result.success(requested)
            return
          }

          "isIgnoringBatteryOptimizations" -> {
            val pm = context.getSystemService(Context.POWER_SERVICE) as android.os.PowerManager
            // Only reports the current exemption state and opens no screen.
            result.success(pm.isIgnoringBatteryOptimizations(context.packageName))
            return
          }

          "openBackgroundSettings" -> {
            // Lowercasing plus substring matching makes the vendor check case-insensitive: a
            // manufacturer reported as "Redmi" becomes "redmi" and selects the second group. A
            // null value becomes an empty string, which matches no group.
            val manufacturer = (android.os.Build.MANUFACTURER ?: "").lowercase()

            // Each vendor group lists candidate settings screens in order of preference. Any other
            // manufacturer gets an empty list and goes straight to the fallback below.
            val intents = when {
              manufacturer.contains("samsung") -> {
                listOf(
                  android.content.Intent("com.samsung.android.sm.ACTION_OPEN_CHECKABLE_LISTACTIVITY").apply {
                    setPackage("com.samsung.android.lool")
                    putExtra("activity_type", 2)
                  }
                )
              }

              manufacturer.contains("xiaomi") || manufacturer.contains("redmi") || manufacturer.contains("poco") -> {
                listOf(
                  android.content.Intent().apply {
                    component = android.content.ComponentName(
                      "com.miui.securitycenter",
                      "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                  },
                  android.content.Intent().apply {
                    component = android.content.ComponentName(
                      "com.miui.securitycenter",
                      "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
                    )
                    // This screen is given the app's package name and its visible label as extras.
                    putExtra("package_name", context.packageName)
                    putExtra("package_label", context.applicationInfo.loadLabel(context.packageManager).toString())
                  }
                )
              }

              manufacturer.contains("oppo") || manufacturer.contains("oneplus") || manufacturer.contains("realme") -> {
                listOf(
                  android.content.Intent().apply {
                    component = android.content.ComponentName(
                      "com.oplus.safecenter",
                      "com.oplus.safecenter.startupapp.StartupAppListActivity"
                    )
                  },
                  android.content.Intent().apply {
                    component = android.content.ComponentName(
                      "com.coloros.safecenter",
                      "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                    )
                  }
                )
              }

              manufacturer.contains("vivo") || manufacturer.contains("iqoo") -> {
                listOf(
                  android.content.Intent().apply {
                    component = android.content.ComponentName(
                      "com.vivo.permissionmanager",
                      "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                    )
                  },
                  android.content.Intent().apply {
                    component = android.content.ComponentName(
                      "com.iqoo.secure",
                      "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
                    )
                  }
                )
              }

              else -> emptyList()
            }

            var opened = false
            // Candidates are tried in order, and the loop stops at the first one that launches. A
            // launch that throws, for example because that activity does not exist on the device,
            // is swallowed, and the next candidate is tried.
            for (intent in intents) {
              try {
                context.startActivity(intent.apply {
                  addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                opened = true
                break
              } catch (_: Exception) {}
            }

            // Fall back to the app's details screen when no vendor screen could be opened.
            if (!opened) {
              try {
                context.startActivity(android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                  data = android.net.Uri.parse("package:${context.packageName}")
                })
                opened = true
              } catch (_: Exception) {}
            }

            // True if either a vendor screen or the app-details screen opened, and false only when
            // every attempt threw.
            result.success(opened)
            return
          }

          "getManufacturer" -> {
            // Replies with an empty string instead of null when the manufacturer is unavailable.
            result.success(android.os.Build.MANUFACTURER ?: "")
            return
          }
        }

        result.notImplemented()
        return
      }

      1 -> {
        // The application context keeps the reporter from holding a reference to the activity.
        val locationAssembly = LocationReporter(activity.applicationContext)

        when (call.method) {
          "bootstrap" -> {
            // Arguments that are not a map are treated as an empty map, so bootstrap still runs.
            val state = call.arguments as? Map<String, Any?> ?: emptyMap()
            val app = locationAssembly.app
            // This preferences file holds the one-time migration flag that guards the cleanup
            // below.
            val prefs = app.getSharedPreferences("zohue_native_location", 0)
            // One-time removal of the legacy background service's watchdog alarm and service.
            if (!prefs.getBoolean("legacy_migrated", false)) {
              try {
                val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val watchdogIntent = Intent().setComponent(
                  ComponentName(app.packageName, "id.flutter.flutter_background_service.WatchdogReceiver")
                )
                // With FLAG_NO_CREATE, getBroadcast returns null instead of creating a
                // PendingIntent when no matching one exists, so the cancel runs only if that alarm
                // intent is still registered. FLAG_MUTABLE is added from API 31 on, where a
                // mutability flag must be given.
                val broadcast = PendingIntent.getBroadcast(
                  app,
                  111,
                  watchdogIntent,
                  (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0) or PendingIntent.FLAG_NO_CREATE
                )
                if (broadcast != null) {
                  alarmManager.cancel(broadcast)
                  broadcast.cancel()
                }
                // Stops the background service by its explicit component name; stopping a service
                // that is not running has no effect.
                app.stopService(
                  Intent().setComponent(
                    ComponentName(app.packageName, "id.flutter.flutter_background_service.BackgroundService")
                  )
                )
              } catch (_: Exception) {}
              // The flag is written even if the cleanup threw, so the cleanup is attempted at most
              // once per install's data.
              prefs.edit().putBoolean("legacy_migrated", true).apply()
            }
            // Applies the state sent from Flutter, then records an app_launch trigger, then
            // replies with a diagnostics snapshot.
            locationAssembly.store.updateFromMap(state)
            locationAssembly.registerTrigger("app_launch")
            result.success(locationAssembly.diagnostics.snapshot())
            return
          }

          "syncSession" -> {
            val sessionJson = call.argument<String>("sessionJson")
            val store = locationAssembly.store
            // Writing or clearing the session is synchronized on the store object. Null or blank
            // JSON clears the session instead of writing it.
            synchronized(store) {
              if (!sessionJson.isNullOrBlank()) {
                (store.secondary as session.SessionHolder).writeSession(sessionJson)
              } else {
                (store.secondary as session.SessionHolder).clear()
              }
            }
            locationAssembly.registerTrigger("session_sync")
            result.success(true)
            return
          }

          "syncState" -> {
            val store = locationAssembly.store
            store.updateFromMap(call.arguments as? Map<String, Any?> ?: emptyMap<String, Any?>())
            // Settings are reloaded after the merge so the check below sees the values just
            // applied.
            val state = store.loadSettings()
            val lifecycleState = state.lifecycleState
            // The sync task runs only when a user is set and the lifecycle is paused or hidden; a
            // state such as "resumed" skips it. runBlocking on Dispatchers.IO blocks the calling
            // thread until the task finishes, and only then replies.
            if (!state.userId.isBlank() && (lifecycleState == "paused" || lifecycleState == "hidden")) {
              runBlocking(Dispatchers.IO, StateSyncTask(locationAssembly, state, null, 1))
            }
            locationAssembly.registerTrigger("state_sync")
            result.success(true)
            return
          }

          "setForeground" -> {
            // A missing foreground flag defaults to true.
            val foreground = call.argument<Boolean>("foreground") ?: true
            locationAssembly.store.updateFromMap(mapOf("foreground" to foreground))
            result.success(true)
            return
          }

          "clearForSignOut" -> {
            // The session is cleared and the unique upload work is cancelled before the sign-out
            // task runs. Cancelling unique work that does not exist is a no-op in WorkManager.
            locationAssembly.applySession(null)
            WorkManager.getInstance(locationAssembly.app).cancelUniqueWork("zohue-location-upload")
            runBlocking(Dispatchers.IO, SignOutTask(locationAssembly, null, 11))
            // After the sign-out task, the primary store is cleared as SharedPreferences and the
            // session holder is cleared too, so no settings or session survive sign-out.
            val store = locationAssembly.store
            (store.primary as android.content.SharedPreferences).edit().clear().apply()
            (store.secondary as session.SessionHolder).clear()
            result.success(true)
            return
          }

          "readSession" -> {
            result.success((locationAssembly.store.secondary as session.SessionHolder).readSession())
            return
          }

          "recordForegroundUpload" -> {
            // Any numeric type is accepted and converted to Long, because Flutter's codec may
            // deliver a Dart int as Int or Long. A missing value becomes 0.
            val capturedAt = call.argument<Number>("capturedAt")?.toLong() ?: 0L
            val userId = locationAssembly.store.loadSettings().userId
            if (!userId.isBlank()) {
              runBlocking(Dispatchers.IO, RecordForegroundUploadTask(locationAssembly, userId, capturedAt, null, 2))
            }
            result.success(true)
            return
          }

          "diagnosticsSnapshot" -> {
            result.success(locationAssembly.diagnostics.snapshot())
            return
          }

          "takeFootprintBatch" -> {
            // The limit defaults to 100. With no user set, an empty list is returned and the task
            // is not started.
            val limit = call.argument<Int>("limit") ?: 100
            val userId = locationAssembly.store.loadSettings().userId
            val footprints: List<*> = if (userId.isBlank()) {
              emptyList<Any?>()
            } else {
              runBlocking(Dispatchers.IO, TakeFootprintsTask(locationAssembly, userId, limit, null, 1))
            }
            result.success(footprints)
            return
          }

          "ackFootprintBatch" -> {
            // Input that is not a list becomes an empty list, and entries that are not numbers are
            // dropped: [3, "x", 5.0] gives [3, 5].
            val ids = (call.argument<Any>("ids") as? List<*>)
              ?.mapNotNull { (it as? Number)?.toLong() }
              .orEmpty()
            // An empty id list skips the task but still replies true.
            if (ids.isNotEmpty()) {
              runBlocking(Dispatchers.IO, AckFootprintsTask(locationAssembly, ids, null, 16))
            }
            result.success(true)
            return
          }

          "ensureRegistration" -> {
            // The trigger name defaults to "flutter" when none is sent.
            locationAssembly.registerTrigger(call.argument<String>("trigger") ?: "flutter")
            result.success(true)
            return
          }
        }

        result.notImplemented()
        return
      }

      2 -> {
        when (call.method) {
          "removeBackground" -> {
            // Input errors reply through result.error with a code and message and stop before any
            // segmentation.
            val inputPath = call.argument<String>("inputPath")
            if (inputPath.isNullOrBlank()) {
              result.error("invalid_input", "Missing input path", null)
              return
            }

            // decodeFile returns null for a missing, unreadable or non-image file.
            val bitmap = BitmapFactory.decodeFile(inputPath)
            if (bitmap == null) {
              result.error("decode_failed", "Could not decode image", null)
              return
            }

            // The foreground confidence mask is enabled. A rotation of 0 in fromBitmap uses the
            // bitmap as it is.
            val options = SubjectSegmenterOptions.Builder()
              .enableForegroundConfidenceMask()
              .build()
            val subjectSegmenter = SubjectSegmentation.getClient(options)
            val inputImage = InputImage.fromBitmap(bitmap, 0)

            // Processing is asynchronous, and this branch returns without replying: the result
            // goes to the listeners together with the segmenter. The success listener is
            // dispatched on the main-thread executor, and a failure listener added without an
            // executor also runs on the main thread.
            val processTask = subjectSegmenter.process(inputImage)
            val processSuccessListener = SegmentationSuccessListener(
              activity,
              bitmap,
              result,
              subjectSegmenter,
              1
            )

            val taskListener = ListenerAdapter(12, processSuccessListener)
            processTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, taskListener)
            val failListener = SegmentationFailureListener(8, subjectSegmenter, result)
            processTask.addOnFailureListener(failListener)
          }

          else -> result.notImplemented()
        }
        // Returns without replying when segmentation started, because the listeners then hold the
        // result.
        return
      }

      else -> {
        when (call.method) {
          "cache" -> {
            val soundId = call.argument<String>("soundId")
            val url = call.argument<String>("url")

            // Both soundId and url must be non-blank, otherwise the call fails with invalid_input.
            if (soundId.isNullOrBlank() || url.isNullOrBlank()) {
              result.error("invalid_input", "Missing sound data", null)
              return
            }

            // Caching runs on a new thread that is handed the result, so this method returns at
            // once without replying.
            val th = Thread(SoundCacheTask(activity, soundId, url, result, 2))
            th.start()
          }

          else -> result.notImplemented()
        }
      }
    }
  }
}
