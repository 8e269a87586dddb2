// Stand-in for Coil's ImmutableHardwareBitmapService.
package app.media

import app.imaging.HardwareBitmapService
import app.size.Size

class ConstantHardwareService(private val allow: Boolean, private val flag: Boolean) : HardwareBitmapService {
    override fun allowHardware(size: Size): Boolean = allow
}
