package locationapi;

import android.os.IInterface;

/** Stand-in for Play services' ILocationCallback. */
public interface LocationCallbackInterface extends IInterface {}
