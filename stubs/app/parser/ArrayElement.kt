// Stand-in for ConstraintLayout core's CLArray.
package app.parser

class ArrayElement(content: CharArray) : ContainerElement(content)
