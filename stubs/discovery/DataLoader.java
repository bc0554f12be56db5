package discovery;

/** Stand-in for AndroidX's Loader: its listener, state flags and tasks. */
public class DataLoader {
    public Object listener;
    public boolean started;
    public boolean contentChanged;
    public boolean abandoned;
    public boolean reset = true;
    public Object task;
    public Object cancellingTask;
}
