// Stand-in for Play services' ApiKey.
package apimanager

class ClientKey
