// Stand-in for media3's DefaultDataSource over a base source.
package datasource

import android.content.Context

class ContextSource(@JvmField val context: Context, @JvmField val baseSource: Source) : Source
