package operations;

import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import kotlin.jvm.functions.Function0;
import java.util.ArrayDeque;
import java.util.UUID;
import work.WorkRuntime;

/** Stand-in for WorkManager's cancel of one work id, with the work that depends on it. */
public final class WorkIdOperation implements Function0 {
    private final WorkRuntime work;
    private final UUID id;

    // Kind 5, the only kind the code builds, cancels by id.
    public WorkIdOperation(int kind, WorkRuntime work, UUID id) {
        this.work = work;
        this.id = id;
    }

    // Finished work keeps its state; the rest is marked cancelled and stopped (reason 1: by app).
    @Override
    public Object invoke() {
        WorkDatabase db = work.database.workDatabase;
        ArrayDeque<String> ids = new ArrayDeque<>();
        ids.add(id.toString());
        while (!ids.isEmpty()) {
            String next = ids.remove();
            WorkInfo.State state = db.workSpecDao().getState(next);
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                db.workSpecDao().setCancelledState(next);
            }
            ids.addAll(db.dependencyDao().getDependentWorkIds(next));
        }
        work.processor.stopAndCancelWork(id.toString(), 1);
        for (Scheduler scheduler : work.schedulers) {
            scheduler.cancel(id.toString());
        }
        return kotlin.Unit.INSTANCE;
    }
}
