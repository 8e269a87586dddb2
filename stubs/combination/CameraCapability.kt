// Stand-in for CameraX's UseCaseConfigFactory of the camera.
package combination

interface CameraCapability
