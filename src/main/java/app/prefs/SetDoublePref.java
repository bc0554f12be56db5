/*
 * Suspend lambda that stores one double preference: invoke casts its first argument to an editor,
 * create copies key and value into a new instance holding that editor, and invokeSuspend boxes the
 * value and sets it, returning Unit in one step.
 */
package app.prefs;

import coroutines.SuspendLambda;
import continuations.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import preferences.PreferenceEditor;
import preferences.PreferenceKey;
import kotlin.ResultKt;

public final class SetDoublePref extends SuspendLambda implements Function2 {
    public final PreferenceKey $key;
    public final double $value;
    public Object L$0;

    public SetDoublePref(PreferenceKey preferenceKey, double value, Continuation continuation) {
        super(2, continuation);
        this.$key = preferenceKey;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PreferenceEditor preferenceEditor = (PreferenceEditor) obj;
        // Each invocation works on its own copy, so this instance's L$0 is left untouched.
        return ((SetDoublePref) create((Continuation) continuation, preferenceEditor)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SetDoublePref setDoublePref = new SetDoublePref(this.$key, this.$value, continuation);
        setDoublePref.L$0 = obj;
        return setDoublePref;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreferenceEditor preferenceEditor = (PreferenceEditor) this.L$0;
        // A failed resume value is rethrown here, so nothing is written.
        ResultKt.throwOnFailure(obj);
        preferenceEditor.set(this.$key, new Double(this.$value));
        return Unit.INSTANCE;
    }
}
