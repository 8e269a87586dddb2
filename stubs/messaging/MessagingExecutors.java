// Stand-in for Play services cloud messaging's direct executor.
package messaging;

import java.util.concurrent.Executor;

public final class MessagingExecutors {
    public static final Executor EXECUTOR = Runnable::run;
}
