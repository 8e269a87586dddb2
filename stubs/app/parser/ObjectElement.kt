// Stand-in for ConstraintLayout core's CLObject.
package app.parser

class ObjectElement(content: CharArray) : ContainerElement(content)
