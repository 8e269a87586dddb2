// Stand-in for Coil's DefaultRequestOptions.
package request

class RequestDefaults
