// Stand-in for CameraX's UseCaseType.
package featuregroup

enum class UseCaseType { IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE }
