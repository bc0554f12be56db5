package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' BasePendingResult (play-services-base stays off the class path). */
public class BasePendingResult {
    public Result result;

    /** forceFailureUnlessReady: a result not yet set becomes the failure status. */
    public final synchronized void c(Status status) {
        if (result == null) {
            result = status;
        }
    }
}
