// Stand-in for Firebase's ComponentDiscovery's discovery-service class.
package discovery

class ServiceClassHolder(@JvmField val serviceClass: Class<*>)
