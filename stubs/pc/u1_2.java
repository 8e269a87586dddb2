// Stand-in for Play services' Tasks.forResult.
package pc;

import wc.m_2;

public final class u1_2 {
    public static m_2 h(Object result) {
        m_2 task = new m_2();
        task.complete(true, result);
        return task;
    }
}
