package com.google.android.gms.common.internal;

import android.os.IInterface;

import features.ApiFeature;

/** Stand-in for Play services' BaseGmsClient under its minified name: the connected service and its features. */
public class a_2 {
    public IInterface service;
    public ApiFeature[] features;

    /** getService: the interface of the connected service. */
    public final IInterface j() {
        if (service == null) {
            throw new IllegalStateException("The service is not connected yet.");
        }
        return service;
    }

    /** getAvailableFeatures: what the connected service reports, null before it reports any. */
    public final ApiFeature[] g() {
        return features;
    }
}
