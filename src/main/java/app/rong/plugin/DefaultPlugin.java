/*
 * Declares an empty subclass of e_2 that adds no members of its own.
 */
package app.rong.plugin;

import markdown.node.e_2;

public class DefaultPlugin extends e_2 {
}
