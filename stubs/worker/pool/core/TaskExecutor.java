package worker.pool.core;

/** Stand-in for the worker-pool library's executor (worker.pool.core): the one member the app calls. */
public interface TaskExecutor {
    void shutdown();
}
