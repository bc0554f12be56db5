package identity;

/** Stand-in for Play services' connected sign-in client. */
public class SignInClientImpl extends com.google.android.gms.common.internal.a_2 {}
