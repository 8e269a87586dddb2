// Stand-in for a Dagger provider.
package app.di

interface DependencyProvider {
    fun get(): Any
}
