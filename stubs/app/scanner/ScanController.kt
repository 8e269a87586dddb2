// app.scanner's name for the barcode scanner plugin's method handler stand-in (scanner.ScannerHost).
package app.scanner

typealias ScanController = scanner.ScannerHost
