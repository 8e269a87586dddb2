// Stand-in for ConstraintLayout's CLArray.
package constraintjson

class JsonArray(content: CharArray) : JsonContainer(content)
