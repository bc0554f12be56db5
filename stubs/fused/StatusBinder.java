package fused;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import gmsapi.ApiError;
import tasks.TaskSource;

/** Stand-in for Play services' status callback binder: the Status it is called back with completes the task. */
public class StatusBinder extends Binder {
    private final TaskSource source;

    /** The owner (the client that made the call) is not needed to complete the task. */
    public StatusBinder(Object owner, TaskSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        Status status = data.readInt() == 0 ? Status.RESULT_SUCCESS : Status.CREATOR.createFromParcel(data);
        if (status.isSuccess()) {
            source.trySetResult(null);
        } else {
            source.trySetError(new ApiError(status));
        }
        return true;
    }
}
