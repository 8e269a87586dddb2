// Stand-in for ML Kit's options log record.
package telemetry

import config.OptionsBuilder

class ScannerOptions(builder: OptionsBuilder)
