package app.camera;

import android.hardware.camera2.CameraExtensionCharacteristics;

import core.LazyMode;
import lazy.LazyFactory;
import metadata.ExtensionMetadata;
import metadata.Unwrappable;
import runtime.ClassRef;
import runtime.ClassRefs;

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

        LazyMode LazyPublication = LazyMode.PUBLICATION;

        LazyFactory.create(LazyPublication, new ExtensionInfoInitializer(0, this));
        LazyFactory.create(LazyPublication, new ExtensionInfoInitializer(1, this));
        // Only the lazy built from initializer index 2 is kept in a field. All four lazies share
        // the same publication mode.
        this.lazyState = LazyFactory.create(LazyPublication, new ExtensionInfoInitializer(2, this));
        LazyFactory.create(LazyPublication, new ExtensionInfoInitializer(3, this));
    }

    @Override
    public final Object unwrap(ClassRef key) {
        if (key.equals(ClassRefs.of(CameraExtensionCharacteristics.class))) {
            return extensionCharacteristics;
        }
        return null;
    }
}
