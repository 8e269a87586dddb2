// Stand-in for okhttp's HttpUrl.
package web

class WebAddress
