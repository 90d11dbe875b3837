/*
 * Cart-specific subtype of ProductItem that inherits all its fields and behaviour unchanged.
 */
package ir.lanmerel.capoot.model;

public class ShoppingCartProduct extends ProductItem {

}
