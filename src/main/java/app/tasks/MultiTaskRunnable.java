/*
 * Runs one of five tasks chosen by kind, with target, payload and extra cast to the types that
 * branch expects. Kind 0 adds a code to the "special_code_dialogs_shown" preference set and shows
 * a MessageDialog with the given text; kind 1 logs a remote-config arm assignment event, once per
 * key and choice; kind 2 clears a flag on its owner, releases a job and fires a signal; kind 3
 * sets up emoji font metadata loading on a given executor. Any other kind resolves a transport
 * backend by name and hands the decorated event to a guarded dispatch.
 */
package app.tasks;

import android.os.Bundle;

import androidx.fragment.app.F_2;

import analytics.EventConnector;
import analytics.EventConnectorImpl;

import backends.Backend;

import com.github.appintro.internal.constants.bonkhSBL;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.internal.measurement.I1_2;

import common.AssignmentState;
import common.FontProviderConfig;

import delivery.DeliveryBackend;

import fonts.FontConfigFactory;

import guard.StoreGuard;

import inject.InstanceProvider;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import jobs.JobHandle;

import metadata.ExecutorLoadCallback;
import metadata.FontMetadataLoader;
import metadata.MetadataLoader;

import net.galtarel.ui.create.qr.strings.QrStrings;

import org.json.JSONObject;

import prefs.PermissionChecker;

import remote.ArmLogger;
import remote.DispatchRunnable;

import remoteconfig.FetchedConfig;

import scheduling.EventScheduler;

import signals.Signal;

import startup.EmojiLoadTask;

import store.EventStore;

import text.keys.EventStrings;

import transport.EventContext;
import transport.OutgoingEvent;

public final class MultiTaskRunnable implements Runnable {
   /**
    * Values 0 to 3 pick their branches; any other value, such as 4, takes the default scheduling
    * branch.
    */
   public final int kind;
   public final Object target;
   public final Object payload;
   public final Object extra;

   /**
    * A wrong object type for the chosen kind only shows up as a ClassCastException when run is
    * called.
    */
   public MultiTaskRunnable(Object target, Object payload, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.extra = extra;
   }

   // The third argument is accepted but not stored.
   public MultiTaskRunnable(Object target, Object payload, Object ignored, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.extra = extra;
   }

