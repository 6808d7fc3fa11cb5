/*
 * Supplies a saved-state Bundle in one of two modes picked by the constructor. Kind 0 keeps a set
 * of class names, registers itself with the registry under the restarter key, and saves the names
 * as a string list under "classes_to_restore"; kind 1 holds an activity and saves an empty Bundle.
 */
package app.state;

import android.os.Bundle;

import base.ValuePair;

import collections.CollectionHelpers;

import com.google.android.gms.internal.measurement.B1_2;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class ClassesToRestoreProvider implements SavedStateProvider {
   public final int kind;
   public final Object source;

   public ClassesToRestoreProvider(StateRegistry savedStateRegistry) {
      this.kind = 0;
      // Insertion-ordered set, so duplicates are dropped and the saved order follows first
      // addition.
      this.source = new LinkedHashSet();
      savedStateRegistry.registerProvider("androidx.savedstate.Restarter", this);
   }

   public ClassesToRestoreProvider(CompatActivity componentEnabler) {
      this.kind = 1;
      this.source = componentEnabler;
   }

   @Override
   public final Bundle saveState() {
      switch (this.kind) {
         case 0: {
            Bundle bundle = B1_2.c(Arrays.copyOf(new ValuePair[0], 0));
            String key = "classes_to_restore";
            Collection classes = (Collection)CollectionHelpers.toList((LinkedHashSet)this.source);
            ArrayList classList;
            // An existing ArrayList is used as is; other collections are copied, since
            // putStringArrayList takes an ArrayList.
            if (classes instanceof ArrayList) {
               classList = (ArrayList)classes;
            } else {
               classList = new ArrayList(classes);
            }

            bundle.putStringArrayList(key, classList);
            return bundle;
         }

         default: {
            Bundle bundle = new Bundle();
            ((CompatActivity)this.source).getDelegate().getClass();
            return bundle;
         }
      }
   }
}
