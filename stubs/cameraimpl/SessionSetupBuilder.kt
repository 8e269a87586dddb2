// Stand-in for CameraX's SessionConfig.ValidatingBuilder: keeps the configs added.
package cameraimpl

class SessionSetupBuilder {
    @JvmField val configs = ArrayList<SessionSetup?>()

    fun add(config: SessionSetup?) {
        configs.add(config)
    }
}
