// Stand-in for Compose AndroidComposeView with its AndroidViewsHandler.
package g3

open class x_2(context: android.content.Context) : android.widget.FrameLayout(context) {
    @JvmField var placementScope = d3.v0_2()
    @JvmField val viewsHandler = ViewsHandler(context)

    /**
     * Compose attaches the handler as a child view; this stub never does.
     */
    fun `getAndroidViewsHandler$ui_release`(): ViewsHandler = viewsHandler

    class ViewsHandler(context: android.content.Context) : android.widget.FrameLayout(context) {
        @JvmField val layoutNodeToHolder = HashMap<Any?, Any?>()
        @JvmField val holderToLayoutNode = HashMap<Any?, Any?>()
    }

    companion object {
        @JvmStatic fun b(view: x_2, event: android.view.KeyEvent): Boolean = view.dispatchKeyEvent(event)
    }
}
