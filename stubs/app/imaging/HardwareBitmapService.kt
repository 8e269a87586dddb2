// Stand-in for Coil's HardwareBitmapService.
package app.imaging

import app.size.Size

interface HardwareBitmapService {
    fun allowHardware(size: Size): Boolean
}
