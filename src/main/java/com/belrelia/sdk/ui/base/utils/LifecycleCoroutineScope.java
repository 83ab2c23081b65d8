/*
 * Property delegate that gives a LifecycleOwner a background-dispatcher coroutine scope lasting
 * until the owner's next pause. On first access, getValue builds a supervisor job and a scope,
 * registers itself as an observer and caches the scope. onPause cancels the job and clears both
 * fields, so the next access builds a fresh scope and registers again.
 */
package com.belrelia.sdk.ui.base.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;

import org.jetbrains.annotations.NotNull;

public final class LifecycleCoroutineScope implements ReadOnlyProperty<LifecycleOwner, CoroutineScope>, LifecycleObserver {
   private Job job;
   /**
    * Set together with job in getValue and cleared together with it in onPause.
    */
   private CoroutineScope cachedScope;

   @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
   public final void onPause() {
      if (this.job != null) {
         // A null cause uses the default CancellationException, which this scope's exception
         // handler does not log.
         this.job.cancel((CancellationException) null);
      }

      this.job = null;
      // Clearing the cache makes the next getValue build a new scope; the old scope stays
      // cancelled.
      this.cachedScope = null;
   }

   // Lazily builds a background scope whose job is cancelled on the owner's next pause
   @NotNull
   @Override
   public CoroutineScope getValue(@NotNull LifecycleOwner thisRef, @NotNull KProperty<?> property) {
      if (this.cachedScope == null) {
         // A supervisor job keeps one failing child from cancelling its siblings, so only onPause
         // cancels them all.
         this.job = SupervisorKt.SupervisorJob((Job) null);
         // Registering here means the owner's next ON_PAUSE reaches onPause.
         thisRef.getLifecycle().addObserver(this);
         CoroutineContext ctx = AsyncHelperKt.getBG();
         ctx = EmptyCoroutineContext.INSTANCE.plus(ctx);
         ctx = ctx.plus(this.job);
         ctx = ctx.plus(new LifecycleCoroutineScope$getValue$$inlined$CoroutineExceptionHandler$1(CoroutineExceptionHandler.Key));
         this.cachedScope = new ContextScope(ctx);
      }

      return this.cachedScope;
   }
}
