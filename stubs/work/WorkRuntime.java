package work;

import androidx.work.Configuration;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import java.util.List;
import storage.Database;

/** Stand-in for WorkManagerImpl's fields; read from the androidx.work instance. */
public final class WorkRuntime {
    public final Database database;
    public final Configuration configuration;
    public final List<Scheduler> schedulers;
    public final Processor processor;

    public WorkRuntime(WorkManagerImpl impl) {
        this.database = new Database(impl.getWorkDatabase());
        this.configuration = impl.getConfiguration();
        this.schedulers = impl.getSchedulers();
        this.processor = impl.getProcessor();
    }
}
