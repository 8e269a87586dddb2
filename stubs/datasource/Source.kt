// Stand-in for media3's DataSource.
package datasource

interface Source
