package storage;

import androidx.work.impl.WorkDatabase;

/** Stand-in for WorkManager's database under the name the code uses; hands on to WorkDatabase. */
public final class Database {
    public WorkDatabase workDatabase;

    public void runInTransaction(Runnable body) {
        workDatabase.runInTransaction(body);
    }
}
