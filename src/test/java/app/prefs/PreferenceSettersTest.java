/*
 * Checks the preference setter lambdas. Invoked as a Function2 on a PreferenceEditor, each one
 * writes its value under its key. A failed result passed to invokeSuspend throws before the editor
 * is touched.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import coroutines.SuspendLambda;
import java.util.Map;
import org.junit.Test;
import preferences.PreferenceEditor;
import preferences.PreferenceKey;

public class PreferenceSettersTest {
    private final PreferenceKey key = new PreferenceKey("k");

    private Map<PreferenceKey, Object> write(SuspendLambda setter) {
        PreferenceEditor editor = new PreferenceEditor();
        ((kotlin.jvm.functions.Function2) setter).invoke(editor, null);
        return editor.values;
    }

    @Test
    public void eachSetterWritesItsKeyAndValue() {
        assertEquals(true, write(new SetBooleanPref(key, true, null)).get(key));
        // assertEquals on a boxed Double tells -0.0 from 0.0, so the sign must survive the write.
        // Long.MAX_VALUE likewise checks that no narrowing happens.
        assertEquals(-0.0, write(new SetDoublePref(key, -0.0, null)).get(key));
        assertEquals(Long.MAX_VALUE, write(new SetLongPref(key, Long.MAX_VALUE, null)).get(key));
    }

    @Test
    public void failedResumeValueStopsBeforeTheEditor() {
        PreferenceEditor editor = new PreferenceEditor();
        // create binds the editor the way invoke would, so invokeSuspend can be called on it
        // directly.
        SetLongPref setter = (SetLongPref) new SetLongPref(key, 1, null).create(null, editor);
        Object failure = kotlin.ResultKt.createFailure(new IllegalStateException("failed"));
        assertThrows(IllegalStateException.class, () -> setter.invokeSuspend(failure));
        assertTrue(editor.values.isEmpty());
    }
}
