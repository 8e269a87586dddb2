// SuspendLambda is internal to the Kotlin runtime, so its visibility check is suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package downloader

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import pc.jb
import pc.vf_2
import app.task.b4_2
import app.task.t4_2
import app.task.y3_2
import kotlin.concurrent.write
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// Several suspend lambdas share this class: caseIndex picks the body, label holds the resume point.
class TaskCoroutine : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Resume point for the body selected by caseIndex. It is 0 on every instance built by create.
     * Each body sets it before a call that may suspend, so the next invokeSuspend re-enters just
     * after that call. Any value a body does not handle throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses both the copy that create builds and the branch that invokeSuspend runs. It is fixed
     * at construction. Values 0 to 22 each have their own branch, and any other value takes the
     * final else branch, which create always rebuilds as 23.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Per-case slot. It holds a captured input, or the argument passed to create for cases 4, 7,
     * 8, 13, 22 and the else case. It also carries state across suspensions, such as an iterator,
     * the exception JSON in case 9, or the scope in case 13.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second per-case slot. Most cases keep a captured input here, and case 15 keeps the scope
     * handed to create here. Cases 14, 20 and 21 also park the current element here while
     * suspended, so it is not lost when invokeSuspend returns.
     */
    @JvmField
    var second: Any? = null

    /**
     * Leaves first and second null. create uses it for cases 14, 15, 20 and 21, always with arity
     * 2.
     */
    constructor(arity: Int, cond: Continuation<Any?>?, caseIndex: Int) : super(arity, cond) {
        this.caseIndex = caseIndex
    }

    /**
     * Copies both captured values into the new instance and fixes the arity at 2, matching the
     * Function2 shape used by invoke.
     */
    constructor(first: Any?, second: Any?, cond: Continuation<Any?>?, caseIndex: Int) : super(2, cond) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
    }

    /**
     * Captures only second. create then either fills first from its value argument (cases 4, 7, 8,
     * 13, 22 and else) or leaves it null (cases 9 and 11).
     */
    constructor(second: Any?, cond: Continuation<Any?>?, caseIndex: Int) : super(2, cond) {
        this.caseIndex = caseIndex
        this.second = second
    }

    /**
     * Builds a new instance for one run, so a template can be invoked many times without sharing
     * label or spilled state. Example: a case 4 template with second = controller, called as
     * create(scope, completion), yields a copy with first = scope, second = controller and label
     * 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cond = completion as Continuation<Any?>
        val created = when (caseIndex) {
            0 -> TaskCoroutine(first, second, cond, 0)
            1 -> TaskCoroutine(first, second, cond, 1)
            2 -> TaskCoroutine(first, second, cond, 2)
            3 -> TaskCoroutine(first, second, cond, 3)
            // Here the lambda's receiver argument becomes first. Case 4 later reads it as the
            // ProducerScope, and cases 7, 8, 13, 22 and the else case read it as their scope
            // argument.
            4 -> TaskCoroutine(second, cond, 4).also { it.first = value }
            5 -> TaskCoroutine(first, second, cond, 5)
            6 -> TaskCoroutine(first, second, cond, 6)
            7 -> TaskCoroutine(second, cond, 7).also { it.first = value }
            8 -> TaskCoroutine(second, cond, 8).also { it.first = value }
            // Cases 9 and 11 need only the captured second value. Case 9 later writes the
            // exception JSON into first before suspending.
            9 -> TaskCoroutine(second, cond, 9)
            10 -> TaskCoroutine(first, second, cond, 10)
            11 -> TaskCoroutine(second, cond, 11)
            12 -> TaskCoroutine(first, second, cond, 12)
            13 -> TaskCoroutine(second, cond, 13).also { it.first = value }
            // Case 14 starts with empty slots. Case 15 keeps the passed value in second, where its
            // body reads it as the CoroutineScope.
            14 -> TaskCoroutine(2, cond, 14)
            15 -> TaskCoroutine(2, cond, 15).also { it.second = value }
            16 -> TaskCoroutine(first, second, cond, 16)
            17 -> TaskCoroutine(first, second, cond, 17)
            18 -> TaskCoroutine(first, second, cond, 18)
            19 -> TaskCoroutine(first, second, cond, 19)
            20 -> TaskCoroutine(2, cond, 20)
            21 -> TaskCoroutine(2, cond, 21)
            22 -> TaskCoroutine(second, cond, 22).also { it.first = value }
            else -> TaskCoroutine(second, cond, 23).also { it.first = value }
        }
        // The casts are unchecked. Any mismatch between caseIndex and what first or second
        // actually hold only surfaces as a ClassCastException inside invokeSuspend.
        return created as Continuation<Unit>
    }

    override fun invoke(
        p1: Any?,
        p2: Continuation<Any?>
    ): Any? {
        // Runs the fresh copy up to its first suspension. The result is either COROUTINE_SUSPENDED
        // or the body's final value, and the starting value is always success(Unit).
        return (this.create(p1, p2) as TaskCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch follows the same protocol. At label 0, getOrThrow rethrows a failed start. At a
     * later label, value carries the result or exception of the call that suspended. A call
     * returning COROUTINE_SUSPENDED makes this method return that marker, and the caller must not
     * treat it as a result.
     */
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // Collects the flow held in the first object's a field with a collector
                        // built from second. There is one suspension point, and the collection's
                        // outcome is discarded, so Unit is returned.
                        val flow = (this.first as b1.m_2).a
                        val collector = g3.q3_2(this.second as e2.s_2, 4)
                        // The label is set before the call so that, if the call suspends, the
                        // resumption lands in branch 1 instead of repeating the collection.
                        label = 1
                        if (ji.m0_2.i(flow, collector, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                // A null first ends the body at once with Unit, before any timeout is computed or
                // waited on.
                val snackbarData = this.first as i2_2?
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        if (snackbarData == null) {
                            return Unit
                        }
                        val visuals = (snackbarData as m2_2).a
                        val accessibility = this.second as g3.g_2?
                        var timeout = Long.MAX_VALUE
                        // The when has no else, so the enum has exactly these three entries.
                        // Indefinite is mapped to Long.MAX_VALUE as an effectively unbounded wait.
                        val durationMillis = when (visuals.b) {
                            j2_2.Indefinite -> Long.MAX_VALUE
                            j2_2.Long -> 10000L
                            j2_2.Short -> 4000L
                        }
                        // timeout starts at Long.MAX_VALUE. It stays there only if the
                        // accessibility branch runs and the recommendation comes back as
                        // Int.MAX_VALUE.
                        if (accessibility != null) {
                            val manager: AccessibilityManager = (accessibility as g3.h_2).a
                            // The Int range guard keeps Indefinite's Long.MAX_VALUE from being
                            // truncated by toInt. That case, and any device below Q, falls through
                            // to the plain duration. Example: Long on Q or later passes 10000 and
                            // 3 to the recommendation; a result of 15000 makes the timeout 15000.
                            if (durationMillis < Int.MAX_VALUE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // Let the accessibility service recommend a timeout
                                val recommended = g3.j1_2.a.a(manager, durationMillis.toInt(), 3)
                                // A returned Int.MAX_VALUE is not copied, so the timeout remains
                                // Long.MAX_VALUE.
                                if (recommended != Int.MAX_VALUE) {
                                    timeout = recommended.toLong()
                                }
                            } else {
                                timeout = durationMillis
                            }
                        } else {
                            // With no accessibility object the mapped duration is used as is.
                            // Example: Short gives a timeout of 4000.
                            timeout = durationMillis
                        }
                        label = 1
                        // The computed timeout goes to gi.e0_2.k. The dismissal below runs only
                        // once that call completes, whether it did so directly or by a later
                        // resume.
                        if (gi.e0_2.k(timeout, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The continuation is read again from snackbarData after resumption, because no
                // local survives a suspension. resumeWith is reached only when a() returns true,
                // so a false a() leaves it untouched.
                val continuation = (snackbarData as m2_2).b
                if (continuation.a()) {
                    continuation.resumeWith(x2_2.Dismissed)
                }
                return Unit
            }
            2 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        this.label = 1
                        // The log and send below run only after this call with 1000 completes. A
                        // cancellation or failure delivered through value makes getOrThrow throw
                        // instead.
                        if (gi.e0_2.k(1000L, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                o9.w_2.e().a(s9.k_2.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                (this.second as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(s9.b_2(7))
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // The lambda returns whatever get.a returns. A COROUTINE_SUSPENDED from it
                        // passes straight through, and on resume the delivered value becomes the
                        // result.
                        val get = (this.first as t3.j).g0
                        val q = this.second as t3.q_2
                        label = 1
                        return get.a(q, this)
                    }
                    1 -> return value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // A listener is registered with the tracker, then the body suspends in
                        // vf_2.a with the scope and an onClose built from the same controller and
                        // listener. The listener is created before the lock, so onClose refers to
                        // the same instance that was added.
                        val scope = this.first as kotlinx.coroutines.channels.ProducerScope<Any?>
                        val controller = this.second as t9.b_2
                        val listener = t9.a_2(controller, scope)
                        val constraintTracker = controller.a
                        // The add, the state refresh and the first delivery all run under
                        // constraintTracker.c, so two concurrent registrations cannot both see an
                        // empty set.
                        synchronized(constraintTracker.c) {
                            // A duplicate listener makes add return false, which skips both the
                            // refresh and the initial delivery.
                            if (constraintTracker.d.add(listener)) {
                                // A size of 1 after adding means the set was empty, so only the
                                // first listener reads a fresh state into e and calls c().
                                // Example: a second listener sees size 2 and just receives the
                                // cached e.
                                if (constraintTracker.d.size == 1) {
                                    constraintTracker.e = constraintTracker.a()
                                    o9.w_2.e().a(u9.f_2.a, constraintTracker.javaClass.simpleName + ": initial state = " + constraintTracker.e)
                                    constraintTracker.c()
                                }
                                // Every newly added listener gets the current e at once, inside
                                // the lock, so it does not wait for the next change to learn the
                                // state.
                                listener.a(constraintTracker.e)
                            }
                        }
                        val onClose = di.o(this.second as t9.b_2, 4, listener)
                        label = 1
                        if (vf_2.a(scope, onClose, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val node = this.first as b1.m_2
                        val interaction = this.second as b1.h_2
                        label = 1
                        // Hands the interaction held in second to the first object's a method.
                        // Case 6 is identical except for the interaction type, b1.i_2 instead of
                        // b1.h_2.
                        if (node.a(interaction, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val node = this.first as b1.m_2
                        val interaction = this.second as b1.i_2
                        label = 1
                        if (node.a(interaction, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val pointerScope = this.first as z2.t_2
                        val node = this.second as x0.d_2
                        label = 1
                        // The scope comes from create's argument, not from the template, so each
                        // run targets the scope it was invoked with.
                        if (node.s0(pointerScope, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val pointerScope = this.first as z2.t_2
                        // The block is built from second with null and 2, then run by jb.b on the
                        // scope passed to create.
                        val block = c5.h0_2(this.second as x0.f_2, null, 2)
                        label = 1
                        if (jb.b(pointerScope, block, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                // Both paths converge on the logging at the end only when an Exception was caught.
                // Every path of this case returns null.
                val exceptionJson: String?
                val exception: Exception
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the JSON is restored from first, where it was stored before
                    // suspending, so it can still be logged if the call failed.
                    exceptionJson = this.first as String?
                    exception = try {
                        value.getOrThrow()
                        // A successful resumption returns null at once, and a failure is caught
                        // here so it reaches the same logging as a failure before suspension.
                        return null
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    value.getOrThrow()
                    // The Flutter MethodCall's arguments must be a list of five: key, task id,
                    // status index, optional exception JSON and optional response body. These four
                    // casts sit outside the try, so a wrong type here propagates instead of being
                    // logged.
                    val args = (this.second as io.flutter.plugin.common.MethodCall).arguments as List<*>
                    val tk = args[0] as String
                    val taskId = args[1] as String
                    val jsonNumber = args[2] as Int
                    exceptionJson = args[3] as String?
                    exception = try {
                        val exceptionData = if (exceptionJson != null) {
                            // A null exceptionJson skips decoding and passes null as
                            // exceptionData. Malformed JSON throws inside the try and is logged
                            // below.
                            Json.decodeFromString(xa.a3_2.Companion.serializer(), exceptionJson)
                        } else {
                            null
                        }
                        val responseBody = args[4] as String?
                        val ctor = xa.a0_2.s0.get(tk) as xa.h2_2?
                        if (ctor != null) {
                            // The integer indexes b4_2.entries. An index out of range throws
                            // IndexOutOfBoundsException, which the catch below logs.
                            val type = b4_2.entries[jsonNumber]
                            // The JSON is saved before the label change, because locals are gone
                            // once the call suspends and the resume path needs it for logging.
                            this.first = exceptionJson
                            label = 1
                            if (ctor.r(taskId, type, exceptionData, responseBody, this) === coroutine_suspended) {
                                return coroutine_suspended
                            }
                        }
                        return null
                    } catch (e: Exception) {
                        e
                    }
                }
                // Caught exceptions are logged and printed, not rethrown, so the caller always
                // receives null.
                Log.w("BackgroundDownloader", "Exception $exception")
                Log.w("BackgroundDownloader", "exceptionJson = $exceptionJson")
                exception.printStackTrace()
                return null
            }
            10 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                val workInfos: Any?
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val context: Context = (this.first as xa.a0_2).applicationContext
                        val workManager = p9.r_2.s(context)
                        val query = da.e_2(workManager, null, 2)
                        label = 1
                        // The query runs through gi.e0_2.I on Dispatchers.IO. Its result, direct
                        // or resumed, is treated as a List below.
                        workInfos = gi.e0_2.I(kotlinx.coroutines.Dispatchers.IO, query, this)
                        if (workInfos === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> workInfos = value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // An empty result drops the stored task map
                if ((workInfos as List<*>).isEmpty()) {
                    // Only an empty list changes anything. A non-empty result leaves the stored
                    // preferences untouched.
                    val preferences = this.second as SharedPreferences
                    // x0 is a ReentrantReadWriteLock because kotlin.concurrent.write is applied to
                    // it, so the removal holds its write lock. Editor.apply writes to disk in the
                    // background.
                    xa.a0_2.x0.write {
                        val editor = preferences.edit()
                        editor.remove("com.bbflight.background_downloader.taskMap.v2")
                        editor.apply()
                    }
                }
                return Unit
            }
            11 -> {
                val holder = this.second as xa.n1_2
                val coroutine_suspended = COROUTINE_SUSPENDED
                // Only a resume at label 1 already carries the answer to the a() call, so that is
                // the only case where the first a() call below is skipped. Labels 0 and 2 both go
                // through it.
                val resumedWithNext = label == 1
                val launchTaskWorkerImple: ii.b_2
                var hasNext: Any? = null
                when (this.label) {
                    0 -> {
                        value.getOrThrow()
                        // The iterator-like object wraps holder.l. The Boolean result of its a()
                        // gates the loop, and c() supplies each task.
                        launchTaskWorkerImple = ii.b_2(holder.l)
                    }
                    1 -> {
                        launchTaskWorkerImple = this.first as ii.b_2
                        hasNext = value.getOrThrow()
                    }
                    2 -> {
                        launchTaskWorkerImple = this.first as ii.b_2
                        // Resuming after n1_2.b only rethrows failures. Control then reaches the
                        // a() call below, which is exactly the step the loop would take next.
                        value.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                if (!resumedWithNext) {
                    // The iterator is spilled into first before every call that may suspend,
                    // because labels 1 and 2 read it back from there.
                    this.first = launchTaskWorkerImple
                    label = 1
                    hasNext = launchTaskWorkerImple.a(this)
                    if (hasNext === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                while (hasNext as Boolean) {
                    val task = launchTaskWorkerImple.c() as xa.y2_2
                    this.first = launchTaskWorkerImple
                    label = 2
                    // Tasks are handled one at a time. The next a() is not called until n1_2.b for
                    // the current task has completed.
                    if (xa.n1_2.b(holder, task, this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                    this.first = launchTaskWorkerImple
                    label = 1
                    hasNext = launchTaskWorkerImple.a(this)
                    if (hasNext === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }
            12 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        this.label = 1
                        // The check below runs once, after the call with 5000 completes. It is not
                        // repeated if the condition is false.
                        if (gi.e0_2.k(5000L, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The element of the shared ObjectRef is read after the wait, so it reflects
                // whatever was assigned to the ref in the meantime.
                val msgImpl = (this.first as Ref.ObjectRef<*>).element as xa.d1_2
                // The id is removed from xa.c2_2.b only when b() equals the size of c. Otherwise
                // the entry stays.
                if (msgImpl.b() == msgImpl.c.size) {
                    val taskWorkers = xa.c2_2.b
                    val taskId = this.second as String
                    taskWorkers.remove(taskId)
                }
                return Unit
            }
            13 -> {
                val owner = this.second as xa.h2_2
                val s = owner.a
                // first holds the scope. It is nulled before the one-way branches and restored
                // before each 200 wait, so label 4 resumes with it intact.
                val cond = this.first as kotlinx.coroutines.CoroutineScope?
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    // Label 4 re-enters the polling loop after a wait, so 0 and 4 share one body.
                    0, 4 -> {
                        value.getOrThrow()
                        while (true) {
                            // A false u(cond) ends the loop with Unit and sends no message.
                            if (!gi.e0_2.u(cond)) {
                                return Unit
                            }
                            if (s.p()) {
                                this.first = null
                                label = 1
                                if (gi.e0_2.I(kotlinx.coroutines.NonCancellable, ba.l_2(owner, null, 14), this) === coroutine_suspended) {
                                    return coroutine_suspended
                                }
                                return Unit
                            }
                            // remove returns true only when the task id was present, which both
                            // consumes the request and triggers the pause branch once. Any later
                            // pass finds it gone.
                            if (xa.a0_2.q0.remove(s.i().taskId)) {
                                this.first = null
                                label = 2
                                val pausedTask = s.i()
                                val json = Json
                                // The pauseTasks message carries the d of each element of owner.v,
                                // serialized as a list of xa.y2_2.
                                val tasks = owner.v.map { it.d }
                                val tasksJson = json.encodeToString(ListSerializer(xa.y2_2.serializer()), tasks)
                                val message = xa.b0_2(pausedTask, "pauseTasks", tasksJson, null)
                                if (xa.l2_2.c.c(message, this) === coroutine_suspended) {
                                    return coroutine_suspended
                                }
                                // After the pauseTasks send, break leads to the resumeData send.
                                // The two messages go out in order, each awaited, before the
                                // status change.
                                break
                            }
                            this.first = cond
                            label = 4
                            // No condition matched, so this call with 200 runs before the next
                            // pass. The loop polls at that interval until one of the branches
                            // exits.
                            if (gi.e0_2.k(200L, this) === coroutine_suspended) {
                                return coroutine_suspended
                            }
                        }
                    }
                    1 -> {
                        value.getOrThrow()
                        return Unit
                    }
                    2 -> value.getOrThrow()
                    3 -> {
                        value.getOrThrow()
                        // Reached when the resumeData send suspended. The status change happens
                        // here, because the code after that send is not re-entered on resume.
                        owner.x.V(b4_2.paused)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val pausedTask = s.i()
                // resumeData serializes owner.v itself with the p0_2 serializer, while pauseTasks
                // sent only each element's d.
                val resumeData = Json.encodeToString(ListSerializer(xa.p0_2.Companion.serializer()), owner.v)
                this.first = null
                label = 3
                val message = xa.b0_2(pausedTask, "resumeData", resumeData, null)
                if (xa.l2_2.c.c(message, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
                owner.x.V(b4_2.paused)
                return Unit
            }
            14 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                val resumedWithNext = label == 1
                val iterator: ii.b_2
                var hasNext: Any? = null
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // Walks the keys of xa.l2_2.a, removing each from the four maps m0, l0, o0
                        // and v0 once at least 2000 ms have passed since xa.l2_2.b.
                        iterator = ii.b_2(xa.l2_2.a)
                    }
                    1 -> {
                        iterator = this.first as ii.b_2
                        hasNext = value.getOrThrow()
                    }
                    2 -> {
                        // Label 2 resumes after the wait, so the removal for that key happens
                        // here. Control then goes on to the next a() call.
                        val key = this.second as String
                        iterator = this.first as ii.b_2
                        value.getOrThrow()
                        xa.a0_2.m0.remove(key)
                        xa.a0_2.l0.remove(key)
                        xa.a0_2.o0.remove(key)
                        xa.a0_2.v0.remove(key)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!resumedWithNext) {
                    this.first = iterator
                    this.second = null
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                while (hasNext as Boolean) {
                    val key = iterator.c() as String
                    // elapsed is recomputed for every key. Example: at 500 ms the wait is 1500,
                    // and later keys usually find elapsed already past 2000, so they are not
                    // delayed.
                    val elapsed = System.currentTimeMillis() - xa.l2_2.b
                    // Keep entries for at least 2 seconds before removing them
                    if (elapsed < 2000L) {
                        this.first = iterator
                        this.second = key
                        label = 2
                        // The key is parked in second so that the resume at label 2 knows which
                        // entries to remove.
                        if (gi.e0_2.k(2000L - elapsed, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    xa.a0_2.m0.remove(key)
                    xa.a0_2.l0.remove(key)
                    xa.a0_2.o0.remove(key)
                    xa.a0_2.v0.remove(key)
                    this.first = iterator
                    this.second = null
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }
            15 -> {
                val cond = this.second as kotlinx.coroutines.CoroutineScope
                val coroutine_suspended = COROUTINE_SUSPENDED
                val iterator: ii.b_2
                var hasNext: Any?
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // Every message from xa.l2_2.c is launched with its own new
                        // CompletableDeferred, and each reply object is left unused here.
                        iterator = ii.b_2(xa.l2_2.c)
                        this.second = cond
                        this.first = iterator
                        label = 1
                        hasNext = iterator.a(this)
                        if (hasNext === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> {
                        iterator = this.first as ii.b_2
                        hasNext = value.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (hasNext as Boolean) {
                    val message = iterator.c() as xa.b0_2
                    val reply = kotlinx.coroutines.CompletableDeferred<Any?>()
                    // x is called without this continuation, so messages are handed off one after
                    // another with no suspension between them. Only a() can suspend the loop. Each
                    // message gets a new CompletableDeferred.
                    gi.e0_2.x(cond, dispatching.MainDispatcherHolder.dispatcher, null, aa.h_2(message, reply, null, 29), 2)
                    // cond and the iterator are stored again before a() may suspend, because label
                    // 1 reads the iterator back from first.
                    this.second = cond
                    this.first = iterator
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }
            16 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val s = (this.first as y3_2).a
                        val s2 = this.second as xa.y2_2
                        val b4 = b4_2.running
                        label = 1
                        // Passes the first object's a, the task in second and the running status
                        // to xa.d3_2.b. There is one suspension point, and the result is
                        // discarded.
                        if (xa.d3_2.b(s, s2, b4, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                // The status is read through a shared ObjectRef, so each check below sees its
                // current element.
                val statusRef = this.second as Ref.ObjectRef<*>
                val worker = this.first as y3_2
                val s = worker.a
                val coroutine_suspended = COROUTINE_SUSPENDED
                val statusProcessed: Boolean
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val t = y3_2.t
                        val messageImpl = s.i()
                        val status = statusRef.element as b4_2
                        label = 1
                        // Step one passes the message, the current status and the worker's fields
                        // to t. The two later steps depend only on the status and on s.
                        if (t.t(
                                messageImpl,
                                status,
                                worker.h(),
                                worker.k,
                                worker.l,
                                worker.m,
                                worker.n,
                                worker.o,
                                worker.p,
                                s.l(),
                                this
                            ) === coroutine_suspended
                        ) {
                            return coroutine_suspended
                        }
                        // statusProcessed is true only on a resume at label 2, so the second step
                        // is not repeated after it has completed.
                        statusProcessed = false
                    }
                    1 -> {
                        value.getOrThrow()
                        statusProcessed = false
                    }
                    2 -> {
                        value.getOrThrow()
                        statusProcessed = true
                    }
                    3 -> {
                        value.getOrThrow()
                        // A resume after the third step has nothing left to do, so it returns
                        // Unit.
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!statusProcessed) {
                    // The second step is skipped only for a failed status with retries left.
                    // Example: failed with retriesRemaining 2 skips it, while failed with 0, or
                    // any other status, runs it.
                    if (statusRef.element != b4_2.failed || s.i().retriesRemaining == 0) {
                        val task = s.i()
                        val status = statusRef.element as b4_2
                        label = 2
                        if (xa.d3_2.b(s, task, status, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                }
                // A canceled status, or a null A0, skips the third step and returns Unit.
                if (statusRef.element != b4_2.canceled) {
                    val notifier = xa.a0_2.A0
                    if (notifier != null) {
                        val task = s.i()
                        label = 3
                        if (notifier.g(task, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                }
                return Unit
            }
            18 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        label = 1
                        // The lambda's result is whatever D returns. A suspension passes through,
                        // and on resume the delivered value is returned.
                        return xa.l0_2.a.D(this.first as Context, this.second as xa.y2_2, this)
                    }
                    1 -> return value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            19 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // The task is taken from the ObjectRef's element at the start, so a later
                        // change to the ref does not affect this call.
                        val message = (this.second as Ref.ObjectRef<*>).element as xa.y2_2
                        label = 1
                        return xa.l0_2.a.F(this.first as Context, message, this)
                    }
                    1 -> return value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            20 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                val resumedWithNext = label == 1
                val iterator: ii.b_2
                var hasNext: Any? = null
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // Walks the entries of t4_2.a. Before each entry, g is called on t4_2.c,
                        // then the entry's a().
                        iterator = ii.b_2(t4_2.a)
                    }
                    1 -> {
                        iterator = this.first as ii.b_2
                        hasNext = value.getOrThrow()
                    }
                    2, 3 -> {
                        val started: Any?
                        if (label == 2) {
                            val entry = this.second as xa.p2_2
                            iterator = this.first as ii.b_2
                            value.getOrThrow()
                            this.first = iterator
                            this.second = null
                            label = 3
                            started = entry.a(this)
                            if (started === coroutine_suspended) {
                                return coroutine_suspended
                            }
                        } else {
                            iterator = this.first as ii.b_2
                            started = value.getOrThrow()
                        }
                        // c.a(null) is called only when a() returned false and c.e() is true. A
                        // true result leaves c as g left it.
                        if (!(started as Boolean)) {
                            val mutex = t4_2.c
                            if (mutex.e()) {
                                mutex.a(null)
                            }
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!resumedWithNext) {
                    this.first = iterator
                    this.second = null
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                while (hasNext as Boolean) {
                    val entry = iterator.c() as xa.p2_2
                    val mutex = t4_2.c
                    this.first = iterator
                    this.second = entry
                    label = 2
                    // The entry is parked in second before g may suspend, because label 2 needs it
                    // to call a().
                    if (mutex.g(this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                    this.first = iterator
                    this.second = null
                    label = 3
                    val started = entry.a(this)
                    if (started === coroutine_suspended) {
                        return coroutine_suspended
                    }
                    if (!(started as Boolean)) {
                        val lock = t4_2.c
                        if (lock.e()) {
                            lock.a(null)
                        }
                    }
                    this.first = iterator
                    this.second = null
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }
            21 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                val resumedWithNext = label == 1
                val iterator: ii.b_2
                var hasNext: Any? = null
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // Walks the nullable entries of t4_2.b. Each non-null entry gets a(1000);
                        // a null entry leads to c.a(null) when c.e() is true.
                        iterator = ii.b_2(t4_2.b)
                    }
                    1 -> {
                        iterator = this.first as ii.b_2
                        hasNext = value.getOrThrow()
                    }
                    2 -> {
                        val entry = this.second as xa.a1_2?
                        iterator = this.first as ii.b_2
                        value.getOrThrow()
                        if (entry == null) {
                            val mutex = t4_2.c
                            if (mutex.e()) {
                                mutex.a(null)
                            }
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!resumedWithNext) {
                    this.first = iterator
                    this.second = null
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                while (hasNext as Boolean) {
                    val entry = iterator.c() as xa.a1_2?
                    if (entry != null) {
                        this.first = iterator
                        // The entry is stored only when non-null, so the label 2 resume always
                        // finds a non-null entry in second.
                        this.second = entry
                        label = 2
                        if (entry.a(1000, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    if (entry == null) {
                        val mutex = t4_2.c
                        if (mutex.e()) {
                            mutex.a(null)
                        }
                    }
                    this.first = iterator
                    this.second = null
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }
            22 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val pointerScope = this.first as z2.t_2
                        // Same shape as case 8, but the block wraps m3.s_2(second, 19) and is
                        // built with 3 instead of 2.
                        val handler = m3.s_2(this.second as y0.k_2, 19)
                        label = 1
                        if (jb.b(pointerScope, c5.h0_2(handler, null, 3), this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val pointerScope = this.first as z2.t_2
                        // One fresh state object per run is shared by the update, reset and finish
                        // callbacks, so they all see each other's changes within this invocation.
                        val state = a3.f_2()
                        val node = this.second as z0.h0_2
                        val updateCallback = g1.n_2(node, 7, state)
                        val resetCallback = u1.g_2(state, 15, node)
                        // The two c0_2 callbacks differ only in their 0 and 1 argument. Both
                        // capture the same node.
                        val primaryCallback = z0.c0_2(node, 0)
                        val secondaryCallback = z0.c0_2(node, 1)
                        val finishCallback = c1.v_2(state, 16, node)
                        val block = z0.b0_2(
                            node,
                            pointerScope,
                            updateCallback,
                            resetCallback,
                            primaryCallback,
                            secondaryCallback,
                            finishCallback,
                            null
                        )
                        label = 1
                        // The assembled block, holding node, scope and all five callbacks, is run
                        // by gi.e0_2.j. The body returns Unit when that call completes.
                        if (gi.e0_2.j(block, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
