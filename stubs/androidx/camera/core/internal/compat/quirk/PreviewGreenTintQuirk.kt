// Stand-in for CameraX's quirk of the same name.
package androidx.camera.core.internal.compat.quirk

class PreviewGreenTintQuirk
