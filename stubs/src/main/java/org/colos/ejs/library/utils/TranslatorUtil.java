// Stand-in for the simulation runtime library org.colos.ejs.library: no translation tool is connected here.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
