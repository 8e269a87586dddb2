// Stand-in for the Flutter engine's BinaryMessenger. There is no Dart side here: instead of
// carrying encoded messages, it keeps the Android handlers by channel name, lets a test or the
// start command call them as Dart would, and records what Android sends to Dart.
package io.flutter.plugin.common;

import android.util.Log;
import channel.ActiveStreamCallback;
import channel.ErrorTarget;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    public final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    public final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    /** Each call that Android made on a channel, as {channel, method, arguments}. */
    public final List<Object[]> sentToDart = new ArrayList<>();
    private final Map<String, ActiveStreamCallback> activeSinks = new HashMap<>();

    /** Calls method on channel as Dart would; the reply holds Android's answer once it comes. */
    public Reply invokeFromDart(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            // As in Flutter, a handler's RuntimeException answers Dart with an error.
            try {
                handler.onMethodCall(new MethodCall(method, arguments), reply);
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + channel, "Failed to handle method call", e);
                reply.error("error", e.getMessage(), null);
            }
        }
        return reply;
    }

    /**
     * Listens on an event channel as Dart would: the handler gets the channel's sink, which passes
     * events on while it is the channel's active one; the returned Events records them. A second
     * listen on the channel first cancels the earlier stream.
     */
    public Events listenFromDart(String channel, Object arguments) {
        Events events = new Events();
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) {
            ActiveStreamCallback.Owner owner = new ActiveStreamCallback.Owner(new ErrorTarget(channel, events));
            ActiveStreamCallback sink = new ActiveStreamCallback(owner);
            owner.getTarget().set(sink);
            // As in Flutter, a channel keeps one stream: a new listen cancels the earlier one.
            ActiveStreamCallback earlier = activeSinks.put(channel, sink);
            if (earlier != null) {
                earlier.getCancelled().set(true);
                handler.onCancel(null);
            }
            handler.onListen(arguments, sink);
        }
        return events;
    }

    public void cancelFromDart(String channel, Object arguments) {
        ActiveStreamCallback sink = activeSinks.remove(channel);
        if (sink != null) sink.getCancelled().set(true);
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) handler.onCancel(arguments);
    }

    /** What Android answered to one call from Dart. */
    public static final class Reply implements MethodChannel.Result {
        public boolean answered;
        public boolean notImplemented;
        public Object value;
        public String errorCode;

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            answered = true;
            errorCode = code;
        }

        @Override
        public void notImplemented() {
            answered = true;
            notImplemented = true;
        }
    }

    /** The events that Android put on one stream. */
    public static final class Events implements EventChannel.EventSink {
        public final List<Object> values = new ArrayList<>();
        public final List<String> errorCodes = new ArrayList<>();

        @Override
        public void success(Object event) {
            values.add(event);
        }

        @Override
        public void error(String code, String message, Object details) {
            errorCodes.add(code);
        }

        @Override
        public void endOfStream() {
        }
    }
}
