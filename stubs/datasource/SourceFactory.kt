// Stand-in for media3's DataSource.Factory.
package datasource

interface SourceFactory {
    fun createSource(): Source
}
