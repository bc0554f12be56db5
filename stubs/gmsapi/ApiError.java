package gmsapi;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiException under another name; hands on to play-services-basement. */
public class ApiError extends ApiException {
    public ApiError(Status status) {
        super(status);
    }
}
