// Stand-in for datatransport's CCT backend factory.
package com.google.android.datatransport.cct

open class CctBackendFactory
