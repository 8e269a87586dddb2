// Stand-in for Compose lazy list interval content.
package g1

open class t_2
