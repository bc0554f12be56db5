package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

/** Stand-in for Play services' SignInHubActivity, the host of the sign-in fragments. */
public class SignInHubActivity extends Activity {}
