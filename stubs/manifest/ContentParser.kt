// Stand-in for media3's ParsingLoadable.Parser.
package manifest

interface ContentParser
