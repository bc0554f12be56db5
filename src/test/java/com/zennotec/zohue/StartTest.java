/*
 * Starts the app for the channel tests and checks what startup and the device method channel do.
 * start resets static caches left by earlier tests and creates each manifest content provider. It
 * then sets up MainActivity and waits for the background tone writing to finish. The tests cover
 * notification channels and tone files, battery-optimization and background-settings screens, and
 * the WAV encode, parse and synthesize rules.
 */
package com.zennotec.zohue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.core.content.FileProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import org.robolectric.RuntimeEnvironment;
import java.util.Map;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // Starts the app as Android does: its manifest's providers, then the launcher activity.
    static MainActivity start() throws Exception {
        // Robolectric keeps statics between tests: FileProvider's roots and ML Kit's context of an
        // earlier app go.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Any static field of type MlKitContext is set to null, whatever its name.
        for (java.lang.reflect.Field field : MlKitContext.class.getDeclaredFields()) {
            if (field.getType() == MlKitContext.class) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        Context app = RuntimeEnvironment.getApplication();
        // The FileProvider built here serves the content URIs that the tone channels point at.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        // setup runs create, start and resume, so startup work begins here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // The tones are written on their own thread; the last one's channel marks the end.
        for (int wait = 0; wait < 600 && manager.getNotificationChannel("nova_reaction_sticker_b8") == null; wait++) {
            Thread.sleep(50);
        }
        return activity;
    }

    private static Object call(MainActivity activity, String method) throws InterruptedException {
        return Channel.call(activity, "device", method, null);
    }

    @Test
    public void startCreatesTheChannelsAndWritesTheTonesOnce() throws Exception {
        MainActivity activity = start();
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("zohue_default"));
        File dir = new File(activity.getFilesDir(), "notification_sounds");
        assertEquals(24, dir.list().length);
        // Channel sounds point at the files through the FileProvider content URI, not a file path.
        assertEquals("content://com.zennotec.zohue.fileprovider/notification_sounds/nova_reaction_fire_b8.wav",
                String.valueOf(manager.getNotificationChannel("nova_reaction_fire_b8").getSound()));
        File kept = new File(dir, "nova_reaction_wave_b1.wav");
        File broken = new File(dir, "nova_reaction_wave_b2.wav");
        // One intact file gets a marked modification time and another is cut to three bytes.
        kept.setLastModified(1000L);
        java.nio.file.Files.write(broken.toPath(), new byte[3]);
        // Deleting the channel that start waits for makes the second start wait for the tone pass
        // again, instead of returning at once.
        manager.deleteNotificationChannel("nova_reaction_sticker_b8");
        start();
        // The intact file is left alone, while the broken one is rewritten at full tone length.
        assertEquals(1000L, kept.lastModified());
        assertEquals(MainActivity.synthesizeTone(new int[] {660, 880}, 2).length, broken.length());
    }

    @Test
    public void deviceChannelAnswersEachMethod() throws Exception {
        MainActivity activity = start();
        PowerManager power = activity.getSystemService(PowerManager.class);
        shadowOf(power).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        // When already exempt, the request replies true without opening any screen.
        assertEquals(true, call(activity, "requestIgnoreBatteryOptimizations"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(power).setIgnoringBatteryOptimizations(activity.getPackageName(), false);
        assertEquals(false, call(activity, "isIgnoringBatteryOptimizations"));
        // When not exempt, it opens the system request screen and still replies true.
        assertEquals(true, call(activity, "requestIgnoreBatteryOptimizations"));
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Build.MANUFACTURER, call(activity, "getManufacturer"));
        // This method is not handled on the device channel.
        assertEquals("not implemented", call(activity, "openNotificationSettings"));
    }

    @Test
    public void backgroundSettingsFallThroughToTheNextScreen() throws Exception {
        // The manufacturer is read when the method runs, so changing it after start changes the
        // outcome below.
        ShadowBuild.setManufacturer("Xiaomi");
        MainActivity activity = start();
        // checkActivities(true) makes startActivity fail for intents with no matching activity, so
        // only the screens added here can open.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName hidden = new ComponentName("com.miui.securitycenter", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(hidden);
        // For this manufacturer the hidden-apps screen is tried and opened once it exists.
        assertEquals(true, call(activity, "openBackgroundSettings"));
        assertEquals(hidden, shadowOf(activity).getNextStartedActivity().getComponent());

        ShadowBuild.setManufacturer("Acme");
        // For a manufacturer with no known screen and no app-details activity, nothing opens and
        // the reply is false.
        assertEquals(false, call(activity, "openBackgroundSettings"));
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:com.zennotec.zohue"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Details";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(details, info);
        // Once app details resolves, it is used as the fallback.
        assertEquals(true, call(activity, "openBackgroundSettings"));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void wavRules() {
        byte[] wav = MainActivity.encodeWav(new short[] {1, -2}, 22050, 1);
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 + 4 data bytes = 40. The byte rate at 28 is 22050 × 1 channel × 2
        // bytes = 44100. The data size at 40 is 2 samples × 2 = 4.
        assertEquals(40, header.getInt(4));
        assertEquals(44100, header.getInt(28));
        assertEquals(4, header.getInt(40));
        assertArrayEquals(new short[] {1, -2}, MainActivity.parseWav(wav).samples);
        // Two notes of 2028 samples, a 793-sample tail and three repeat offsets of 529.
        assertEquals(44 + 2 * (2 * 2028 + 793 + 3 * 529), MainActivity.synthesizeTone(new int[] {660, 880}, 4).length);
        // Each variant below breaks one header rule: shorter than the 44-byte header, a wrong WAVE
        // tag at offset 8, 8 bits per sample at 34, a data size of 9 with only 4 bytes present,
        // and no data chunk id at 36.
        assertNull(MainActivity.parseWav(Arrays.copyOf(wav, 43)));
        byte[] notWave = wav.clone();
        notWave[8] = 'X';
        assertNull(MainActivity.parseWav(notWave));
        byte[] eightBit = wav.clone();
        eightBit[34] = 8;
        assertNull(MainActivity.parseWav(eightBit));
        byte[] pastEnd = wav.clone();
        pastEnd[40] = 9;
        assertNull(MainActivity.parseWav(pastEnd));
        byte[] noData = Arrays.copyOf(wav, 48);
        noData[36] = 'L';
        assertNull(MainActivity.parseWav(noData));
    }
}
