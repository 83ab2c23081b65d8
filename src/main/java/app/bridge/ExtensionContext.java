/*
 * Holds, unchanged, a base context, the activity interactor, the application and the messaging
 * event source for extensions. Equality, hashing and the string form are all built from these four
 * fields in the same order, so two contexts are equal only when each pair of fields is equal.
 */
package app.bridge;

import android.app.Application;

import app.messaging.FirebaseMessagingEvents;

import java.util.Objects;

public final class ExtensionContext {
  public final ActivityInteractor activityInteractor;
  
  public final Application appContext;
  
  public final ExtensionContext2 base;
  
  public final FirebaseMessagingEvents firebaseMessagingEvents;
  
  public ExtensionContext(ExtensionContext2 base, ActivityInteractor activityInteractor, Application appContext, FirebaseMessagingEvents firebaseMessagingEvents) {
    this.base = base;
    this.activityInteractor = activityInteractor;
    this.appContext = appContext;
    this.firebaseMessagingEvents = firebaseMessagingEvents;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof ExtensionContext))
      return false; 
    ExtensionContext context = (ExtensionContext)other;
    // ActivityInteractor does not override equals, so that field matches only the very same
    // instance.
    return !Objects.equals(this.base, context.base) ? false : (!Objects.equals(this.activityInteractor, context.activityInteractor) ? false : (!Objects.equals(this.appContext, context.appContext) ? false : Objects.equals(this.firebaseMessagingEvents, context.firebaseMessagingEvents)));
  }
  
  @Override
  public int hashCode() {
    // Calls hashCode on each field directly, so unlike equals it needs all four fields to be
    // non-null. Each step multiplies the running value by 31 before adding the next field's hash.
    return ((this.base.hashCode() * 31 + this.activityInteractor.hashCode()) * 31 + this.appContext.hashCode()) * 31 + this.firebaseMessagingEvents.hashCode();
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("JGOAndroidExtensionContext(base=");
    stringBuilder.append(this.base);
    stringBuilder.append(", activityInteractor=");
    stringBuilder.append(this.activityInteractor);
    stringBuilder.append(", appContext=");
    stringBuilder.append(this.appContext);
    stringBuilder.append(", firebaseMessagingEvents=");
    stringBuilder.append(this.firebaseMessagingEvents);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
