/*
 * Keeps the app's locale in the variable repository and keeps it in line with the list of
 * supported tags. getLocale reads and parses the "locale" variable, falling back to en-US.
 * storeLocale writes a tag and derives the language_code and country_code variables from it.
 * setSupportedLocales records the new supported list in the global settings and switches the
 * locale when needed. The list is also kept in supportedTags, which is first loaded from the
 * settings.
 */
package app.bridge;

import com.calreren.sdk.monitor.JGOVariable;

import com.calreren.sdk.box.JGOVariableRepository;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LocaleManager {
  public static final Companion Companion = new Companion();
  
  public static final Locale2 DEFAULT_LOCALE = Locale2.DEFAULT;
  
  public final ConfigAccess localization;
  
  public final JGOVariableRepository variables;
  
  public List<String> supportedTags;
  
  public final app.settings.PropertyKeyStore globalSettings;
  
  public LocaleManager(JGOVariableRepository variables, ConfigAccess localization, app.settings.PropertyKeyStore globalSettings) {
    this.variables = variables;
    this.localization = localization;
    this.globalSettings = globalSettings;
    this.supportedTags = globalSettings.getPropertyKeys();
  }
  
  // The "locale" variable, with the default country filled in when it has none.
  public final Locale2 getLocale() {
    Object object;
    JGOVariable<?> variable = this.variables.findVariable("locale");
    if (variable == null) {
      object = null;
    } else {
      object = variable.getValue();
    } 
    String value;
    if (object == null) {
      value = null;
    } else {
      value = object.toString();
    } 
    Locale2 parsed;
    if (value == null) {
      parsed = null;
    } else {
      parsed = Locale2.Companion.parse(value);
    } 
    Locale2 locale2 = parsed;
    // Example: a stored value of "fr" parses to fr with a blank country and is returned as fr-US.
    // A missing variable or an unparseable value gives en-US.
    if (parsed == null)
      locale2 = DEFAULT_LOCALE; 
    if (StringsKt.isBlank(locale2.country))
      locale2 = new Locale2(locale2.language, DEFAULT_LOCALE.country, locale2.variant); 
    return locale2;
  }
  
  public final void storeLocale(String tag) {
    JGOVariable<?> variable = this.variables.findVariable("locale");
    if (variable != null)
      variable.setValue(tag, true); 
    // Reads the tag back through getLocale, so the derived codes use the parsed and defaulted
    // form; storing "de" sets language_code to de and country_code to US.
    Locale2 locale2 = getLocale();
    variable = this.variables.findVariable("language_code");
    if (variable != null)
      variable.setValue(locale2.language, true); 
    variable = this.variables.findVariable("country_code");
    if (variable != null)
      variable.setValue(locale2.country, true); 
  }
  
  // Switches to the best matching tag when the current one is no longer supported
  // or the best match is newly supported.
  public final synchronized void setSupportedLocales(List<String> tags) {
    Object object;
    List<String> list1 = tags;
    if (tags == null || tags.isEmpty())
      list1 = null; 
    if (list1 == null)
      list1 = CollectionsKt.listOf(DEFAULT_LOCALE.toTag()); 
    this.supportedTags = list1;
    JGOVariable<?> variable = this.variables.findVariable("locale");
    if (variable == null) {
      object = null;
    } else {
      object = variable.currentValue();
    } 
    String current = object instanceof String ? (String)object : null;
    // Computed before setPropertyKeys overwrites the stored keys, so it holds only tags that were
    // not supported before this call.
    List<String> addedTags = CollectionsKt.minus(list1, this.globalSettings.getPropertyKeys());
    this.globalSettings.setPropertyKeys(list1);
    String best = Locale2.Companion.matchLocale(this.localization.listEntries(), list1);
    // Example: old keys are en-US and de, new keys are en-US, de and fr, and the current locale is
    // de. A best match of fr is newly added, so the locale switches to fr; a best match of de
    // leaves the locale unchanged.
    if (!CollectionsKt.contains(list1, current) || addedTags.contains(best))
      storeLocale(best); 
  }
  
  public static final class Companion {
    private Companion() {}
  }
}
