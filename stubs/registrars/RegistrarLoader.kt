// Stand-in for Firebase's lazy registrar provider: the registrar class name.
package registrars

class RegistrarLoader(@JvmField val name: String, kind: Int)
