// Stand-in for Play services' Tasks.forResult.
package util;

import tasks.TaskResult;

public final class TaskHelpers {
    public static TaskResult completed(Object value) {
        TaskResult task = new TaskResult();
        task.setResult(value);
        return task;
    }
}
