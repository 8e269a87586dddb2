// Stand-in for Compose PaddingValues (the name SwitchLambda uses).
package app.layout

typealias PaddingSpec = d1_2
