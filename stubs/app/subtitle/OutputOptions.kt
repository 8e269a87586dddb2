// Stand-in for media3's SubtitleParser.OutputOptions.
package app.subtitle

class OutputOptions
