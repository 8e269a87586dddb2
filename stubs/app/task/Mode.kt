// Stand-in for the downloader plugin's Updates (serial name "Updates").
package app.task

enum class Mode { none, status, progress, statusAndProgress }
