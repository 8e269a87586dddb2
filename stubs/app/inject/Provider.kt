// Stand-in for javax.inject.Provider.
package app.inject

interface Provider {
    fun get(): Any
}
