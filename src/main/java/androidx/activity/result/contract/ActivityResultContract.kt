package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

/**
 * Pairs how an activity is started for a result with how its returned data is read.
 * [getSynchronousResult] lets a caller skip the launch.
 */
abstract class ActivityResultContract {
  /**
   * Creates an intent that will be used to start an activity for result; its
   * result will be parsed by [parseResult].
   *
   * @param context
   *     context which can be used to create the intent
   * @param input
   *     parameters used to create the intent
   * @return launchable intent
   */
  abstract fun createIntent(context: Context, input: Any?): Intent

  /**
   * Parses the result of an activity launched with the intent returned by
   * [createIntent].
   *
   * @param resultCode
   *     result code returned by the activity
   * @param intent
   *     result intent returned
   * @return result of activity
   */
  abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

  /**
   * Returns a [SynchronousResult] when no activity needs to be launched.
   *
   * @param context
   *     context of the caller
   * @param input
   *     parameters used to create the result
   * @return result of activity or `null` if the activity should be launched
   */
  open fun getSynchronousResult(
    context: Context,
    input: Any?
  ): SynchronousResult? {
    // Returning null by default means every input goes through [createIntent] and an activity
    // launch.
    return null
  }

  /** A result that is ready at once, without an activity launch. */
  class SynchronousResult(val value: Any?)
}
