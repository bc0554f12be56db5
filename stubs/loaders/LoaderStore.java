package loaders;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Stand-in for LoaderManager's LoaderViewModel: its loaders by id. */
public final class LoaderStore extends ViewModel {
    public static final ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> type) {
            return (T) new LoaderStore();
        }
    };
    public final Loaders loaders = new Loaders();

    /** Stand-in for SparseArrayCompat, read through its fields: ids in ascending order and their entries. */
    public static final class Loaders {
        public int[] keys = new int[0];
        public Object[] values = new Object[0];
        public int size;

        public Object valueAt(int index) {
            return values[index];
        }
    }
}
