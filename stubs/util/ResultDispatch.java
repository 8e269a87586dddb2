// Stand-in for androidx.core's reply runnable: hands the result to its consumer.
package util;

import app.concurrent.ResultHolder;

public class ResultDispatch implements Runnable {
    private final ResultHolder holder;
    private final Object result;

    public ResultDispatch(ResultHolder holder, int kind, Object result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public void run() {
        holder.accept(result);
    }
}
