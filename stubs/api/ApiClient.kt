// Stand-in for Play services' Api.Client.
package api

interface ApiClient {
    fun requiresSignIn(): Boolean
}
