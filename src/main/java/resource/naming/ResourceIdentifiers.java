/*
 * Turns path-like descriptions into lowercase, underscore-joined resource names, and resolves
 * names to int constants on a given class through reflection, caching nonzero ids per class.
 */
package resource.naming;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceIdentifiers {

  public static Map<Class<?>, Map<String, Integer>> IDENTIFIER_CACHE = new ConcurrentHashMap<>();

  /**
   * This splits the path into its segments, joins them with underscores, maps '-' to '_' and '+'
   * to "plus", then lowercases the result. For example, "a-B/c+d.png" becomes "a_b_cplusd.png". An
   * empty root segment adds no separator, so "/x" gives "x".
   */
  public static String toResourceName(String description) {
    File file = new File(description);
    List<String> parts = new ArrayList<>();
    do {
      parts.add(file.getName());
      file = file.getParentFile();
    } while (file != null);

    StringBuffer result = new StringBuffer();
    for (int i = parts.size() - 1; i >= 0; i--) {
      if (result.length() > 0) {
        result.append("_");
      }
      result.append(parts.get(i));
    }
    return result
        .toString()
        .replace('-', '_')
        .replace("+", "plus")
        .toLowerCase(Locale.US);
  }

  /**
   * getField finds only public fields, and getInt(null) requires the field to be static. A missing
   * or inaccessible field falls through to 0.
   */
  public static int lookupIdentifier(Class<?> rClass, String identifierName) {
    Map<String, Integer> identifiers;
    if (!IDENTIFIER_CACHE.containsKey(rClass)) {
      identifiers = new ConcurrentHashMap<>();
      IDENTIFIER_CACHE.put(rClass, identifiers);
    } else {
      identifiers = IDENTIFIER_CACHE.get(rClass);
    }

    if (identifiers.containsKey(identifierName)) {
      return identifiers.get(identifierName);
    }

    try {
      Field declaredField = rClass.getField(identifierName);
      int id = declaredField.getInt(null);
      // A zero id is not cached, so a later call retries the reflection.
      if (id != 0) {
        identifiers.put(identifierName, id);
      }
      return id;
    } catch (Exception e) {
      new StringBuilder()
          .append("Failed to retrieve identifier: type=")
          .append(rClass)
          .append(" name=")
          .append(identifierName);
    }

    return 0;
  }

  /**
   * This is toResourceName with a fixed prefix. For example, "tz/Europe" becomes "joda_tz_europe".
   */
  public static String toJodaName(String name) {
    return "joda_" + toResourceName(name);
  }
}
