/*
 * Holds a language, a country and a variant, with a parser for tags such as "en-US" or "en_US". A
 * matcher picks the best supported tag for a list of preferred locales. parse tries "-" as the
 * separator first, then "_". Otherwise it takes the whole string as a language, and it returns
 * null when no language can be read. matchLocale parses each supported tag once and compares the
 * values, so all three fields, including the variant, must agree for an exact match.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class Locale2 {
  public final String country;
  
  public final String language;
  
  public final String variant;
  
  public static final Companion Companion = new Companion();
  
  /**
   * Because of mask 4 the variant is "" rather than null, so this default is en, US with an empty
   * variant.
   */
  public static final Locale2 DEFAULT = new Locale2("en", "US", null, 4);
  
  public Locale2(String language, String country, String variant) {
    this.language = language;
    this.country = country;
    this.variant = variant;
  }
  
  public final java.util.Locale toLocale() {
    return new java.util.Locale(this.language, this.country, this.variant == null ? "" : this.variant);
  }

  // Language alone, or "language-country" when a country is set.
  public final String toTag() {
    return StringsKt.isBlank(this.country) ? this.language : this.language + "-" + this.country;
  }
  
  // Bit 2 of the mask defaults the country to "", bit 4 the variant.
  public Locale2(String language, String country, String variant, int mask) {
    this(language, (mask & 2) != 0 ? "" : country, (mask & 4) != 0 ? "" : variant);
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof Locale2))
      return false; 
    Locale2 locale = (Locale2)other;
    // A null variant and an empty one differ, so a locale built with the three-argument
    // constructor and a null variant does not equal one built with mask 4.
    return !Objects.equals(this.language, locale.language) ? false : (!Objects.equals(this.country, locale.country) ? false : Objects.equals(this.variant, locale.variant));
  }
  
  @Override
  public int hashCode() {
    return (this.language.hashCode() * 31 + this.country.hashCode()) * 31 + this.variant.hashCode();
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("JGOLocale(language=");
    stringBuilder.append(this.language);
    stringBuilder.append(", country=");
    stringBuilder.append(this.country);
    stringBuilder.append(", variant=");
    stringBuilder.append(this.variant);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
  
  public static final class Companion {
    private Companion() {}
    
    public final Locale2 parse(String str) {
      if (StringsKt.contains(str, "-", false)) {
        // For example "en-US-" splits into en, US and an empty string, and the loop below trims
        // that trailing empty part.
        List<String> parts = StringsKt.split(str, new String[] { "-" }, false, 0);
        // drop trailing empty parts
        List<String> list = (List)EmptyList.INSTANCE;
        for (ListIterator<String> listIterator = parts.listIterator(parts.size()); listIterator.hasPrevious(); ) {
          if (listIterator.previous().length() != 0) {
            // After previous(), nextIndex() is the index of the element just returned, so take
            // keeps every part up to and including the last non-empty one. If every part is empty,
            // the list stays empty.
            list = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
            break;
          } 
        } 
        // A blank first part, as in "-US", falls through to return null. Three or more parts give
        // language, country and variant, and any extra parts are ignored. Two parts give an empty
        // variant, and one part gives an empty country and variant.
        if (!list.isEmpty() && !StringsKt.isBlank(list.get(0))) {
          if (list.size() > 2)
            return new Locale2(list.get(0), list.get(1), list.get(2)); 
          if (list.size() > 1)
            return new Locale2(list.get(0), list.get(1), null, 4); 
          if (list.size() == 1)
            return new Locale2(list.get(0), null, null, 6); 
        } 
      } else if (StringsKt.contains(str, "_", false)) {
        List<String> parts = StringsKt.split(str, new String[] { "_" }, false, 0);
        // drop trailing empty parts
        List<String> list = (List)EmptyList.INSTANCE;
        for (ListIterator<String> listIterator = parts.listIterator(parts.size()); listIterator.hasPrevious(); ) {
          if (listIterator.previous().length() != 0) {
            list = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
            break;
          } 
        } 
        if (!list.isEmpty() && !StringsKt.isBlank(list.get(0))) {
          if (list.size() > 2)
            return new Locale2(list.get(0), list.get(1), list.get(2)); 
          if (list.size() > 1)
            return new Locale2(list.get(0), list.get(1), null, 4); 
          if (list.size() == 1)
            return new Locale2(list.get(0), null, null, 6); 
        } 
      } else if (!StringsKt.isBlank(str)) {
        // A string with neither separator, such as "fr", becomes language fr with an empty country
        // and variant; a blank string returns null.
        return new Locale2(str, null, null, 6);
      } 
      return null;
    }
    
    // For each preferred locale in turn, looks for an exact match, then a supported tag
    // without a country in the same language, then any tag in the same language.
    // Falls back to the first supported tag.
    public final String matchLocale(List<Locale2> preferredLocales, List<String> supportedTags) {
      ArrayList<Pair<Locale2, String>> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedTags, 10));
      for (String tag : supportedTags) {
        // Tags that cannot be parsed keep a null first element. The later passes skip them, and
        // the exact pass never matches them against a non-null preferred locale.
        Locale2 locale2 = Locale2.Companion.parse(tag);
        arrayList.add(new Pair<>(locale2, tag));
      } 
      for (Locale2 preferred : preferredLocales) {
        Pair<Locale2, String> match = null;
        for (Pair<Locale2, String> pair : arrayList) {
          if (Objects.equals(pair.getFirst(), preferred)) {
            match = pair;
            break;
          } 
        } 
        if (match == null) {
          for (Pair<Locale2, String> pair : arrayList) {
            // Example: preferred en-GB against supported de, en and en-US finds no exact match, so
            // this pass picks en because its country is blank.
            if (pair.getFirst() != null && StringsKt.isBlank(pair.getFirst().country) && Objects.equals(pair.getFirst().language, preferred.language)) {
              match = pair;
              break;
            } 
          } 
        } 
        if (match == null) {
          for (Pair<Locale2, String> pair : arrayList) {
            // With only de and en-US supported, this pass picks en-US as the first tag in the same
            // language.
            if (pair.getFirst() != null && Objects.equals(pair.getFirst().language, preferred.language)) {
              match = pair;
              break;
            } 
          } 
        } 
        if (match != null)
          return match.getSecond(); 
      } 
      // Reached when no preferred locale matches anything; an empty supported list makes first
      // throw NoSuchElementException.
      return CollectionsKt.first(supportedTags);
    }
  }
}
