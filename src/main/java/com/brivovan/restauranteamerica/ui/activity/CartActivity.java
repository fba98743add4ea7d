/*
 * Shows the shopping cart held by the CartManager singleton and lets the user pick payment,
 * cutlery and CPF options before sending the order. onCreate binds the products and address, then,
 * when the cart has products, fires a delivery-fee request and a payment-methods request; their
 * replies arrive on the activity's RAEventBus onEvent handlers. Each reply handler sets its own
 * loaded flag and checks the other, so whichever reply comes second calls updateTotals, which
 * shows the fee, total and payment buttons and replaces the progress bar with the content. The
 * switches, the payment radio group, the per-row delete buttons and the order button all write
 * straight into the shared cart. Bus registration in onCreate and unregistration in onDestroy
 * bracket every event handler.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;
import com.facebook.FacebookSdk;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.authentication.LogOutEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.CheckOutEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.PayWithMoneyCanceledEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestDeliveryFeeEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestPaymentMethodsEvent;
import com.brivovan.restauranteamerica.cart.CartManager;
import com.brivovan.restauranteamerica.cart.model.CartProduct;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Address;
import com.brivovan.restauranteamerica.rest.model.PaymentMethod;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.rest.response.RequestPaymentMethodsResponse;
import com.brivovan.restauranteamerica.ui.dialog.PayWithMoneyDialogFragment;
import com.brivovan.restauranteamerica.ui.view.BabushkaText;
import com.brivovan.restauranteamerica.ui.view.RARadioButton;
import com.brivovan.restauranteamerica.utils.FormatUtils;
import com.brivovan.restauranteamerica.utils.ViewUtils;

import java.util.List;

public class CartActivity extends ActionBarActivity {

    /**
     * Drives the toolbar navigation icon, shown as an X; its state is saved in onSaveInstanceState
     * and restored in onPostCreate.
     */
    private MaterialMenuIconToolbar menuToolbar;
    /**
     * These view fields are filled by ButterKnife.inject in onCreate, which is why they are
     * package-private rather than private: the view injector assigns them from outside this class.
     */
    ProgressBar mProgress;
    Toolbar mToolbar;
    ScrollView mScroll;
    LinearLayout mItemsLayout;
    TextView mDeliveryFeeValueText;
    TextView mTotalValueText;
    BabushkaText mAddressView;
    RadioGroup mPaymentMethodView;
    Button mOrderButton;
    Switch mCutlerySwitch;
    Switch mCpfSwitch;
    TextView mCpfText;
    ViewStub mEmptyViewStub;
    /**
     * Stays null until a payment-methods reply carries a list; addPaymentMethodButtons adds
     * nothing for null or empty.
     */
    private List<PaymentMethod> paymentMethods;
    /**
     * One-shot flag: when true, the next check change on the payment group is swallowed and the
     * flag is reset to false.
     */
    boolean skipCheckChange;
    /**
     * Created in onOrderButtonClick and dismissed when a CheckOutEvent arrives or the screen is
     * destroyed.
     */
    private ProgressDialog progressDialog;
    /**
     * updateTotals needs both replies, so each reply handler sets its own flag and then tests the
     * other one.
     */
    private boolean deliveryFeeLoaded;
    private boolean paymentMethodsLoaded;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // Injection must come first, since setSupportActionBar and everything after it read the
        // injected fields.
        ButterKnife.inject(this);
        setSupportActionBar(mToolbar);
        // The anonymous subclass supplies the toolbar id, which MaterialMenuIconToolbar asks for
        // to find the toolbar it decorates.
        menuToolbar = new MaterialMenuIconToolbar(this, getResources().getColor(R.color.materialWhite), MaterialMenuDrawable.Stroke.THIN) {
            @Override public int getToolbarViewId() {
                return R.id.toolbar;
            }
        };
        menuToolbar.setState(MaterialMenuDrawable.IconState.X);
        // The fields are reset explicitly so every new instance starts with no methods loaded and
        // no pending skip.
        paymentMethods = null;
        skipCheckChange = false;
        paymentMethodsLoaded = false;
        deliveryFeeLoaded = false;
        // Registration precedes the two requests below, so a listener is already in place for
        // their reply events.
        RAEventBus.getInstance().registerListener(this);
        List<CartProduct> products = CartManager.getInstance().getCart().getProducts();
        // A null list and an empty list both count as an empty cart; then no requests are sent and
        // the empty view replaces the progress bar.
        boolean hasProducts = products != null && !products.isEmpty();
        if (hasProducts) {
            bindCart();
            requestDeliveryFee();
            requestPaymentMethods();
        } else {
            showEmptyView();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // A checkout reply can no longer reach this screen, so its dialog is dismissed here.
        if (progressDialog != null) { progressDialog.dismiss(); }
        // After this the bus no longer delivers events to the destroyed screen.
        RAEventBus.getInstance().unregisterListener(this);
    }

    /**
     * The screen closes when the logout reply's code is 200 or 401; a null response or any other
     * code leaves it open.
     */
    public void onEvent(LogOutEvent event) {
        BaseStringResponse response = event.getResponse();
        if (response != null && (response.getCode() == 200 || response.getCode() == 401)) { finish(); }
    }

    /**
     * The dialog is dismissed before the outcome is checked, whatever the result. On 200 the
     * order-complete screen is started, this one finishes and the order-complete event is posted;
     * any other code or a null response shows an error toast and leaves the cart screen open.
     */
    public void onEvent(CheckOutEvent event) {
        if (progressDialog != null) { progressDialog.dismiss(); }
        if (event.getResponse() != null) {
            if (event.getResponse().getCode() == 200) {
                openOrderComplete();
                finish();
                RAEventBus.getInstance().postOrderCompleteEvent();
            } else {
                Toast.makeText(this, R.string.error_checkout, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.error_checkout, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing the selection means onOrderButtonClick refuses to check out until a method is
     * picked again.
     */
    public void onEvent(PayWithMoneyCanceledEvent event) {
        // clearCheck() triggers the check listener; that one call must be ignored
        skipCheckChange = true;
        mPaymentMethodView.clearCheck();
    }

    /**
     * On 200 the reply text is parsed with Double.valueOf, which throws NumberFormatException for
     * a non-numeric string. A 401 is silent, while other codes and a null response show a toast
     * and leave the cart's fee unchanged.
     */
    public void onEvent(RequestDeliveryFeeEvent event) {
        BaseStringResponse response = event.getResponse();
        if (response != null) {
            if (event.getResponse().getCode() == 200) {
                CartManager.getInstance().getCart().setFee(Double.valueOf(response.getResponse()));
            } else if (event.getResponse().getCode() != 401) {
                Toast.makeText(this, R.string.error_request_delivery_fee, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.error_request_delivery_fee, Toast.LENGTH_SHORT).show();
        }
        // The flag is set on success and failure alike, so a failed fee request still lets the
        // screen finish loading.
        deliveryFeeLoaded = true;
        // Example: the fee reply arrives first, so deliveryFeeLoaded becomes true but
        // paymentMethodsLoaded is still false and nothing happens; when the methods reply arrives,
        // both are true and updateTotals runs.
        if (paymentMethodsLoaded) { updateTotals(); }
    }

    public void onEvent(RequestPaymentMethodsEvent event) {
        RequestPaymentMethodsResponse response = event.getResponse();
        if (response != null) {
            // The list is taken from any non-null response whatever its code, so a reply with an
            // error code can still supply payment buttons.
            paymentMethods = response.getPaymentMethods();
            if (event.getResponse().getCode() != 200 && event.getResponse().getCode() != 401) {
                Toast.makeText(this, R.string.error_request_payment_methods, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.error_request_payment_methods, Toast.LENGTH_SHORT).show();
        }
        paymentMethodsLoaded = true;
        if (deliveryFeeLoaded) { updateTotals(); }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home item is the X icon, so tapping it closes the cart.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after onCreate has built menuToolbar, so a saved icon state can be restored here.
        if (menuToolbar != null) { menuToolbar.syncState(savedInstanceState); }
    }

    @Override protected void onResume() {
        super.onResume();
        // Reports the app install to the Facebook SDK on each resume, using the app id string
        // resource.
        FacebookSdk.publishInstallAsync(this, getString(R.string.facebook_app_id));
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // The menu icon state is written into the same bundle before the framework saves its own
        // state.
        if (menuToolbar != null) { menuToolbar.onSaveInstanceState(outState); }
        super.onSaveInstanceState(outState);
    }

    /**
     * Fills the parts of the screen that depend only on the cart: product rows, address, listeners
     * and switch states.
     */
    private void bindCart() {
        addProductViews();
        // The cart must hold an address here; a null one makes the first address.getType() call
        // throw.
        Address address = CartManager.getInstance().getCart().getAddress();
        // The address becomes three lines: type, then "street, number", then "neighborhood -
        // city".
        mAddressView.addPiece(new BabushkaText.Piece.Builder(String.format("%s\n", address.getType())).setTextColor(getResources().getColor(R.color.text_primary)).build());
        mAddressView.addPiece(new BabushkaText.Piece.Builder(String.format("%s, %s\n", address.getStreet(), address.getNumber())).setTextColor(getResources().getColor(R.color.text_secondary)).build());
        mAddressView.addPiece(new BabushkaText.Piece.Builder(String.format("%s - %s", address.getNeighborhood(), address.getCity())).setTextColor(getResources().getColor(R.color.text_secondary)).build());
        mAddressView.buildText();
        mPaymentMethodView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Consumes the single change caused by clearCheck in the PayWithMoneyCanceledEvent
                // handler.
                if (skipCheckChange) { skipCheckChange = false; return; }
                // -1 means the selection was cleared; only a real check applies a payment method.
                if (checkedId > -1) {
                    // The tag set in addPaymentMethodButtons holds the PaymentMethod behind the
                    // checked button.
                    PaymentMethod method = (PaymentMethod) group.findViewById(checkedId).getTag();
                    CartManager.getInstance().applyPaymentMethod(method);
                    // Choosing the money method opens the money dialog at once; canceling it
                    // clears the selection again.
                    if (isMoneyPaymentSelected()) {
                        showMoneyDialog();
                    }
                }
            }
        });
        mCutlerySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The cart stores each switch as an int, 1 for on and 0 for off.
                CartManager.getInstance().getCart().setCutlery(isChecked ? 1 : 0);
            }
        });
        // The switch state is set after its listener is attached, so if setChecked changes the
        // state, the listener writes the same 0 or 1 back into the cart.
        mCutlerySwitch.setChecked(CartManager.getInstance().getCart().getCutlery() == 1);
        mCpfSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CartManager.getInstance().getCart().setCpf(isChecked ? 1 : 0);
            }
        });
        mCpfSwitch.setChecked(CartManager.getInstance().getCart().getCpf() == 1);
        String cpf = ClientPreferencesManager.getCpf(this);
        // The CPF line is filled from preferences whatever the CPF switch's state, passed through
        // FormatUtils.applyMask with the ###.###.###-## pattern.
        mCpfText.setText(getString(R.string.format_cart_cpf, FormatUtils.applyMask(cpf, "", "###.###.###-##", null, 0)));
    }

    /**
     * Builds one row per cart product and adds it to mItemsLayout, reusing one LayoutParams and
     * one pair of label and value colors for every row.
     */
    private void addProductViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int labelColor = getResources().getColor(R.color.text_secondary);
        int valueColor = getResources().getColor(R.color.text_primary);
        for (final CartProduct product : CartManager.getInstance().getCart().getProducts()) {
            // Inflating with the parent but attachToRoot false resolves the row's layout
            // attributes without adding it yet; addView below adds it with params.
            final View productView = inflater.inflate(R.layout.view_cart_item, mItemsLayout, false);
            TextView nameText = (TextView) productView.findViewById(R.id.cart_item_name);
            nameText.setText(product.getName());

            ImageButton deleteButton = (ImageButton) productView.findViewById(R.id.cart_item_delete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Deleting posts the remove event, drops the row and removes the product from
                    // the live cart list.
                    RAEventBus.getInstance().postRemoveFromCartEvent();
                    mItemsLayout.removeView(productView);
                    CartManager.getInstance().getCart().getProducts().remove(product);
                    // When the last product goes, the order button is hidden and the empty view
                    // shown; otherwise only the total text is recomputed, using the fee already in
                    // the cart.
                    if (CartManager.getInstance().getCart().getProducts().isEmpty()) {
                        mOrderButton.setVisibility(View.GONE);
                        showEmptyView();
                    } else {
                        Double fee = CartManager.getInstance().getCart().getFee();
                        mTotalValueText.setText(FormatUtils.getCurrencyFormat().format(fee + CartManager.getInstance().getTotalPrice()));
                    }
                }
            });

            BabushkaText quantityText = (BabushkaText) productView.findViewById(R.id.cart_item_quantity);
            quantityText.addPiece(new BabushkaText.Piece.Builder(String.format("%s ", getString(R.string.label_quantity))).setTextColor(labelColor).build());
            quantityText.addPiece(new BabushkaText.Piece.Builder(String.valueOf(product.getQuantity())).setTextColor(valueColor).build());
            quantityText.buildText();

            BabushkaText pastaText = (BabushkaText) productView.findViewById(R.id.cart_item_pasta);
            // Each optional line is filled and made visible only when its value is non-empty;
            // otherwise it keeps the visibility from the row layout.
            if (!TextUtils.isEmpty(product.getPasta())) {
                pastaText.addPiece(new BabushkaText.Piece.Builder(String.format("%s ", getString(R.string.label_optional_pasta))).setTextColor(labelColor).build());
                pastaText.addPiece(new BabushkaText.Piece.Builder(product.getPasta()).setTextColor(valueColor).build());
                pastaText.buildText();
                pastaText.setVisibility(View.VISIBLE);
            }

            BabushkaText donenessText = (BabushkaText) productView.findViewById(R.id.cart_item_meat);
            if (!TextUtils.isEmpty(product.getDoneness())) {
                donenessText.addPiece(new BabushkaText.Piece.Builder(String.format("%s ", getString(R.string.label_optional_meat))).setTextColor(labelColor).build());
                donenessText.addPiece(new BabushkaText.Piece.Builder(product.getDoneness()).setTextColor(valueColor).build());
                donenessText.buildText();
                donenessText.setVisibility(View.VISIBLE);
            }

            BabushkaText mayonnaiseText = (BabushkaText) productView.findViewById(R.id.cart_item_mayonnaise);
            if (!TextUtils.isEmpty(product.getMayonnaise())) {
                mayonnaiseText.addPiece(new BabushkaText.Piece.Builder(String.format("%s ", getString(R.string.label_optional_mayonnaise))).setTextColor(labelColor).build());
                mayonnaiseText.addPiece(new BabushkaText.Piece.Builder(product.getMayonnaise()).setTextColor(valueColor).build());
                mayonnaiseText.buildText();
                mayonnaiseText.setVisibility(View.VISIBLE);
            }

            BabushkaText frozenText = (BabushkaText) productView.findViewById(R.id.cart_item_frozen);
            if (!TextUtils.isEmpty(product.getFrozen())) {
                frozenText.addPiece(new BabushkaText.Piece.Builder(String.format("%s ", getString(R.string.label_optional_frozen))).setTextColor(labelColor).build());
                frozenText.addPiece(new BabushkaText.Piece.Builder(product.getFrozen()).setTextColor(valueColor).build());
                frozenText.buildText();
                frozenText.setVisibility(View.VISIBLE);
            }

            BabushkaText potatoesText = (BabushkaText) productView.findViewById(R.id.cart_item_potato);
            if (!TextUtils.isEmpty(product.getPotatoes())) {
                potatoesText.addPiece(new BabushkaText.Piece.Builder(String.format("%s ", getString(R.string.label_optional_potato))).setTextColor(labelColor).build());
                potatoesText.addPiece(new BabushkaText.Piece.Builder(product.getPotatoes()).setTextColor(valueColor).build());
                potatoesText.buildText();
                potatoesText.setVisibility(View.VISIBLE);
            }

            TextView priceText = (TextView) productView.findViewById(R.id.cart_item_price);
            // Row price is quantity times unit value, e.g. 2 × 15.5 = 31.0, then formatted with
            // the shared currency format.
            priceText.setText(FormatUtils.getCurrencyFormat().format(product.getQuantity() * product.getValue()));

            mItemsLayout.addView(productView, params);
        }
    }

    private void requestDeliveryFee() {
        String addressCode = CartManager.getInstance().getCart().getAddressCode();
        Double value = CartManager.getInstance().getTotalPrice();
        String clientKey = ClientPreferencesManager.getClientKey(this);
        // Called only from onCreate when the cart has products; onEvent(RequestDeliveryFeeEvent)
        // handles the fee reply.
        RestService.getInstance().requestDeliveryFee(addressCode, value, clientKey);
    }

    private void requestPaymentMethods() {
        String clientKey = ClientPreferencesManager.getClientKey(this);
        // Also called only from onCreate; onEvent(RequestPaymentMethodsEvent) handles the reply.
        RestService.getInstance().requestPaymentMethods(clientKey);
    }

    /**
     * Runs once both replies are in. The total is fee plus product total, e.g. a fee of 5.0 and
     * products of 31.0 give 36.0.
     */
    private void updateTotals() {
        Double fee = CartManager.getInstance().getCart().getFee();
        mDeliveryFeeValueText.setText(FormatUtils.getCurrencyFormat().format(fee));
        mTotalValueText.setText(FormatUtils.getCurrencyFormat().format(fee + CartManager.getInstance().getTotalPrice()));
        // Payment buttons are added before the content is shown, so the scroll view first appears
        // with its radio group filled.
        addPaymentMethodButtons();
        mProgress.setVisibility(View.GONE);
        mScroll.setVisibility(View.VISIBLE);
        // The content becomes visible and is scrolled to its top before the order button is shown.
        mScroll.fullScroll(View.FOCUS_UP);
        mOrderButton.setVisibility(View.VISIBLE);
    }

    private void addPaymentMethodButtons() {
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            int textColor = getResources().getColor(R.color.text_primary);
            // 16sp is converted to pixels once with the display metrics; each button then receives
            // it as a pixel size.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16F, getResources().getDisplayMetrics());
            for (PaymentMethod method : paymentMethods) {
                RARadioButton button = new RARadioButton(this);
                button.setText(method.getName());
                button.setTextColor(textColor);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // The tag carries the PaymentMethod that the check listener,
                // isMoneyPaymentSelected and checkout read back.
                button.setTag(method);
                mPaymentMethodView.addView(button);
            }
        }
    }

    /**
     * Hides the content and progress bar and fills the stub with the empty-cart icon and message.
     */
    final void showEmptyView() {
        mScroll.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        // A ViewStub inflates only once, so this method must run at most once per screen; the
        // stub's layout root has to be a FrameLayout for this cast.
        FrameLayout inflated = (FrameLayout) mEmptyViewStub.inflate();
        ViewUtils.showIconMessage(this, inflated, R.drawable.ic_empty_cart, R.string.cart_empty_title, R.string.cart_empty_message);
    }

    private boolean isPaymentMethodChecked() {
        boolean checked = false;
        // -1 means no button is checked; then a toast asks for a payment method and the method
        // returns false.
        if (mPaymentMethodView.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, R.string.error_select_payment, Toast.LENGTH_SHORT).show();
        } else {
            checked = true;
        }
        return checked;
    }

    private void openOrderComplete() {
        startActivity(new Intent(this, OrderCompleteActivity.class));
    }

    // The payment method whose gaId is "4" is paying with money
    final boolean isMoneyPaymentSelected() {
        // Returns false when nothing is checked, when the checked id no longer finds a button, or
        // when that button carries no tag.
        RadioButton selectedButton;
        int checkedButtonId = mPaymentMethodView.getCheckedRadioButtonId();
        if (checkedButtonId > -1) {
            selectedButton = (RadioButton) mPaymentMethodView.findViewById(checkedButtonId);
            if (selectedButton != null) {
                PaymentMethod payment = (PaymentMethod) selectedButton.getTag();
                return payment != null && payment.getGaId().equals("4");
            }
        }
        return false;
    }

    final void showMoneyDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Any earlier money dialog is removed in the same transaction so two are never stacked.
        Fragment prev = fm.findFragmentByTag("moneyDialog");
        if (prev != null) { ft.remove(prev); }
        // The transaction joins the back stack, so Back pops the dialog; show(ft, tag) commits it.
        ft.addToBackStack(null);
        new PayWithMoneyDialogFragment().show(ft, "moneyDialog");
    }

    public void onOrderButtonClick() {
        // Nothing happens beyond the toast unless a payment method is checked.
        if (isPaymentMethodChecked()) {
            // Indeterminate and not cancelable. The CheckOutEvent handler or onDestroy dismisses it.
            progressDialog = ProgressDialog.show(this, null, getString(R.string.cart_sending_order), true, false);
            String clientKey = ClientPreferencesManager.getClientKey(this);
            // The cart's total is set to the product total alone; the fee stays in the cart's own
            // fee field.
            CartManager.getInstance().getCart().setTotal(CartManager.getInstance().getTotalPrice());
            // Non-money methods force the change to 0.0, while for money the change already held
            // in the cart is sent as it is.
            if (!isMoneyPaymentSelected()) { CartManager.getInstance().getCart().setChange(0.0); }
            // Called with the cart after total and change are set; the result comes back through
            // onEvent(CheckOutEvent).
            RestService.getInstance().doCheckOut(clientKey, CartManager.getInstance().getCart());
        }
    }

}
