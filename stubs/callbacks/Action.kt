// Stand-in for the downloader plugin's BaseDirectory to and from ordinal functions (kinds 27 and 28).
package callbacks

import app.task.BaseDirectory

class Action(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        if (kind == 27) (p1 as BaseDirectory).ordinal else BaseDirectory.entries.first { it.ordinal == p1 as Int }
}
