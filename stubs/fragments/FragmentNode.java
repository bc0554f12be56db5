package fragments;

/** Stand-in for AndroidX's Fragment: the manager it is added to. */
public class FragmentNode {
    public FragmentNodeManager manager;

    public FragmentNodeManager parentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " has no manager yet.");
        }
        return manager;
    }
}
