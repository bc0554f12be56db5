/*
 * Renders the locket home widget from a photo path and texts stored in shared preferences, then
 * checks which views show. A decodable photo is shown scaled to the widget size with its sender,
 * caption and timestamp. Any path that yields no bitmap swaps the photo and its overlay for the
 * placeholder view.
 */
package com.zennotec.zohue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class LocketWidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private View addWidget(String photo, String caption) {
        // Decode as a phone does: data that is no image gives no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Sender and timestamp are fixed, and only the photo path and caption vary between tests.
        // commit stores them before createWidget renders.
        context.getSharedPreferences("HomeWidgetPreferences", 0).edit().putString("locket_photo", photo)
                .putString("locket_sender_name", "Mia").putString("locket_caption", caption)
                .putString("locket_timestamp", "09:41").commit();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = shadowOf(manager).createWidget(LocketWidgetProvider.class, R.layout.locket_widget);
        return shadowOf(manager).getViewFor(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private File file(String name) {
        return new File(context.getCacheDir(), name);
    }

    @Test
    public void showsThePhotoWithItsTexts() throws Exception {
        File png = file("photo.png");
        // ImageIO writes real PNG bytes from the JVM, which the decoder accepts even with invalid
        // data disallowed.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        View root = addWidget(png.getPath(), "Hello");

        ImageView photo = root.findViewById(R.id.locket_photo);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // The source image is 40×20, so the shown size comes from the widget rather than the file.
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // Drawn at the widget's size, 180x210 dp by default.
        assertEquals(180, shown.getWidth());
        assertEquals(210, shown.getHeight());
        // The placeholder is hidden once a photo shows.
        assertEquals(View.GONE, root.findViewById(R.id.locket_no_photo).getVisibility());
        assertEquals("Mia", text(root, R.id.locket_sender));
        assertEquals("Hello", text(root, R.id.locket_caption));
        assertEquals("09:41", text(root, R.id.locket_timestamp));

        // A second widget with an empty caption hides the caption view rather than showing blank
        // text.
        View noCaption = addWidget(png.getPath(), "");
        assertEquals(View.GONE, noCaption.findViewById(R.id.locket_caption).getVisibility());
    }

    @Test
    public void missingEmptyOrUndecodablePhotoShowsThePlaceholder() throws Exception {
        File empty = file("empty.png");
        empty.createNewFile();
        File junk = file("junk.png");
        Files.write(junk.toPath(), new byte[] {1, 2, 3, 4, 5});
        // The cases are a null path, a file that does not exist, a zero-length file and five bytes
        // that are not an image.
        for (String path : new String[] {null, file("gone.png").getPath(), empty.getPath(), junk.getPath()}) {
            View root = addWidget(path, "Hello");
            // The path is the assertion message, naming the case that fails.
            assertEquals(path, View.VISIBLE, root.findViewById(R.id.locket_no_photo).getVisibility());
            assertEquals(path, View.GONE, root.findViewById(R.id.locket_photo).getVisibility());
            assertEquals(path, View.GONE, root.findViewById(R.id.locket_photo_overlay).getVisibility());
        }
    }
}
