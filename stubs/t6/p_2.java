// Stand-in for media3's DefaultTrackSelector: keeps the parameters set on it.
package t6;

import selection.ParametersBuilder;
import selection.SelectionParameters;

public class p_2 {
    public final Object c = new Object();
    public cf.l_2 h;
    public Object a, b;
    private SelectionParameters parameters = new SelectionParameters(new ParametersBuilder(null));

    public SelectionParameters parameters() {
        return parameters;
    }

    /**
     * Only stores; media3 also invalidates selection on change.
     */
    public void setParameters(SelectionParameters parameters) {
        this.parameters = parameters;
    }
}
