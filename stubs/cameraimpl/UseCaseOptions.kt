// Stand-in for CameraX's UseCaseConfig.
package cameraimpl

interface UseCaseOptions : ReadableOptions {
    fun getInputFormat(): Int

    fun getStreamKind(): Any?

    fun getStabilizationMode(): Int

    companion object {
        const val OPTION_SESSION_KIND = "camerax.core.useCase.sessionType"
        const val OPTION_TARGET_FRAME_RATE = "camerax.core.useCase.targetFrameRate"
        const val OPTION_STRICT_FRAME_RATE = "camerax.core.useCase.isStrictFrameRateRequired"
    }
}
