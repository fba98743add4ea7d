/*
 * Keeps the one shared Cart and the operations that fill and read it. getInstance lazily builds a
 * single CartManager whose Cart is created once and never replaced, so every caller works on the
 * same object. applyAddress and applyPaymentMethod copy ids from rest models into it, addProduct
 * appends line items, the two totals walk the product list, and clearCart puts the fields back to
 * their empty values.
 */
package com.brivovan.restauranteamerica.cart;

import com.brivovan.restauranteamerica.cart.model.Cart;
import com.brivovan.restauranteamerica.cart.model.CartProduct;
import com.brivovan.restauranteamerica.rest.model.Address;
import com.brivovan.restauranteamerica.rest.model.PaymentMethod;
import com.brivovan.restauranteamerica.rest.model.Product;

import java.util.ArrayList;
import java.util.List;

public class CartManager {

    private static CartManager instance;

    private final Cart cart;

    private CartManager() {
        cart = new Cart();
    }

    /**
     * Synchronized so two threads calling at once cannot each create a separate instance.
     */
    public static synchronized CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    public void applyAddress(Address address) {
        // Code, store and the Address itself all come from the same object, so the three stay in
        // step.
        cart.setAddressCode(address.getAddressAmericaCode());
        cart.setStoreId(address.getStore());
        cart.setAddress(address);
    }

    public void applyPaymentMethod(PaymentMethod paymentMethod) {
        cart.setPaymentMethod(paymentMethod.getGaId());
    }

    /**
     * options needs at least five entries; a shorter array throws ArrayIndexOutOfBoundsException
     * before anything is added to the cart.
     */
    public void addProduct(Product product, int quantity, String[] options) {
        CartProduct cartProduct = new CartProduct();
        cartProduct.setName(product.getName());
        cartProduct.setSellCodes(product.getSellCodes());
        cartProduct.setValue(product.getValue());
        cartProduct.setQuantity(quantity);

        // options: pasta, doneness, mayonnaise, frozen, potatoes
        cartProduct.setPasta(options[0]);
        cartProduct.setDoneness(options[1]);
        cartProduct.setMayonnaise(options[2]);
        cartProduct.setFrozen(options[3]);
        cartProduct.setPotatoes(options[4]);

        // The list starts null and clearCart nulls it again, so it is created on the first add
        // after either.
        if (cart.getProducts() == null) {
            cart.setProducts(new ArrayList<CartProduct>(1));
        }
        cart.getProducts().add(cartProduct);
    }

    public Cart getCart() {
        return cart;
    }

    public int getTotalQuantity() {
        List<CartProduct> products = cart.getProducts();
        int quantity = 0;
        if (products != null) {
            for (CartProduct product : products) {
                quantity += product.getQuantity();
            }
        }
        return quantity;
    }

    /**
     * Sums quantity times unit value for each line; for example 2 at 10.5 plus 1 at 4.0 gives
     * 25.0, and an empty or null list gives 0.
     */
    public double getTotalPrice() {
        List<CartProduct> products = cart.getProducts();
        double price = 0;
        if (products != null) {
            for (CartProduct product : products) {
                price += product.getQuantity() * product.getValue();
            }
        }
        return price;
    }

    public void clearCart() {
        cart.setFee(null);
        cart.setAddressCode(null);
        cart.setCutlery(0);
        cart.setProducts(null);
        cart.setTotal(null);
        cart.setChange(null);
        cart.setStoreId(null);
        cart.setCpf(0);
        cart.setPaymentMethod(null);
        cart.setAddress(null);
    }

}
