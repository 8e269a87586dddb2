// Stand-in for CameraX's feature-group resolution result.
package resolve

abstract class ResolutionResult
