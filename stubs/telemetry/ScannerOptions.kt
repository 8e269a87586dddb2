// Stand-in for ML Kit's options log record.
package telemetry

import config.OptionsBuilder

class ScannerOptions(@JvmField val builder: OptionsBuilder)
