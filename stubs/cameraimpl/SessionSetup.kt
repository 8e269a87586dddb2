// Stand-in for CameraX's SessionConfig.
package cameraimpl

class SessionSetup
