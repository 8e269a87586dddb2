// Stand-in for Compose MeasureResult.
package layouts

interface MeasureOutcome
