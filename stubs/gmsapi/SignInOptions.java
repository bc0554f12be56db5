package gmsapi;

/** Stand-in for Play services' GoogleSignInOptions. */
public interface SignInOptions {}
