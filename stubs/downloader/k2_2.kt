// Stand-in for material3 FadeInFadeOut key predicate ({ it.key == key }).
package downloader

class k2_2(@JvmField val a: i2_2?, b: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item as q1.w0_2.Item).key == a
}
