// Stand-in for media3's ExtractorOutput.
package app.extractor

interface ExtractorOutput
