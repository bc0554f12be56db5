package androidx.lifecycle;

/** Stand-in for AndroidX's ViewModelStoreOwner under its minified name; f() is getViewModelStore. */
public interface X_2 {
    W_2 f();
}
