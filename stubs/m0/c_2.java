// Stand-in for WorkManager's job-cancelling lambda.
package m0;

public class c_2 implements Runnable {
    private final gi.g1_2 job;

    public c_2(gi.g1_2 job, int kind) {
        this.job = job;
    }

    @Override
    public void run() {
        if (job != null) job.cancel(null);
    }
}
