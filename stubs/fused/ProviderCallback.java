package fused;

import android.os.IInterface;

/** Stand-in for Play services' IFusedLocationProviderCallback. */
public interface ProviderCallback extends IInterface {}
