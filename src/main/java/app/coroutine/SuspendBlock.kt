/*
 * Runs one of ten suspend bodies through a single continuation class. The kind value set at
 * construction picks the body, and label records how far that body has got across suspensions.
 * Callers use an instance as a two-argument function: invoke builds a fresh copy through create,
 * which puts the first argument into the slot that kind reads, then starts invokeSuspend on that
 * copy. Before suspending, each body stores the locals it needs later back into the five argument
 * fields and sets label, so a resume finds them there. Several bodies pass themselves as the
 * continuation to a suspending call and return COROUTINE_SUSPENDED when that call does.
 */
package app.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.m0_2
import androidx.lifecycle.n0_2
import e2.m_2
import g3.u0_2
import g3.y0_2
import gi.e0_2
import k1.i1_2
import k1.r_2
import k1.w0_2
import k1.w1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import m1.o
import m1.p_2
import o1.h0_2
import o3.l0_2
import pc.jb
import pc.we
import u1.h1_2
import u1.m1_2
import u1.o1_2
import u1.p1_2
import u1.q0_2
import u1.r0_2
import u1.u_2
import v3.s_2
import v3.y_2
import v3.z_2
import z0.x1_2
import z2.t_2

/**
 * Several suspend lambda bodies sharing one class: [kind] picks the body, [label] the point to resume at.
 */
