// Stand-in for Play services' Task: completes once and then calls its listeners.
package wc;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    private final List<c_2> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;
    private Object result;

    public boolean k() {
        return successful;
    }

    public Object i() {
        return result;
    }

    public m_2 b(c_2 listener) {
        if (complete) listener.i(this);
        else listeners.add(listener);
        return this;
    }

    public void complete(boolean success, Object value) {
        complete = true;
        successful = success;
        result = value;
        for (c_2 listener : listeners) listener.i(this);
        listeners.clear();
    }
}
