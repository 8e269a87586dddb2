// Stand-in for Coil's NullRequestDataException.
package app.request

class NullRequestDataException(message: String) : RuntimeException(message)
