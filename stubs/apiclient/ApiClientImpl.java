package apiclient;

/** Stand-in for a Play services API's connected client. */
public class ApiClientImpl extends com.google.android.gms.common.internal.a_2 {}
