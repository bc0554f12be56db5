package fragments;

import app.holder.TaggedHolder;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/** Stand-in for AndroidX's FragmentManager: its host, its parent fragment and its lifecycle callbacks dispatcher. */
public class FragmentNodeManager {
    public Host host;
    public FragmentNode parent;
    public final TaggedHolder lifecycleDispatcher = new TaggedHolder(this);

    /** Stand-in for FragmentHostCallback: the activity hosting the fragments. */
    public static final class Host {
        public SignInHubActivity context;
    }
}
