// Stand-in for the downloader plugin's BaseDirectory (serial name "BaseDirectory").
package app.task

enum class BaseDirectory { applicationDocuments, temporary, applicationSupport, applicationLibrary, root }
