// Stand-in for ML Kit's options log record.
package vision

class OptionsRecord(@JvmField val builder: OptionsRecordBuilder)
