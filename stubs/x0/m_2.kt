// Stand-in for Compose BorderStroke.
package x0

open class m_2
