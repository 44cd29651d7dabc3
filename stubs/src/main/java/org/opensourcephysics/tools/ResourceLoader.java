// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Finds resources through a list of search paths, on the classpath, as files or as URLs.
 */
public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  /** The resource of that name, relative to a search path or as it is, or null. */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      URL url = find(path + name);
      if (url != null) return url;
    }
    return find(name);
  }

  private static URL find(String path) {
    URL url = ResourceLoader.class.getClassLoader().getResource(path.startsWith("/") ? path.substring(1) : path);
    if (url != null) return url;
    try {
      File file = new File(path);
      if (file.exists()) return file.toURI().toURL();
      url = new URL(path);
      url.openStream().close();
      return url;
    } catch (IOException exc) {
      return null;
    }
  }
}
