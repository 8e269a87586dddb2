// Stand-in for the downloader plugin's BackgroundPost (shrunk name): a method and its argument.
package xa

class b0_2(task: y2_2, @JvmField val method: String, @JvmField val arg: Any?, onFail: Any?)
