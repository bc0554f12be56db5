package app.location;

import com.google.android.gms.tasks.OnFailureListener;

import A.LocationReporter;
import java.util.Collections;

/**
 * Records a failed registration in the diagnostics: kind 0 the foreground request, kind 1 the
 * background request.
 */
public final class RegisterFailureListener implements OnFailureListener {
    public final LocationReporter self;
    public final int kind;

    public RegisterFailureListener(LocationReporter self, int kind) {
        this.self = self;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        self.diagnostics.recordDiagnosticEvent(kind == 0 ? "Register" : "RegisterBackground",
                "failure", e.getClass().getSimpleName(), Collections.singletonMap("error", e.getMessage()));
    }
}
