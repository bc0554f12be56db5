/*
 * Holds one camera's id, lens-facing value and platform extension characteristics, and hands the
 * characteristics back through unwrap. The constructor also sets up PUBLICATION-mode lazy values
 * over ExtensionInfoInitializer, each built with a case index from 0 to 3 and this instance.
 */
package app.camera;

import android.hardware.camera2.CameraExtensionCharacteristics;

import metadata.ExtensionMetadata;
import metadata.Unwrappable;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.LinkedHashMap;

public final class CameraExtensionInfo implements ExtensionMetadata, Unwrappable {

    public final String cameraId;
    public final int lensFacing;
    public final CameraExtensionCharacteristics extensionCharacteristics;
    public final Object lazyState;   // 遅延初期化される値

    public CameraExtensionInfo(String cameraId, int lensFacing, CameraExtensionCharacteristics chars) {
        super();
        this.cameraId = cameraId;
        this.lensFacing = lensFacing;
        this.extensionCharacteristics = chars;

        /* LinkedHashMap を 3 つ生成するが使用しない */
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();

        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ExtensionInfoInitializer(0, this));
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ExtensionInfoInitializer(1, this));
        // lazyState holds the Lazy wrapper rather than a computed value. In PUBLICATION mode,
        // concurrent first reads may each run the initializer, but only one result is kept.
        this.lazyState = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ExtensionInfoInitializer(2, this));
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ExtensionInfoInitializer(3, this));
    }

    @Override
    public final Object unwrap(KClass key) {
        // The key must be exactly the KClass of CameraExtensionCharacteristics; any other key
        // returns null.
        if (key.equals(Reflection.getOrCreateKotlinClass(CameraExtensionCharacteristics.class))) {
            return extensionCharacteristics;
        }
        return null;
    }
}
