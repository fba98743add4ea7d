/*
 * Drives the delivery ordering flow as a stack of fragments in one container: addresses, then a
 * store's menu, then a product group, then a product's detail. Bus events posted from the
 * fragments push each next screen and set menuLevel. The home and back buttons pop one entry and
 * step menuLevel and the toolbar title back to match. menuLevel also decides in
 * onPrepareOptionsMenu whether the cart action and its badge show, so each step that changes it or
 * the cart asks for the options menu to be rebuilt. The shared CartManager gets the chosen address
 * on entering the menu and is emptied when the flow returns to addresses or the screen ends.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.address.GoToAddAddressEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.LogOutEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.AddToCartEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.GoToMenuEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.GoToProductDetailEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.GoToProductGroupsEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.OrderCompleteEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RemoveFromCartEvent;
import com.brivovan.restauranteamerica.cart.CartManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Product;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.ui.fragment.delivery.AddAddressFragment;
import com.brivovan.restauranteamerica.ui.fragment.delivery.AddressesFragment;
import com.brivovan.restauranteamerica.ui.fragment.delivery.MenuFragment;
import com.brivovan.restauranteamerica.ui.fragment.delivery.ProductDetailFragment;
import com.brivovan.restauranteamerica.ui.fragment.delivery.ProductGroupsFragment;
import com.brivovan.restauranteamerica.ui.view.BadgeTextView;

public class DeliveryActivity extends AbstractBaseActivity {
    
    /**
     * Badge drawn over the cart action; it is assigned in onCreateOptionsMenu, so it stays null
     * until the options menu is first inflated.
     */
    private BadgeTextView cartBadge;
    private CartManager cartManager;
    /**
     * Title of the open product group, kept so that stepping back from a product detail can
     * restore it; it is empty until a group is opened.
     */
    private String groupTitle;
    // 0 = addresses, 1 = menu, 2 = product groups, 3 = product detail
    private int menuLevel;
    
    /**
     * Called from the cart action's click listener.
     */
    final void openCart() {
        startActivity(new Intent(this, CartActivity.class));
    }
    
    @Override
    protected int getLayoutResId(){
        return R.layout.activity_fragment_container;
    }
    
    @Override
    protected int getToolbarColor(){
        return getResources().getColor(R.color.ra_white);
    }
    
    @Override
    protected MaterialMenuDrawable.IconState getInitialIconState(){
        return MaterialMenuDrawable.IconState.ARROW;
    }
    
    /**
     * Undoes one push. The level steps from 3 to 2 and restores the group title, or from 2 to 1
     * with the menu title. Any other level, including 0 after leaving the add-address screen,
     * drops to 0, empties the cart and shows the units title. For example, at level 3 after
     * opening a product from group "Pizzas", back gives level 2 and the title "Pizzas".
     * popBackStack is asynchronous, so the title changes at once and the fragment swap follows.
     */
    @Override
    protected void onHomePressed() {
        // When getBackStackEntryCount() returns 0 there is nothing to pop, so the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) finish();
        else {
            getSupportFragmentManager().popBackStack();
            if (menuLevel == 3) {
                menuLevel = 2;
                toolbar.setTitle(groupTitle);
            } else if (menuLevel == 2) {
                menuLevel = 1;
                toolbar.setTitle(R.string.title_menu);
            } else {
                menuLevel = 0;
                cartManager.clearCart();
                toolbar.setTitle(R.string.title_delivery_units);
            }
            supportInvalidateOptionsMenu();
        }
    }
    
    /**
     * The system back button goes through the same step-back logic, so both buttons keep menuLevel
     * in step with the back stack.
     */
    @Override
    public void onBackPressed() {
        onHomePressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        menuLevel = 0;
        groupTitle = "";
        cartManager = CartManager.getInstance();
        
        // Register only after the first fragment is shown, so no event arrives before the screen
        // exists. A recreated screen has its back stack restored, so it goes on at the saved level.
        if (savedInstanceState == null) showFragmentWithTitle(AddressesFragment.newInstance(true), null);
        else {
            // These keys must match the ones onSaveInstanceState writes.
            menuLevel = savedInstanceState.getInt("menuLevel");
            groupTitle = savedInstanceState.getString("groupTitle");
            setTitle(savedInstanceState.getCharSequence("title"));
        }
        
        RAEventBus.getInstance().registerListener(this);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_actionbar_item, menu);
        // The cart item uses a custom action view, and such views do not pass clicks to
        // onOptionsItemSelected, so the view gets its own listener.
        final View cartView = menu.findItem(R.id.menu_cart).getActionView();
        cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCart();
            }
        });
        cartBadge = (BadgeTextView) cartView.findViewById(R.id.view_badge);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CartManager is a shared instance, so the cart is cleared to keep it from outliving this
        // screen; a screen recreated for a configuration change keeps it.
        if (!isChangingConfigurations()) cartManager.clearCart();
        RAEventBus.getInstance().unregisterListener(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("menuLevel", menuLevel);
        outState.putString("groupTitle", groupTitle);
        outState.putCharSequence("title", toolbar.getTitle());
    }
    
    @SuppressWarnings("unused")
    public void onEvent(GoToAddAddressEvent event) {
        pushFragment(AddAddressFragment.newInstance(true, null), R.string.title_add_address);
    }
    
    /**
     * Closes the screen only when logout returned 200 or 401; a null response or any other code
     * leaves it open.
     */
    @SuppressWarnings("unused")
    public void onEvent(LogOutEvent event) {
        BaseStringResponse response = event.getResponse();
        if (response != null && (response.getCode() == 200
                || response.getCode() == 401)) finish();
    }
    
    /**
     * Adds the item to the cart, then steps back once, normally from product detail to the group
     * list. The extra menu rebuild makes the badge show the new count.
     */
    @SuppressWarnings("unused")
    public void onEvent(AddToCartEvent event) {
        cartManager.addProduct(event.getProduct(), event.getQuantity(), event.getOptions());
        onHomePressed();
        supportInvalidateOptionsMenu();
    }
    
    /**
     * The chosen address is bound to the cart before its store's menu opens; backing out to
     * addresses empties the cart again.
     */
    @SuppressWarnings("unused")
    public void onEvent(GoToMenuEvent event) {
        menuLevel = 1;
        cartManager.applyAddress(event.getAddress());
        pushFragment(MenuFragment.newInstance(event.getAddress().getStore()), R.string.title_menu);
        supportInvalidateOptionsMenu();
    }
    
    @SuppressWarnings("unused")
    public void onEvent(GoToProductDetailEvent event) {
        menuLevel = 3;
        // The product goes to the detail fragment as JSON, written with the shared Gson. Its title
        // becomes the toolbar title.
        pushFragmentWithTitle(ProductDetailFragment.newInstance(RestService.getInstance().getGson().toJson(event.getProduct(),
                Product.class)), event.getTitle());
        supportInvalidateOptionsMenu();
    }
    
    @SuppressWarnings("unused")
    public void onEvent(GoToProductGroupsEvent event) {
        // Level 2 with the group title saved lets a later back press from a product detail show
        // this title again.
        menuLevel = 2;
        groupTitle = event.getGroupTitle();
        pushFragmentWithTitle(ProductGroupsFragment.newInstance(event.getStoreId(), event.getGroupId(),
                event.getImageUrl()), groupTitle);
        supportInvalidateOptionsMenu();
    }
    
    @SuppressWarnings("unused")
    public void onEvent(OrderCompleteEvent event) {
        finish();
    }
    
    /**
     * Rebuilds the options menu so the badge recounts the cart.
     */
    @SuppressWarnings("unused")
    public void onEvent(RemoveFromCartEvent event) {
        supportInvalidateOptionsMenu();
    }
    
    /**
     * The cart action is hidden at level 0, the address list. At any other level the badge shows
     * the cart's total quantity and is hidden when that total is 0; a total of 3, for example,
     * shows "3".
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean optionsVisible = menuLevel != 0;
        menu.findItem(R.id.menu_cart).setVisible(optionsVisible);
        if (optionsVisible) {
            int totalQuantity = cartManager.getTotalQuantity();
            if (totalQuantity == 0) cartBadge.setVisibility(View.GONE);
            else {
                cartBadge.setText(String.format("%d", totalQuantity));
                cartBadge.setVisibility(View.VISIBLE);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
