/*
 * Handles a successful location-updates registration and starts the follow-up registration. With
 * kind 2 it only records a RegisterBackground success diagnostic. With any other kind it records a
 * Register success, builds the background PendingIntent and submits a RequestUpdatesCall with the
 * stored background request. On success that call runs a new handler of kind 2, and on failure a
 * RegisterFailureListener. Every diagnostic carries the trigger tag.
 */
package callbacks;

import android.app.PendingIntent;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;

import A.LocationReporter;
import B5.ListenerAdapter;
import app.location.RegisterFailureListener;
import app.location.RequestUpdatesCall;
import async.ListenerExecutors;
import calls.CallBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import providers.LocationClient;

/**
 * Kind 1: the foreground request is registered; records it and registers the background request
 * on its own PendingIntent. Kind 2: the background request is registered; records it.
 */
public final class RegisterSuccessHandler implements Function1<Object, Unit> {
    public final LocationReporter self;
    public final LocationRequest backgroundRequest;
    public final String tag;
    public final int kind;

    public RegisterSuccessHandler(LocationReporter self, LocationRequest backgroundRequest, String tag, int kind) {
        this.self = self;
        this.backgroundRequest = backgroundRequest;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        // Only the background registration's own success stops here, so the chain never submits a
        // third request.
        if (kind == 2) {
            self.diagnostics.recordDiagnosticEvent("RegisterBackground", "success", "OK",
                    Collections.singletonMap("trigger", tag));
            return Unit.INSTANCE;
        }
        self.diagnostics.recordDiagnosticEvent("Register", "success", "OK",
                Collections.singletonMap("trigger", tag));
        PendingIntent pi = self.createPendingIntent(LocationReporter.ACTION_BACKGROUND,
                LocationReporter.REQUEST_BACKGROUND);
        CallBuilder call = CallBuilder.builder();
        // The follow-up handler is built with a null request because the kind 2 path never reads
        // it.
        call.action = new RequestUpdatesCall(25, pi, backgroundRequest);
        call.methodKey = 2417;
        ((LocationClient) self.secondary).submit(1, call.build())
                .onSuccess(ListenerExecutors.DEFAULT,
                        new ListenerAdapter(13, new RegisterSuccessHandler(self, null, tag, 2)))
                .onFailure(ListenerExecutors.DEFAULT, new RegisterFailureListener(self, 1));
        return Unit.INSTANCE;
    }
}
