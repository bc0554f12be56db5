package metadata;

import runtime.ClassRef;

/** Stand-in for CameraX's unwrap-as interface. */
public interface Unwrappable {
    Object unwrap(ClassRef type);
}