class SuspendBlock(
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : mh.i_2(2, completion), (Any?, Any?) -> Any? {

    /**
     * Resume point: 0 before the first run, then 1, or 2 for kind 1 only. Any other value makes
     * the body throw IllegalStateException.
     */
    var label = 0

    /**
     * Leaves firstArg null; create uses this form for kinds 4, 5, 7 and 8 and then fills firstArg
     * with the value passed to invoke.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : this(null, secondArg, thirdArg, fourthArg, fifthArg, completion, kind)

    /**
     * Kind 1 form: items go to fourthArg and results to fifthArg, and create later puts the invoke
     * argument into thirdArg as the starting outcome.
     */
    constructor(
        items: List<*>,
        results: ArrayList<*>,
        completion: Continuation<Any?>?,
    ) : this(null, null, null, items, results, completion, 1)

    /**
     * Kind 6 form: the recomposer, owner and state fill thirdArg to fifthArg, and create supplies
     * the CoroutineScope that kind 6 reads from secondArg.
     */
    constructor(
        recomposer: p1_2,
        owner: o1_2,
        state: r0_2,
        completion: Continuation<Any?>?,
    ) : this(null, null, recomposer, owner, state, completion, 6)

    /**
     * Kind 9 form, handled by the else branches; kind 4 builds one directly with a null
     * completion.
     */
    constructor(
        scope: t_2,
        action: Function3<*, *, *, *>,
        onCancel: Function1<*, *>,
        state: z0.r0_2,
        completion: Continuation<Any?>?,
    ) : this(null, scope, action, onCancel, state, completion, 9)

    /**
     * Kinds 0, 2 and 3 copy all five fields and ignore value; every other kind copies its stored
     * arguments and places value into the field it reads first.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (kind) {
            0, 2, 3 -> SuspendBlock(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, kind)
            // For example, create(x, c) on a kind 1 block yields a new block with label 0, the
            // same list and result container, and thirdArg = x.
            1 -> SuspendBlock(fourthArg as List<*>, fifthArg as ArrayList<*>, completion).also { it.thirdArg = value }
            4, 5, 7, 8 -> SuspendBlock(secondArg, thirdArg, fourthArg, fifthArg, completion, kind).also { it.firstArg = value }
            6 -> SuspendBlock(thirdArg as p1_2, fourthArg as o1_2, fifthArg as r0_2, completion).also { it.secondArg = value }
            else -> SuspendBlock(
                secondArg as t_2,
                thirdArg as Function3<*, *, *, *>,
                fourthArg as Function1<*, *>,
                fifthArg as z0.r0_2,
                completion,
            ).also { it.firstArg = value }
        }

    /**
     * Each call works on its own new instance, so label starts at 0. If p2 is not a Continuation,
     * the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as SuspendBlock).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        we.b(result)
                        // Kind 0 passes firstArg both as the first and the fourth argument of
                        // ga.k_2, together with secondArg's observers, the size, the listener and
                        // whether fifthArg is non-null.
                        val imageLoader = firstArg as app.request.ImageRequest
                        val request = ga.k_2(
                            imageLoader,
                            (secondArg as ImageLoader).observers,
                            0,
                            imageLoader,
                            thirdArg as app.size.Size,
                            fourthArg as RequestListener,
                            fifthArg != null,
                        )
                        // label is set before the call, so a resume lands in branch 1, which
                        // returns the value delivered to resume unchanged.
                        label = 1
                        return request.b(imageLoader, this).also { if (it === suspended) return it }
                    }

                    1 -> {
                        we.b(result)
                        return result
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            1 -> {
                // Across suspensions kind 1 keeps the iterator in firstArg, the current outcome in
                // secondArg and the result list in thirdArg.
                val outcome: Any?
                val iterator: Iterator<*>
                val items: MutableList<Any?>
                // A resume at label 2 takes the delivered result as the new outcome. A resume at
                // label 1 expects a Boolean and appends j5.f_2(1, null) to items when it is true.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = firstArg as Iterator<*>
                        items = thirdArg as MutableList<Any?>
                        we.b(result)
                        outcome = result
                    } else {
                        // On a false result the outcome saved in secondArg stands, and the walk
                        // goes on to the next element.
                        outcome = secondArg
                        iterator = firstArg as Iterator<*>
                        items = thirdArg as MutableList<Any?>
                        we.b(result)
                        if (result as Boolean) {
                            items.add(j5.f_2(1, null))
                            // The fields and label 2 are saved first, so a resume takes the label
                            // 2 path.
                            thirdArg = items
                            firstArg = iterator
                            secondArg = null
                            label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    we.b(result)
                    outcome = thirdArg
                    iterator = (fourthArg as List<*>).iterator()
                    // Starting state: the outcome is the invoke argument, so an empty items list
                    // returns it at once.
                    items = fifthArg as ArrayList<Any?>
                }
                if (!iterator.hasNext()) {
                    return outcome
                }
                // Only null elements pass the cast; handing one on always ends in a NullPointerException.
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                // Saves iterator, items and outcome so the label 1 path can pick them up again.
                thirdArg = items
                firstArg = iterator
                secondArg = outcome
                label = 1
                throw NullPointerException()
            }

            2 -> {
                // Kind 2 collects a flow built from the value state into a collector made from
                // state and the other arguments. It calls k1.r0_2.i(state) on every exit: normal
                // completion, a throw on the first run, or a failure seen on resume.
                val state = firstArg as w0_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        we.b(result)
                    } catch (e: Throwable) {
                        k1.r0_2.i(state)
                        throw e
                    }
                } else {
                    we.b(result)
                    try {
                        // Building the flow and the collector sits inside the try, so a throw from
                        // either still reaches k1.r0_2.i(state).
                        val flow = u1.d_2.S(d1.l_2(secondArg as runtime.ValueState<Any?>, 4))
                        val collector = r_2(state, thirdArg as z_2, fourthArg as h0_2, fifthArg as v3.l_2, 0)
                        // With label 1 set before collect, a later resume skips the setup and goes
                        // straight to the final k1.r0_2.i(state).
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        k1.r0_2.i(state)
                        throw e
                    }
                }
                k1.r0_2.i(state)
                return Unit
            }

            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    we.b(result)
                } else {
                    we.b(result)
                    // Kind 3 maps l0_2.d(textValue.b) through offsetMapping.b, picks a rectangle
                    // for that offset and hands it to requester.a; nothing runs after the resume.
                    val requester = firstArg as h1.c_2
                    val textValue = secondArg as y_2
                    val style = (thirdArg as w0_2).a
                    val layout = (fourthArg as w1_2).a
                    val offsetMapping = fifthArg as s_2
                    label = 1
                    val offset = offsetMapping.b(l0_2.d(textValue.b))
                    // An offset inside the text uses layout.b(offset). Past the end it uses the
                    // previous position: length 5 and offset 5 give layout.b(4). Offset 0 with
                    // empty text uses m2.d_2 with 0, 0, 1 and the low 32 bits of the packed i1_2.b
                    // value.
                    val bounds = if (offset < layout.a.a.X.length) {
                        layout.b(offset)
                    } else if (offset != 0) {
                        layout.b(offset - 1)
                    } else {
                        val packedSize = i1_2.b(style.b, style.g, style.h)
                        m2.d_2(0.0f, 0.0f, 1.0f, (packedSize and 0xffffffffL).toInt())
                    }
                    if (requester.a(bounds, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    we.b(result)
                } else {
                    we.b(result)
                    // Kind 4 wraps secondArg to fourthArg into a k1.o1_2 and fifthArg into u0_2,
                    // then runs a kind 9 block over them through e0_2.j, returning Unit once that
                    // finishes.
                    val scope = firstArg as t_2
                    val gesture = k1.o1_2(secondArg as li.d_2, thirdArg as runtime.ValueState<Any?>, fourthArg as b1.l_2, null)
                    val release = u0_2(fifthArg as runtime.ValueState<Any?>, 3)
                    label = 1
                    // The kind 9 block gets a null completion; this block is the continuation
                    // handed to e0_2.j.
                    val state = z0.r0_2(scope)
                    if (e0_2.j(SuspendBlock(scope, gesture, release, state, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            5 -> {
                val holder = fourthArg as m1.c_2
                val host = secondArg as y0_2
                if (label == 0) {
                    we.b(result)
                    // Kind 5 builds a session from the host's view, fifthArg and a callback on
                    // that view. It passes the session to the optional thirdArg function and then
                    // to host.a.
                    val scope = firstArg as CoroutineScope
                    val view = host.X
                    val callback = o(view)
                    val session = m1.t_2(host.X, m1.b_2(fifthArg as p_2), callback)
                    // m0_2 is launched in the scope only when l1.b_2.a is true.
                    if (l1.b_2.a) {
                        e0_2.x(scope, null, null, m0_2(holder, callback, null, 20), 3)
                    }
                    (thirdArg as ((Any?) -> Any?)?)?.invoke(session)
                    holder.c = session
                    try {
                        label = 1
                        // holder.c holds the session only while host.a runs and is cleared on
                        // every exit. A normal return from host.a is not an accepted outcome: it
                        // ends by throwing NoWhenBranchMatchedException.
                        if (host.a(session, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        holder.c = null
                        throw e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        we.b(result)
                    } catch (e: Throwable) {
                        holder.c = null
                        throw e
                    }
                }
                val failure = NoWhenBranchMatchedException()
                holder.c = null
                throw failure
            }

            6 -> {
                val listener: ab.l_2
                val job: Job
                // failure holds a throw from the loop's inner block or from resume, so the cleanup
                // below runs before it is rethrown.
                var failure: Throwable? = null
                if (label == 0) {
                    we.b(result)
                    job = (secondArg as CoroutineScope).coroutineContext.job
                    val recomposer = thirdArg as p1_2
                    // Under the recomposer's lock, start is refused in three cases: a stored error
                    // in d is rethrown, a state of ShuttingDown or lower throws, and a job already
                    // in c throws. Otherwise c takes this coroutine's job. These throws occur
                    // before any cleanup is set up, so no cleanup runs for them.
                    synchronized(recomposer.b) {
                        val error = recomposer.d
                        if (error != null) {
                            throw error
                        }
                        if ((recomposer.r.value as m1_2) <= m1_2.ShuttingDown) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.c != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.c = job
                        recomposer.t()
                    }
                    val observer = c1.j(thirdArg as p1_2, 17)
                    e2.o.f(m_2.Z)
                    // The observer is added under e2.o.b's lock by building a new list with plus,
                    // so the list object in e2.o.g is not mutated.
                    synchronized(e2.o.b) {
                        e2.o.g = (e2.o.g as List<Any?>) + observer
                    }
                    listener = ab.l_2(observer, 10)
                    val composition = (thirdArg as p1_2).u
                    // Adds the composition to the shared set, retrying until the swap succeeds.
                    while (true) {
                        // The map keys each composition to a pair of neighbours, with X and Y as
                        // first and last keys. Adding c to an empty value gives {c: (b2.b_2.a,
                        // b2.b_2.a)}, first and last c. Adding d after it gives {c: (…, d), d: (c,
                        // b2.b_2.a)} and last d.
                        val registry = p1_2.v
                        val current = registry.value
                        var updated = current as a2.b_2
                        val empty = b2.b_2.a
                        val entries = updated.Z
                        if (!entries.containsKey(composition)) {
                            if (updated.isEmpty()) {
                                val added = entries.b(composition, a2.a_2(empty, empty))
                                updated = a2.b_2(composition, composition, added)
                            } else {
                                val last = updated.Y
                                val link = entries.get(last)!! as a2.a_2
                                val added = entries.b(last, a2.a_2(link.a, composition))
                                    .b(composition, a2.a_2(last, empty))
                                updated = a2.b_2(updated.X, composition, added)
                            }
                        }
                        // An already present composition leaves current and updated identical, so
                        // no write is attempted. A false result from registry.g sends the loop
                        // back to read the value again.
                        if (current !== updated && !registry.g(current, updated)) {
                            continue
                        }
                        // Runs p() on every composition that owner.w() returns under the lock. It
                        // then saves job and listener, sets label 1 and starts block h_2 through
                        // e0_2.j.
                        val next = try {
                            val owner = thirdArg as p1_2
                            val compositions = synchronized(owner.b) {
                                owner.w()
                            }
                            val size = compositions.size
                            for (index in 0 until size) {
                                (compositions[index] as u_2).p()
                            }
                            val block = h_2(fourthArg as o1_2, fifthArg as r0_2, null, 19)
                            secondArg = job
                            firstArg = listener
                            label = 1
                            e0_2.j(block, this)
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                        if (next === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        break
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    listener = firstArg as ab.l_2
                    job = secondArg as Job
                    try {
                        we.b(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup clears c only when it still holds this job, so a different job stored
                // there stays in place. It then calls t() and q0_2.b, and finally rethrows any
                // saved failure.
                listener.j()
                val recomposer = thirdArg as p1_2
                synchronized(recomposer.b) {
                    if (recomposer.c === job) {
                        recomposer.c = null
                    }
                    recomposer.t()
                }
                q0_2.b((thirdArg as p1_2).u)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }

            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    we.b(result)
                } else {
                    we.b(result)
                    // Kind 7 builds h_2 from the context, flow and producer. It rejects an
                    // INITIALIZED target state and returns Unit at once if the lifecycle is
                    // already DESTROYED. Otherwise it runs n0_2 over the lifecycle, state and
                    // block through e0_2.j.
                    val producer = firstArg as h1_2
                    val lifecycle = secondArg as Lifecycle
                    val state = thirdArg as Lifecycle.State
                    val block = h_2(fourthArg as kotlin.coroutines.CoroutineContext, fifthArg as kotlinx.coroutines.flow.Flow<*>, producer, null, 21)
                    label = 1
                    if (state == Lifecycle.State.INITIALIZED) {
                        throw IllegalArgumentException(
                            "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
                        )
                    }
                    if (lifecycle.currentState != Lifecycle.State.DESTROYED &&
                        e0_2.j(n0_2(lifecycle, state, block, null), this) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            8 -> {
                val target = fourthArg as z0.d_2
                val node = thirdArg as z0.j
                val detector = secondArg as x1_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    we.b(result)
                } else {
                    we.b(result)
                    // Kind 8 stores z0.j.o0(node, target) in detector.e before calling detector.a.
                    // The start handler is built from node, the job in fifthArg and the scope; the
                    // end handler from node, detector and target.
                    val scope = firstArg as z0.h1_2
                    detector.e = z0.j.o0(node, target)
                    val onStart = ba.z_2(node, fifthArg as Job, scope, 19)
                    val onEnd = androidx.fragment.app.m_2(node, detector, target, 13)
                    label = 1
                    if (detector.a(onStart, onEnd, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    we.b(result)
                } else {
                    we.b(result)
                    // Kind 9, and any other kind not matched above, builds a z0.p1_2 from the
                    // scope and the remaining arguments and passes it to jb.b on the pointer
                    // scope.
                    val scope = firstArg as CoroutineScope
                    val pointerScope = secondArg as t_2
                    val handler = z0.p1_2(
                        scope,
                        thirdArg as Function3<*, *, *, *>,
                        fourthArg as Function1<*, *>,
                        fifthArg as z0.r0_2,
                        null,
                    )
                    label = 1
                    if (jb.b(pointerScope, handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
