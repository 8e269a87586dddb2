// Stand-in for Coil's Interceptor.
package engine

interface Interceptor {
    suspend fun intercept(chain: ga.k_2): Any?
}
