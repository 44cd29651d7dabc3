// Stand-in for the simulation runtime library org.colos.ejs.library: no external program can be connected here.
package org.colos.ejs.library.external;

/**
 * An external program that a model exchanges values with.
 */
public interface ExternalApp {
}
