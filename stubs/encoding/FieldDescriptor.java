package encoding;

import java.util.Map;

/** Stand-in for Firebase encoders' FieldDescriptor: a field name and its annotations by type. */
public final class FieldDescriptor {
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {}
}
