package ir.lanmerel.capoot.model;

/**
 * A product variation. The product screen keeps a list of them but never fills it yet.
 */
public class VariationItem {
}
