/*
 * Suspend lambda that writes one boolean preference: invoke binds an editor to a fresh instance
 * carrying the captured key and value, then runs invokeSuspend, which stores the boxed value under
 * the key and returns Unit directly.
 */
package app.prefs;

import coroutines.SuspendLambda;
import continuations.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import preferences.PreferenceEditor;
import preferences.PreferenceKey;
import kotlin.ResultKt;

public final class SetBooleanPref extends SuspendLambda implements Function2 {
    public final PreferenceKey $key;
    public final boolean $value;
    public Object L$0;

    public SetBooleanPref(PreferenceKey preferenceKey, boolean value, Continuation continuation) {
        // Arity 2 matches Function2: the editor plus the continuation.
        super(2, continuation);
        this.$key = preferenceKey;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PreferenceEditor preferenceEditor = (PreferenceEditor) obj;
        return ((SetBooleanPref) create((Continuation) continuation, preferenceEditor)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SetBooleanPref setBooleanPref = new SetBooleanPref(this.$key, this.$value, continuation);
        // invokeSuspend reads the editor back only from L$0, so create must run first.
        setBooleanPref.L$0 = obj;
        return setBooleanPref;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreferenceEditor preferenceEditor = (PreferenceEditor) this.L$0;
        // Rethrows if the resume value is a failure, before any write.
        ResultKt.throwOnFailure(obj);
        preferenceEditor.set(this.$key, Boolean.valueOf(this.$value));
        return Unit.INSTANCE;
    }
}
