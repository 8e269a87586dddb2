/*
 * Runnable that holds up to three untyped payloads and an integer kind, and in run() casts the
 * payloads to the types that kind expects and performs one job. Kind 0 runs a callable and posts
 * the result to a handler. Kind 1 chooses and prepares the secure-storage preferences backend,
 * migrating older encrypted data when asked. Kind 2 acknowledges an incoming message and then
 * releases a latch. Kinds 3 to 6 report a billing timeout or hand query, consume and acknowledge
 * work to the billing service. Any other kind applies a plugin state update and answers a method
 * call.
 */
package app.concurrent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.play_billing.m3_2;
import com.revenuecat.purchases.google.usecase.a_2;
import com.revenuecat.purchases.google.usecase.c_2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import acknowledge.AcknowledgeParams;

import billing.BillingConstants;
import billing.BillingService;
import billing.QueryParams;

import callbacks.CompletionCallback;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import consume.ConsumeParams;

import deferred.DeferredCall;

import encrypted.EncryptedPreferences;

import messaging.IncomingMessage;
import messaging.LatchCountDownListener;
import messaging.MessagingExecutors;
import messaging.MessengerClient;
import ipc.PendingRequest;

import plugin.PluginState;
import plugin.StateUpdate;

import storage.SecureStorage;
import storage.SecureStoragePlugin;
import storage.StorageOptions;

import com.google.android.gms.tasks.Task;

