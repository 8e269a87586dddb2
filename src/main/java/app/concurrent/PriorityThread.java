/*
 * Thread with a fixed thread name that drops itself to Android thread priority 10, the background
 * level, before running its task.
 */
package app.concurrent;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int mPriority;

    public PriorityThread(Runnable paramRunnable) {
        super(paramRunnable, "fonts-androidx");
        mPriority = 10;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(mPriority);
        super.run();
    }

}
