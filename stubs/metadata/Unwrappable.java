package metadata;

import kotlin.reflect.KClass;

/** Stand-in for CameraX's unwrap-as interface. */
public interface Unwrappable {
    Object unwrap(KClass type);
}
