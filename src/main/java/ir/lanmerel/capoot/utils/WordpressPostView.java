/*
 * Declares an empty public class in the utilities package, with no members.
 */
package ir.lanmerel.capoot.utils;

public class WordpressPostView {
}
