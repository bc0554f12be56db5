package identity;

/** Stand-in for Play services' connected authorization client. */
public class AuthorizationClientImpl extends com.google.android.gms.common.internal.a_2 {}
