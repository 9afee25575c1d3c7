/*
 * Advances every registered spring animation by one display frame. It walks the handler's callback
 * list, skips entries whose delayed start has not yet passed, steps each spring by the time since
 * its last update, clamps the result to the animation's bounds and publishes it through setValue.
 * An animation whose speed and distance to its target both fall under the spring's thresholds is
 * snapped to the target, detached from the handler and handed to its end listeners, which drive a
 * page transition. Finished entries are nulled during the walk and compacted afterwards, and the
 * callback re-posts itself to the Choreographer while any animation remains.
 */
package animation;

import app.gallery.dao.ExcludedFolderDao;

import physics.SpringState;

import app.transport.DispatchTask;

import frames.FrameHost;

import transitions.MediaPageFragment;
import transitions.EndListener;
import transitions.Transition;
import transitions.TransitionDefaults;
import transitions.TransitionNode;

import easing.Easing;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    /**
     * Owner whose FrameHost supplies the AnimationHandler; it is read again on every frame rather
     * than cached.
     */
    public final ExcludedFolderDao frameSource;

    public AnimationFrameCallback(ExcludedFolderDao frameSource) {
        this.frameSource = frameSource;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        FrameHost frameHost = (FrameHost) this.frameSource.owner;

        // currentFrameTime is used for spring deltas and lastUpdateTime, while now is compared
        // against delayed start times.
        long currentFrameTime = SystemClock.uptimeMillis();
        AnimationHandler callbackHandler = (AnimationHandler) frameHost.handler;
        // Throws a NullPointerException if the host has no handler, before the callback list is
        // touched.
        callbackHandler.getClass();
        long now = SystemClock.uptimeMillis();

        int i = 0;
        ArrayList callbacks = callbackHandler.callbacks;
        // The size is re-read on each pass, and finished entries are nulled rather than removed,
        // so index i keeps pointing at the right slot.
        while (i < callbacks.size()) {
            SpringAnimation callback = (SpringAnimation) callbacks.get(i);
            if (callback != null) {
                // A startTimes entry holds the uptime before which the animation must not move;
                // once that time has passed the entry is dropped, so later frames skip the check.
                Long startTime = (Long) callbackHandler.startTimes.get(callback);
                if (startTime != null) {
                    // Still delayed: skip this animation in this frame
                    if (startTime.longValue() >= now) {
                        i++;
                        continue;
                    } else {
                        callbackHandler.startTimes.remove(callback);
                    }
                }
                long lastUpdate = callback.lastUpdateTime;
                // A zero lastUpdateTime marks the first frame after a start. It records the time
                // and republishes the current value without stepping, so the first delta is
                // measured from a real frame.
                if (lastUpdate == 0) {
                    callback.lastUpdateTime = currentFrameTime;
                    callback.setValue(callback.value);
                } else {
                    long deltaTime = currentFrameTime - lastUpdate;
                    callback.lastUpdateTime = currentFrameTime;
                    boolean isComplete;
                    // A pending snap jumps straight to the final position, adopting any pending
                    // target first, zeroes the velocity and completes in this frame.
                    if (callback.snapPending) {
                        float pendingTarget = callback.pendingTarget;
                        // Float.MAX_VALUE is the sentinel for "no pending target".
                        if (pendingTarget != Float.MAX_VALUE) {
                            callback.spring.finalPosition = pendingTarget;
                            callback.pendingTarget = Float.MAX_VALUE;
                        }
                        callback.value = (float) callback.spring.finalPosition;
                        callback.velocity = 0.0F;
                        callback.snapPending = false;
                        isComplete = true;
                    } else {
                        if (callback.pendingTarget != Float.MAX_VALUE) {
                            // Step half the time towards the old target, then the rest towards the new one
                            SpringForce spring = callback.spring;
                            double finalPosition = spring.finalPosition;
                            double position = callback.value;
                            float velocity = callback.velocity;
                            // For example, a deltaTime of 33 gives two 16 ms steps: integer
                            // division drops the odd millisecond.
                            long halfDeltaTime = deltaTime / 2;
                            SpringState half = spring.step(position, velocity, halfDeltaTime);
                            SpringForce s = callback.spring;
                            s.finalPosition = callback.pendingTarget;
                            callback.pendingTarget = Float.MAX_VALUE;
                            SpringState newZ = s.step(half.value, half.velocity, halfDeltaTime);
                            callback.value = newZ.value;
                            callback.velocity = newZ.velocity;
                        } else {
                            SpringState newZ2 = callback.spring.step(callback.value, callback.velocity, deltaTime);
                            callback.value = newZ2.value;
                            callback.velocity = newZ2.velocity;
                        }
                        callback.value = Math.max(callback.value, callback.minValue);
                        callback.value = Math.min(callback.value, callback.maxValue);
                        float velocity2 = callback.velocity;
                        SpringForce s2 = callback.spring;
                        s2.getClass();
                        boolean b;
                        // The animation is done only when both tests pass. For example, with a
                        // valueThreshold of 0.01, a value of 0.995 against a final position of 1.0
                        // is 0.005 away, so it snaps to 1.0 if the velocity is also under its
                        // threshold.
                        if (Math.abs(velocity2) < s2.velocityThreshold &&
                                Math.abs(callback.value - (float) callback.spring.finalPosition) < callback.spring.valueThreshold) {
                            callback.value = (float) callback.spring.finalPosition;
                            callback.velocity = 0.0F;
                            b = true;
                        } else {
                            b = false;
                        }

                        isComplete = b;
                    }

                    // The bounds are applied again here because the snap branch sets the final
                    // position without clamping it.
                    callback.value = Math.min(callback.value, callback.maxValue);
                    callback.value = Math.max(callback.value, callback.minValue);
                    callback.setValue(callback.value);
                    if (isComplete) {
                        callback.isRunning = false;
                        // The finished animation is removed from the current thread's handler,
                        // which is created if absent. Its slot is nulled and needsCleanup is set
                        // so that the list is compacted after the walk.
                        ThreadLocal threadLocal = AnimationHandler.threadInstance;
                        if(threadLocal.get() == null) {
                            threadLocal.set(new AnimationHandler());
                        }
                        AnimationHandler callbackHandler2 = (AnimationHandler)threadLocal.get();

                        callbackHandler2.startTimes.remove(callback);
                        int index = callbackHandler2.callbacks.indexOf(callback);
                        if (index >= 0) {
                            callbackHandler2.callbacks.set(index, null);
                            callbackHandler2.needsCleanup = true;
                        }

                        // Resetting lastUpdateTime to 0 and started to false sends a later restart
                        // through the first-frame path.
                        callback.lastUpdateTime = 0;
                        callback.started = false;
                        for (int j = 0; j < callback.endListeners.size(); j++) {
                            if (callback.endListeners.get(j) != null) {
                                EndListener listener = (EndListener)callback.endListeners.get(j);
                                float currentPosition = callback.value;
                                Transition transition = listener.transition;
                                Easing easing = TransitionDefaults.defaultEasing;
                                MediaPageFragment page = transition.page;
                                // When the final value is below 1, the page keeps its current
                                // time, detaches the node after node 0, reschedules twice, moves
                                // the transition start to that time, runs the end action, clears
                                // pending work and applies the transition from the detached node.
                                // Otherwise the transition is applied to the page itself.
                                if (currentPosition < 1f) {
                                    long currentTime = page.currentTime;
                                    TransitionNode node = page.nodeAt(0);
                                    TransitionNode to = node.next;
                                    node.next = null;
                                    page.reschedule(-1L, transition.startTime);
                                    page.reschedule(currentTime, -1L);
                                    transition.startTime = currentTime;
                                    DispatchTask endAction = transition.endAction;
                                    if (endAction != null) {
                                        endAction.run();
                                    }
                                    page.pending.clear();
                                    if (to != null) {
                                        to.applyTransition(to, easing, true);
                                    }
                                } else {
                                    page.applyTransition(page, easing, false);
                                }
                            }
                        }
                        // Null listener slots are removed back to front, so removals do not shift
                        // entries that are still to be checked.
                        for (int i5 = callback.endListeners.size() - 1; i5 >= 0; i5--) {
                            if (callback.endListeners.get(i5) == null) {
                                callback.endListeners.remove(i5);
                            }
                        }
                    }
                }
            }
            i++;
        }
        AnimationHandler callbackHandler3 = callbackHandler;
        if (callbackHandler3.needsCleanup) {
            // Compaction runs back to front for the same reason, and only when some animation
            // finished during this frame.
            for (int size = callbacks.size() - 1; size >= 0; size--) {
                if (callbacks.get(size) == null) {
                    callbacks.remove(size);
                }
            }
            callbackHandler3.needsCleanup = false;
        }
        // The callback re-posts only while animations remain, creating the frame scheduler on
        // first use; an empty list lets the frame loop stop.
        if (callbacks.size() > 0) {
            if (callbackHandler3.frameScheduler == null) {
                callbackHandler3.frameScheduler = new ExcludedFolderDao(callbackHandler3.frameLoop);
            }
            ExcludedFolderDao callback2 = callbackHandler3.frameScheduler;
            AnimationFrameCallback callback3 = (AnimationFrameCallback)callback2.callback;
            Choreographer choreographer = (Choreographer)callback2.choreographer;
            choreographer.postFrameCallback(callback3);
        }
    }
}
