// Stand-in for the simulation runtime library org.colos.ejs.library: no video tool is connected here.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
