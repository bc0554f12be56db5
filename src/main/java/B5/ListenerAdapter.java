package B5;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

/**
 * Hands a task's success value to a one-argument function. Kind 12 serves the sticker cut-out,
 * kind 13 the location registration.
 */
public final class ListenerAdapter implements OnSuccessListener {
    public final Function1 target;

    public ListenerAdapter(int kind, Function1 target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        target.invoke(result);
    }
}
