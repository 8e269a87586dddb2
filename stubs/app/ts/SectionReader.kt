// Stand-in for media3's SectionReader.
package app.ts

class SectionReader(@JvmField val reader: Any)
