/*
 * Shows a shared photo with its sender, caption and time in each widget id passed in, reading all
 * of them from shared preferences. When the stored path names a non-empty file that decodes, the
 * photo is sized to the widget's reported minimum size, drawn with rounded corners and a border,
 * and the text fields are filled in. Otherwise the photo views are hidden and the no-photo view is
 * shown. Each widget is updated inside its own try block, so one failure is logged and the loop
 * moves on.
 */
package com.zennotec.zohue;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import c5.HomeWidgetProvider;

import h3.HomeWidgetLaunchIntent;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class LocketWidgetProvider extends HomeWidgetProvider {

    // Draws the bitmap center-cropped into a rounded rectangle with a semi-transparent border.
    public static Bitmap makeRoundedBitmap(Bitmap bitmap, int width, int height, float cornerRadius, float strokeWidth) {
        // The output is exactly width by height; createBitmap needs both to be positive, and
        // onUpdate clamps them to at least 1.
        Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(rounded, "createBitmap(...)");
        Canvas canvas = new Canvas(rounded);
        float widthF = width;
        float heightF = height;
        RectF rectF = new RectF(0.0f, 0.0f, widthF, heightF);
        // Taking the larger ratio makes the photo cover the whole area: a 1000×500 photo going
        // into 300×300 scales by 0.6 to 600×300.
        float scale = Math.max(widthF / bitmap.getWidth(), heightF / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The translation centres the scaled image; in that example x shifts by (300 - 600) / 2 =
        // -150, trimming 150 px from each side.
        matrix.postTranslate((widthF - (bitmap.getWidth() * scale)) / 2.0f, (heightF - (bitmap.getHeight() * scale)) / 2.0f);
        // ANTI_ALIAS_FLAG smooths the rounded edge.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        float halfStroke = strokeWidth / 2.0f;
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.argb(150, 108, 123, 255));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        // The border rectangle is inset by half the stroke so the full stroke width stays inside
        // the bitmap. Its radius shrinks by the same amount so it follows the outer corner.
        RectF borderRect = new RectF(halfStroke, halfStroke, widthF - halfStroke, heightF - halfStroke);
        float borderRadius = cornerRadius - halfStroke;
        canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);
        return rounded;
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, SharedPreferences prefs) {
        for (int widgetId : appWidgetIds) {
            try {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.locket_widget);
                try {
                    // A failure here is only logged; the widget is still updated, just without a
                    // tap action.
                    remoteViews.setOnClickPendingIntent(R.id.locket_root, HomeWidgetLaunchIntent.getActivity(context, Uri.parse("com.example.widgetapp://locket")));
                } catch (Exception e) {
                    Log.e("LocketWidgetProvider", "Failed to create launch pending intent", e);
                }
                // These defaults apply when a key is absent; a missing photo path is null, which
                // means no photo.
                String senderName = prefs.getString("locket_sender_name", "ZOHUE 拍拍貼");
                String caption = prefs.getString("locket_caption", "");
                String timestamp = prefs.getString("locket_timestamp", "");
                String photoPath = prefs.getString("locket_photo", null);
                // A null or empty path gives no file, which lands in the no-photo branch along
                // with missing and zero-length files.
                File photoFile = photoPath == null || photoPath.length() == 0 ? null : new File(photoPath);
                boolean photoShown = false;
                if (photoFile == null || !photoFile.exists() || photoFile.length() <= 0) {
                    remoteViews.setViewVisibility(R.id.locket_photo, View.GONE);
                    remoteViews.setViewVisibility(R.id.locket_photo_overlay, View.GONE);
                    remoteViews.setViewVisibility(R.id.locket_no_photo, View.VISIBLE);
                } else {
                    try {
                        Bitmap photo = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                        // decodeFile returns null for a file it cannot decode, and that case also
                        // shows the no-photo view.
                        if (photo != null) {
                            Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(widgetId);
                            float density = context.getResources().getDisplayMetrics().density;
                            // The options give sizes in dp, with 180 and 210 used when they are
                            // absent. Multiplying by density gives pixels, so 180 dp at density 3
                            // is 540 px; each side is kept at least 1.
                            int targetWidth = (int) (appWidgetOptions.getInt("appWidgetMinWidth", 180) * density);
                            if (targetWidth < 1) {
                                targetWidth = 1;
                            }
                            int minHeight = (int) (appWidgetOptions.getInt("appWidgetMinHeight", 210) * density);
                            int targetHeight = minHeight < 1 ? 1 : minHeight;
                            int largestSide = Math.max(targetWidth, targetHeight);
                            // Limit the rendered bitmap to 720 px on its longest side.
                            if (largestSide > 720) {
                                // Both sides shrink by the same factor to keep the aspect ratio:
                                // 720×840 scales by 720/840 to 617×720, each side truncated and
                                // kept at least 1.
                                float shrink = 720.0f / largestSide;
                                targetWidth = (int) (targetWidth * shrink);
                                if (targetWidth < 1) {
                                    targetWidth = 1;
                                }
                                targetHeight = (int) (targetHeight * shrink);
                                if (targetHeight < 1) {
                                    targetHeight = 1;
                                }
                            }
                            // The corner radius is 10.5% of the shorter side, about 65 px for 617.
                            // The border is 1.5 dp in pixels, which is 6 px at density 4.
                            remoteViews.setImageViewBitmap(R.id.locket_photo, makeRoundedBitmap(photo, targetWidth, targetHeight, Math.min(targetWidth, targetHeight) * 0.105f, density * 1.5f));
                            remoteViews.setViewVisibility(R.id.locket_photo, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.locket_photo_overlay, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.locket_no_photo, View.GONE);
                            photoShown = true;
                        } else {
                            remoteViews.setViewVisibility(R.id.locket_photo, View.GONE);
                            remoteViews.setViewVisibility(R.id.locket_photo_overlay, View.GONE);
                            remoteViews.setViewVisibility(R.id.locket_no_photo, View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // An exception while decoding or scaling switches to the no-photo view
                        // instead of ending this widget's update.
                        Log.e("LocketWidgetProvider", "Failed to decode locket photo bitmap", e);
                        remoteViews.setViewVisibility(R.id.locket_photo, View.GONE);
                        remoteViews.setViewVisibility(R.id.locket_photo_overlay, View.GONE);
                        remoteViews.setViewVisibility(R.id.locket_no_photo, View.VISIBLE);
                    }
                }
                // Without a photo, the sender, caption and timestamp views are never set on this
                // RemoteViews.
                if (photoShown) {
                    if (senderName == null) {
                        senderName = "ZOHUE 拍拍貼";
                    }
                    remoteViews.setTextViewText(R.id.locket_sender, senderName);
                    // An empty caption is hidden entirely, while an empty timestamp is written as
                    // blank text without changing its visibility.
                    if (caption == null || caption.length() == 0) {
                        remoteViews.setViewVisibility(R.id.locket_caption, View.GONE);
                    } else {
                        remoteViews.setTextViewText(R.id.locket_caption, caption);
                        remoteViews.setViewVisibility(R.id.locket_caption, View.VISIBLE);
                    }
                    if (timestamp == null || timestamp.length() == 0) {
                        remoteViews.setTextViewText(R.id.locket_timestamp, "");
                    } else {
                        remoteViews.setTextViewText(R.id.locket_timestamp, timestamp);
                    }
                }
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            } catch (Exception e) {
                // Reaching here skips updateAppWidget for this id only; the remaining ids are
                // still processed.
                Log.e("LocketWidgetProvider", "Error updating Locket Widget ID " + widgetId, e);
            }
        }
    }
}
