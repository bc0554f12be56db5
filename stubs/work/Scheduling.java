package work;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import java.util.List;
import storage.Database;

/** Stand-in for WorkManager's Schedulers.schedule; hands on to androidx.work. */
public final class Scheduling {
    public static void schedule(Configuration configuration, Database database, List<Scheduler> schedulers) {
        Schedulers.schedule(configuration, database.workDatabase, schedulers);
    }
}
