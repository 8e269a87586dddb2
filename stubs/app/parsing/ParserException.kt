// Stand-in for media3's ParserException.
package app.parsing

class ParserException(message: String) : Exception(message)