import util.ResultDispatch;
import com.google.android.gms.tasks.Tasks;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run() and is fixed at construction. The meaning of the mutable payload
     * fields below depends entirely on this value.
     */
    public final int mKind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Turns an exception into a method-channel error. The full stack trace goes in the details and
     * the message goes in the message slot, or "Unknown error" when the message is null. It only
     * works for runnables whose second field holds a MethodChannel.Result.
     */
    public static void reportError(TaskRunnable entry, Exception value) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter pw = new PrintWriter(stringWriter);
        value.printStackTrace(pw);
        String msg = value.getMessage() != null ? value.getMessage() : "Unknown error";
        ((MethodChannel.Result) entry.second).error("Exception encountered", msg, stringWriter.toString());
    }

    /**
     * Leaves every payload null with kind 0, so first, second and third must be assigned before
     * run() is called, because the kind 0 branch casts all three.
     */
    public TaskRunnable() {
        mKind = 0;
    }

    @Override
    public final void run() {
        switch (mKind) {
            case 0: {
                Object result;
                try {
                    // Any exception from the callable is swallowed and reported as a null result,
                    // so the receiver cannot tell a failure from a genuine null.
                    result = ((CallableTask) first).call();
                } catch (Exception ignored) {
                    result = null;
                }
                ResultHolder holder = (ResultHolder) second;
                ((Handler) third).post(new ResultDispatch(holder, 1, result));
                return;
            }
            case 1: {
                // Kind 1 expects first to be the MethodCall and third the storage plugin. The call
                // arguments must be a map that contains an "options" map.
                Map<String, Object> argumentsMap = (Map<String, Object>) ((MethodCall) first).arguments;
                Map<String, Object> options = (Map<String, Object>) argumentsMap.get("options");
                StorageOptions opts = new StorageOptions(options);
                SecureStorage storage = ((SecureStoragePlugin) third).storage;
                // Every path below ends through this callback, either directly via onSuccess or
                // onFailure, or by passing it on to initializeCipher or the migration call.
                CompletionCallback callback = new CompletionCallback(this, 7, opts);
                Context context = storage.context;
                // The options are stored before the early exit, so a repeated call refreshes them
                // even when a backend has already been chosen.
                storage.options = opts;
                // A backend was already chosen by an earlier call, so success is reported without
                // reopening any preferences.
                if (storage.preferences != null) {
                    callback.onSuccess(null);
                } else {
                    String name = opts.sharedPreferencesName;
                    boolean migrateOnAlgorithmChange = opts.migrateOnAlgorithmChange;
                    boolean useEncrypted = opts.encryptedSharedPreferences;
                    // Mode 0 is private mode. The plain preferences file named in the options is
                    // opened up front because both the fallback path and the migration path need
                    // it.
                    SharedPreferences preferences = context.getSharedPreferences(name, 0);
                    SharedPreferences config = context.getSharedPreferences("FlutterSecureStorageConfiguration", 0);
                    // Once this configuration flag is true, the deprecated store is never
                    // inspected and the plain file is always used.
                    boolean migrated = config.getBoolean("ENCRYPTED_PREFERENCES_MIGRATED", false);
                    if (!migrated) {
                        // Look for existing data in the deprecated encrypted preferences before choosing a store
                        try {
                            EncryptedPreferences encrypted = storage.createEncryptedPreferences(context);
                            Iterator iterator = ((HashMap) encrypted.getAll()).keySet().iterator();
                            boolean found = false;
                            while (iterator.hasNext()) {
                                // This is a substring match, not a prefix check: any key
                                // containing the configured prefix anywhere counts as existing
                                // data.
                                if (((String) iterator.next()).contains(storage.options.keyPrefix)) {
                                    found = true;
                                    break;
                                }
                            }
                            // With no old data, the deprecated store is kept only when the options
                            // request it and migration is off. Otherwise control falls through to
                            // the plain file below.
                            if (!found) {
                                Log.d("FlutterSecureStorage",
                                        "No data found in EncryptedSharedPreferences.");
                                if (useEncrypted && !migrateOnAlgorithmChange) {
                                    Log.w("FlutterSecureStorage",
                                            "Using EncryptedSharedPreferences (deprecated). Consider migrating to custom ciphers.");
                                    storage.preferences = encrypted;
                                    callback.onSuccess(null);
                                    return;
                                }
                            } else {
                                Log.w("FlutterSecureStorage",
                                        "Found data in EncryptedSharedPreferences (deprecated)");
                                Log.w("FlutterSecureStorage",
                                        "EncryptedSharedPreferences is DEPRECATED and will be removed in a later version");
                                Log.w("FlutterSecureStorage",
                                        "The Jetpack Security library has been deprecated by Google.");
                                // Old data exists but migration is disabled, so the outcome
                                // depends only on useEncrypted: either the old store is kept or
                                // the callback fails.
                                if (!migrateOnAlgorithmChange) {
                                    Log.w("FlutterSecureStorage",
                                            "Data found in EncryptedSharedPreferences, but migrateOnAlgorithmChange is set to false.");
                                    Log.w("FlutterSecureStorage",
                                            "Set migrateOnAlgorithmChange=true to migrate to custom cipher storage.");
                                    if (useEncrypted) {
                                        Log.i("FlutterSecureStorage",
                                                "Using EncryptedSharedPreferences (migration disabled).");
                                        storage.preferences = encrypted;
                                        callback.onSuccess(null);
                                        return;
                                    }
                                    Log.e("FlutterSecureStorage",
                                            "Data exists in EncryptedSharedPreferences but encryptedSharedPreferences=false and migrateOnAlgorithmChange=false.");
                                    Log.e("FlutterSecureStorage",
                                            "Either set encryptedSharedPreferences=true to use the old data, or set migrateOnAlgorithmChange=true to migrate it.");
                                    callback.onFailure(new Exception("EncryptedSharedPreferences data found but migration is disabled. Set migrateOnAlgorithmChange=true to migrate."));
                                    return;
                                }
                                Log.i("FlutterSecureStorage",
                                        "Migrating data from EncryptedSharedPreferences to custom cipher storage...");
                                if (useEncrypted) {
                                    Log.w("FlutterSecureStorage",
                                            "Your data will be automatically migrated. You can safely remove encryptedSharedPreferences from your config after migration.");
                                }
                                Log.i("FlutterSecureStorage",
                                        "Migrating data from EncryptedSharedPreferences to selected custom cipher storage...");
                                // On the migration path, the cipher is initialised with the
                                // configuration file and then runs the deferred call, which holds
                                // both stores, the configuration file and the callback.
                                // storage.preferences is still null when this branch returns.
                                DeferredCall migration = new DeferredCall(storage, encrypted, preferences, config, callback, 9);
                                storage.initializeCipher(config, migration);
                                return;
                            }
                        } catch (Exception e) {
                            Log.e("FlutterSecureStorage",
                                    "EncryptedSharedPreferences initialization failed. Falling back to custom ciphers.",
                                    e);
                        }
                    }
                    // Reached when the migrated flag is set, when no old data was found and the
                    // encrypted store was not requested, or when the scan threw. For example,
                    // migrated=true with useEncrypted=true logs that the option is ignored and
                    // still uses the plain file.
                    if (storage.preferences == null) {
                        if (useEncrypted && migrated) {
                            Log.i("FlutterSecureStorage",
                                    "Data already migrated, encryptedSharedPreferences ignored and can be safely removed.");
                        }
                        storage.preferences = preferences;
                        storage.initializeCipher(config, callback);
                    }
                }
                return;
            }
            case 2: {
                // Kind 2 expects first to be a Context, second the incoming-message wrapper and
                // third a CountDownLatch.
                IncomingMessage listenerWrapper = (IncomingMessage) second;
                Intent intent = listenerWrapper.intent;
                String messageId = intent.getStringExtra("google.message_id");
                // Falls back to the unprefixed extra when the prefixed one is absent.
                if (messageId == null) messageId = intent.getStringExtra("message_id");
                Task task;
                // Without a message id there is nothing to send, so an already-completed task is
                // used and the listener below is still attached.
                if (TextUtils.isEmpty(messageId)) {
                    task = Tasks.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("google.message_id", messageId);
                    // The product id is copied only when the extra is present, so the 0 default is
                    // never sent.
                    if (intent.hasExtra("google.product_id")) {
                        bundle.putInt(
                                "google.product_id",
                                intent.getIntExtra("google.product_id", 0)
                        );
                    }
                    Context context = (Context) first;
                    bundle.putBoolean("supports_message_handled", true);
                    MessengerClient client = MessengerClient.getInstance(context);
                    int requestId;
                    // Request ids come from a counter on the shared client. Incrementing it under
                    // the client's monitor keeps two concurrent sends from getting the same id.
                    synchronized (client) {
                        requestId = client.nextRequestId++;
                    }
                    task = client.send(new PendingRequest(
                            requestId,
                            2,
                            bundle,
                            0
                    ));
                }
                // Both the empty-id path and the sent path reach here, so the latch in third is
                // always handed to a completion listener that runs on the messaging executor.
                task.addOnCompleteListener(MessagingExecutors.EXECUTOR, new LatchCountDownListener((CountDownLatch) third));
                return;
            }
            case 3: {
                ((BillingService) first).logBillingResult(4, m3_2.EXECUTE_ASYNC_TIMEOUT, BillingConstants.timeoutResult);
                ((a_2) second).d(
                        BillingConstants.timeoutResult,
                        ((ConsumeParams) third).purchaseToken
                );
                return;
            }
            case 4: {
                // Kinds 4 to 6 only unpack the payloads in the order first = service, second =
                // parameters, third = use case, and call the matching static helper on
                // BillingService.
                c_2 useCase = (c_2) third;
                BillingService visitor = (BillingService) first;
                QueryParams queryParams = (QueryParams) second;
                BillingService.runQuery(visitor, queryParams, useCase);
                return;
            }
            case 5: {
                a_2 useCase = (a_2) third;
                BillingService visitor = (BillingService) first;
                ConsumeParams consumeParams = (ConsumeParams) second;
                BillingService.runConsume(visitor, consumeParams, useCase);
                return;
            }
            case 6: {
                a_2 useCase = (a_2) third;
                BillingService visitor = (BillingService) first;
                AcknowledgeParams acknowledgeParams = (AcknowledgeParams) second;
                BillingService.runAcknowledge(visitor, acknowledgeParams, useCase);
                return;
            }
            // Every kind other than 0 to 6 lands here. It expects first to be the StateUpdate,
            // second the Result and third the PluginState.
            default: {
                Object lock = PluginState.LOCK;
                // The update is applied under the shared static lock, and the reply is sent only
                // after the lock is released.
                synchronized (lock) {
                    PluginState.applyUpdate((PluginState) third, (StateUpdate) first);
                }
                ((MethodChannel.Result) second).success(null);
                return;
            }
        }
    }

    /**
     * The parameter order differs from the field order: the first argument becomes third and the
     * result becomes second, which is where the default branch and reportError read it.
     */
    public TaskRunnable(Object third, Object first, MethodChannel.Result result, int kind) {
        this.mKind = kind;
        this.first = first;
        this.third = third;
        this.second = result;
    }

    /**
     * This general constructor takes its arguments in field order, and callers must pass the types
     * that the chosen kind's branch casts to.
     */
    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.mKind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

}
