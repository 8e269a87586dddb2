// Stand-in for media3's DefaultHttpDataSource.Factory.
package datasource

class HttpSourceFactory(kind: Int) : SourceFactory {
    override fun createSource(): Source = object : Source {}
}
