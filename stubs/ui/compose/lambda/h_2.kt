// Stand-in for Compose lazy grid interval content.
package ui.compose.lambda

open class h_2
