// Stand-in for WorkManager's job-cancelling lambda.
package m0;

public class c_2 implements Runnable {
    private final kotlinx.coroutines.Job job;

    public c_2(kotlinx.coroutines.Job job, int kind) {
        this.job = job;
    }

    @Override
    public void run() {
        if (job != null) job.cancel(null);
    }
}
