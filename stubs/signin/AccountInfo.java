package signin;

/** Stand-in for Play services' GoogleSignInAccount. */
public interface AccountInfo {}
