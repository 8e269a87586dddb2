// Stand-in for Compose lazy grid slots provider.
package ui.compose.lambda

interface c_2
