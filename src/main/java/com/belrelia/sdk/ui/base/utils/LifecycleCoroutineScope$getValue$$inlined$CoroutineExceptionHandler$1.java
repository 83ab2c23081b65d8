/*
 * Coroutine exception handler for LifecycleCoroutineScope: it logs every failure except
 * cancellation under the AsyncHelper tag, with the coroutine context in the message.
 */
package com.belrelia.sdk.ui.base.utils;

import com.belrelia.sdk.core.utils.LogUtils;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

/*
 * Anonymous class implementation of CoroutineExceptionHandler
 */
public final class LifecycleCoroutineScope$getValue$$inlined$CoroutineExceptionHandler$1 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   /**
    * Built with CoroutineExceptionHandler.Key, so adding it to a context replaces any handler
    * already there.
    */
   public LifecycleCoroutineScope$getValue$$inlined$CoroutineExceptionHandler$1(CoroutineContext.Key<?> key) {
      super(key);
   }

   @Override
   public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
      // Pausing the owner cancels the scope's job, and skipping CancellationException keeps that
      // routine cancellation out of the log.
      if (!(exception instanceof CancellationException)) {
         LogUtils.INSTANCE.fe("AsyncHelper", "async<" + context + ">::", exception);
      }

   }
}