   private final void initFontProvider() {
      EmojiLoadTask task = (EmojiLoadTask)this.target;
      B1_2 callback = (B1_2)this.payload;
      ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extra;

      try {
         FontProviderConfig config = FontConfigFactory.create(task.context);
         // A null config becomes an exception caught below, so the callback is told instead of the
         // caller.
         if (config == null) {
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
         }
         FontMetadataLoader loader = (FontMetadataLoader)config.loader;
         // The executor is stored under the loader's lock before load starts.
         synchronized(loader.lock) {
            loader.executor = executor;
         }
         ((MetadataLoader)config.loader).load(new ExecutorLoadCallback(callback, executor));
      } catch (Throwable e) {
         // Every failure here, including a null config or a loader of the wrong type, goes to the
         // callback and shuts the executor down.
         callback.H(e);
         executor.shutdown();
      }
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            F_2 activity = (F_2)this.target;
            String code = (String)this.payload;
            String message = (String)this.extra;
            // Empty default, so the first code shown yields a one-element set.
            HashSet<String> defaults = new HashSet<>();
            // Copied so that the stored set is not modified in place.
            Set<String> shownCodes = new HashSet<>(PermissionChecker.getPreferences(activity).getStringSet("special_code_dialogs_shown", defaults));
            // An already present code leaves the set unchanged, yet the dialog below is still
            // shown.
            shownCodes.add(code);
            PermissionChecker.getPreferences(activity).edit().putStringSet("special_code_dialogs_shown", shownCodes).apply();
            MessageDialog dialog = new MessageDialog();
            Bundle arguments = new Bundle();
            arguments.putString("message", message);
            dialog.setArguments(arguments);
            dialog.showOn(activity);
            break;
         }
         case 1: {
            ArmLogger armLogger = (ArmLogger)this.target;
            String key = (String)this.payload;
            FetchedConfig config = (FetchedConfig)this.extra;
            AssignmentState state = armLogger.state;
            EventConnector connector = (EventConnector)((InstanceProvider)state.connectorProvider).get();
            // Nothing is logged unless a connector exists, both config objects are non-empty, the
            // key has a metadata object and its choiceId is non-empty.
            if (connector != null) {
               JSONObject metadata = config.metadata;
               if (metadata.length() >= 1) {
                  JSONObject values = config.values;
                  if (values.length() >= 1) {
                     JSONObject armMetadata = metadata.optJSONObject(key);
                     if (armMetadata != null) {
                        String choiceId = armMetadata.optString("choiceId");
                        if (!choiceId.isEmpty()) {
                           // The map is shared through armLogger.state; checking and storing under
                           // its monitor keeps two concurrent runs from both logging one choice.
                           Map loggedChoices = (Map)state.loggedChoices;
                           // Each choice is logged only once per key.
                           synchronized(loggedChoices) {
                              // Example: if the map holds "c1" for this key and choiceId is "c1",
                              // nothing is logged; with "c2" the entry is replaced and both events
                              // follow.
                              if (choiceId.equals(loggedChoices.get(key))) {
                                 return;
                              }
                              loggedChoices.put(key, choiceId);
                           }
                           Bundle params = new Bundle();
                           params.putString("arm_key", key);
                           params.putString("arm_value", values.optString(key));
                           params.putString(bonkhSBL.uoHDjZFSYKijT, armMetadata.optString("personalizationId"));
                           // armIndex falls back to -1 when the metadata lacks it.
                           params.putInt(QrStrings.armIndexKey, armMetadata.optInt("armIndex", -1));
                           params.putString("group", armMetadata.optString("group"));
                           EventConnectorImpl connectorImpl = (EventConnectorImpl)connector;
                           connectorImpl.logEvent(EventStrings.armEventName, params);
                           // A second event carries only the choice id.
                           Bundle choiceParams = new Bundle();
                           choiceParams.putString("_fpid", choiceId);
                           connectorImpl.logEvent("_fpc", choiceParams);
                        }
                     }
                  }
               }
            }
            break;
         }
         case 2: {
            I1_2 owner = (I1_2)this.target;
            JobHandle job = (JobHandle)this.payload;
            Signal signal = (Signal)this.extra;
            // The flag is cleared before the job is released and the signal fired.
            owner.r = false;
            job.release();
            signal.fire();
            break;
         }
         case 3: {
            this.initFontProvider();
            break;
         }
         default: {
            EventScheduler scheduler = (EventScheduler)this.target;
            EventContext context = (EventContext)this.payload;
            String backendName = context.backendName;
            OutgoingEvent event = (OutgoingEvent)this.extra;
            scheduler.getClass();
            Logger logger = EventScheduler.logger;

            // Any Exception during lookup, decoration or guarded dispatch is logged as a warning
            // and not rethrown.
            try {
               Backend backend = scheduler.backendRegistry.getBackend(backendName);
               // An unregistered backend name drops the event after a warning.
               if (backend == null) {
                  String message = "Transport backend '" + backendName + "' is not registered";
                  logger.warning(message);
                  // Created but not thrown; the failure is only logged.
                  new IllegalArgumentException(message);
               } else {
                  OutgoingEvent decorated = ((DeliveryBackend)backend).decorate(event);
                  StoreGuard storeGuard = scheduler.storeGuard;
                  // The dispatch gets the scheduler, context and decorated event, and runs through
                  // the store's runGuarded.
                  DispatchRunnable dispatch = new DispatchRunnable(scheduler, context, decorated, 3);
                  ((EventStore)storeGuard).runGuarded(dispatch);
               }
            } catch (Exception e) {
               logger.warning("Error scheduling event " + e.getMessage());
            }
         }
      }

   }
}
