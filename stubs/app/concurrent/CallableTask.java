// Stand-in for androidx.core's font request callable.
package app.concurrent;

public interface CallableTask {
    Object call() throws Exception;
}
