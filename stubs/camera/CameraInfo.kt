// Stand-in for CameraX's CameraInfoInternal: the features this camera supports.
package camera

import feature.Feature

class CameraInfo(val supportedFeatures: Set<Feature>)
