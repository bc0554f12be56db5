package com.zennotec.zohue;

import static org.robolectric.Shadows.shadowOf;

import A4.MethodResult;
import android.os.Looper;
import java.util.concurrent.CompletableFuture;

/** Plays the Dart side of one method channel call and waits for its reply. */
final class Channel {
    private Channel() {}

    // The reply value, "error <code>" or "not implemented".
    static Object call(MainActivity activity, String channel, String method, Object arguments) throws InterruptedException {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        activity.invokeMethod("com.zennotec.zohue/" + channel, method, arguments, new MethodResult() {
            public void success(Object value) { reply.complete(value); }
            public void error(String code, String message, Object details) { reply.complete("error " + code); }
            public void notImplemented() { reply.complete("not implemented"); }
        });
        for (int wait = 0; wait < 1000 && !reply.isDone(); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply.getNow("no reply");
    }
}
