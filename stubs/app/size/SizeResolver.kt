// Stand-in for Coil's SizeResolver.
package app.size

fun interface SizeResolver {
    suspend fun resolve(): Size
}
