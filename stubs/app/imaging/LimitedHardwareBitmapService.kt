// Stand-in for Coil's file-descriptor-limited hardware bitmap service.
package app.imaging

import app.size.Size

class LimitedHardwareBitmapService : HardwareBitmapService {
    override fun allowHardware(size: Size): Boolean = true
}
