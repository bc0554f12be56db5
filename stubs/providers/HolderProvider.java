package providers;

import androidx.lifecycle.W_2;

import java.util.function.Function;

/** Stand-in for AndroidX's ViewModelProvider (a store and a factory); CameraX code keeps a target in it. */
public final class HolderProvider {
    private final W_2 store;
    private final Function<Class<?>, Object> factory;
    public Object target;

    public HolderProvider(W_2 store, Function<Class<?>, Object> factory) {
        this.store = store;
        this.factory = factory;
    }

    /** The instance kept under the key, made by the factory and kept when none of that class is there. */
    public Object get(Class<?> type, String key) {
        Object value = store.map.get(key);
        if (!type.isInstance(value)) {
            value = factory.apply(type);
            store.map.put(key, value);
        }
        return value;
    }
}
