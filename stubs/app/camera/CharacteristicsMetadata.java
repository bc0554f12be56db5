package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import metadata.CameraMetadata;

/** Stand-in for CameraX's camera metadata backed by CameraCharacteristics; hands reads on to it. */
public final class CharacteristicsMetadata implements CameraMetadata {
    private final CameraCharacteristics characteristics;

    public CharacteristicsMetadata(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
