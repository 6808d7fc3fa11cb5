/*
 * Deferred action chosen by kind: kind 0 adds an OwnerLifecycleObserver to the owner's lifecycle
 * and returns NoResult.INSTANCE; any other kind returns P_2.e on the owner cast to a0.
 */
package app.state;

import androidx.lifecycle.P_2;
import androidx.lifecycle.a0;

import base.NoResult;

import fn.NoArgFunction;

public final class LambdaFunction implements NoArgFunction {
   public final int kind;
   public final Object owner;

   public LambdaFunction(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            StateRegistryOwner registryOwner = (StateRegistryOwner)this.owner;
            registryOwner.getLifecycle().a(new OwnerLifecycleObserver(registryOwner, 0));
            return NoResult.INSTANCE;
         }
         default:
            return P_2.e((a0)this.owner);
      }
   }
}
