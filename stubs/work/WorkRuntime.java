package work;

import androidx.work.Configuration;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import java.util.List;
import storage.Database;

/** Stand-in for WorkManagerImpl's fields. */
public final class WorkRuntime {
    /**
     * Plain public fields stand in for WorkManagerImpl's getters, and each stays null until
     * assigned.
     */
    public Database database;
    public Configuration configuration;
    public List<Scheduler> schedulers;
    public Processor processor;
}
