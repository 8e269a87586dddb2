// Stand-in for WorkManager's Room database class.
package androidx.work.impl

class WorkDatabase_Impl
