package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for AndroidX's ActivityResult: a result code and its data. */
public final class ActivityOutcome implements Parcelable {
    public int resultCode;
    public Intent data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeTypedObject(data, flags);
    }

    /**
     * AndroidX's ActivityResult prints its code differently, by name (for example RESULT_OK).
     */
    @Override
    public String toString() {
        return "result " + resultCode + " with data " + data;
    }
}
