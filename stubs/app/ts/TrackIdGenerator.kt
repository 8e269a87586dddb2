// Stand-in for media3's TsPayloadReader.TrackIdGenerator.
package app.ts

class TrackIdGenerator
