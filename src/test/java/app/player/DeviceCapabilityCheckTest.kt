/*
 * Uses Robolectric shadows to set total device memory and system features. It checks the low-RAM
 * threshold and the television-based AFR support that the manager derives from them.
 */
package app.player

import android.app.ActivityManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceCapabilityCheckTest {
    private val app = RuntimeEnvironment.getApplication()
    private val m = manager()

    @Test fun lowRamIsThreeGibibytesOrLess() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 3L shl 30 is 3,221,225,472 bytes, exactly 3 GiB, and still counts as low RAM; one byte
        // more does not.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 3L shl 30 })
        assertEquals(true, m.lowRamLazy.value)
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = (3L shl 30) + 1 })
        // The lazy value keeps its first result, so the larger memory is read through a new
        // DeviceCapabilityCheck with case 0.
        assertEquals(false, DeviceCapabilityCheck(m, 0).invoke())
    }

    @Test fun televisionFeatureMakesAfrSupported() {
        assertEquals(false, DeviceCapabilityCheck(m, 1).invoke())
        shadowOf(app.packageManager).setSystemFeature("android.hardware.type.television", true)
        assertEquals(true, m.isAfrSupported())
    }
}
