// Stand-in for Dagger's Factory.
package provide

interface ProviderFactory {
    fun get(): Any
}
