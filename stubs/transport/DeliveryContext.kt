// Stand-in for datatransport's TransportContext.
package transport

class DeliveryContext
