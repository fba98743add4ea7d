/*
 * Shows one product, parsed from JSON in the arguments, with its price, description and image. It
 * also builds one radio group for each non-empty list of optionals, and turns the user's choices
 * into an add-to-cart event. bindProduct builds the screen when the view is created and keeps the
 * groups it adds in radioGroups. validateSelection and addToCart read that list when the add
 * button is tapped. Quantity changes arrive as ProductQuantityChangedEvent while the fragment is
 * registered on the bus, and they recompute the shown price. The fixed order pasta, meat,
 * mayonnaise, frozen, potato sets both the on-screen order and the slots in the array sent with
 * the event.
 */
package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.delivery.ProductQuantityChangedEvent;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Product;
import com.brivovan.restauranteamerica.rest.model.ProductOptionals;
import com.brivovan.restauranteamerica.ui.view.QuantitySelectorView;
import com.brivovan.restauranteamerica.ui.view.RARadioButton;
import com.brivovan.restauranteamerica.utils.FormatUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailFragment extends Fragment {

    //
    //  Views Bind
    //

    // Bound by ProductDetailFragment$$ViewInjector.
    LinearLayout layout;
    ProgressBar imageProgress;
    ImageView image;
    TextView value;
    QuantitySelectorView quantity;
    TextView description;

    //
    //  Private fields
    //

    private Product product;
    /**
     * Holds the radio groups actually added, in screen order; only non-empty optional lists get
     * one. It stays null until bindProduct finds optionals.
     */
    private List<RadioGroup> radioGroups;

    //
    //  Public constructors
    //

    public ProductDetailFragment() {}

    /**
     * The product travels as a JSON string, and onCreate parses it back with the REST service's
     * Gson.
     */
    public static ProductDetailFragment newInstance(String productJson) {
        final Bundle args = new Bundle();
        args.putString("key_product_json", productJson);
        final ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //
    //  Private methods
    //

    private String getSelectedText(RadioGroup radioGroup) {
        // Returns the checked button's text, or "" when nothing is checked, which RadioGroup
        // reports as -1. Callers treat "" as no selection.
        String text = "";
        final int radioButtonId = radioGroup.getCheckedRadioButtonId();
        if (radioButtonId > -1) {
            // The cast holds because addOptionalGroup puts only RARadioButton children into these
            // groups.
            final RARadioButton radioButton = (RARadioButton) radioGroup.findViewById(radioButtonId);
            text = radioButton.getText().toString();
        }
        return text;
    }

    /**
     * Counts the same non-empty lists that addOptionalGroup turns into groups, to size the list.
     * For example, pasta and potato present with the rest null or empty gives a capacity of 2. A
     * fresh list also drops groups from any earlier bind.
     */
    private void initRadioGroups(ProductOptionals optional) {
        int radioGroupsCount = 0;
        if (optional.getPasta() != null && optional.getPasta().length > 0)
            radioGroupsCount++;
        if (optional.getMeat() != null && optional.getMeat().length > 0)
            radioGroupsCount++;
        if (optional.getMayonnaise() != null && optional.getMayonnaise().length > 0)
            radioGroupsCount++;
        if (optional.getFrozen() != null && optional.getFrozen().length > 0)
            radioGroupsCount++;
        if (optional.getPotato() != null && optional.getPotato().length > 0)
            radioGroupsCount++;

        radioGroups = new ArrayList<>(radioGroupsCount);
    }

    /**
     * Adds a title and a radio group for one optional kind, and does nothing for a null or empty
     * array. The tag stored on the group is how validation and addToCart tell the kinds apart.
     */
    private void addOptionalGroup(String[] groupValues, LinearLayout.LayoutParams titleLayoutParams, LinearLayout.LayoutParams groupLayoutParams, @ProductOptionals.Optional String tag) {
        if (groupValues != null && groupValues.length > 0) {
            final TextView groupTitle = new TextView(getActivity());
            groupTitle.setText(getOptionalTitle(tag));
            groupTitle.setTextColor(getResources().getColor(R.color.text_secondary));
            // Converts 14sp to pixels with the current display metrics and sets the size in
            // pixels.
            groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            layout.addView(groupTitle, titleLayoutParams);

            final int textColor = getResources().getColor(R.color.text_primary);
            final float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
            final RadioGroup radioGroup = new RadioGroup(getActivity());
            radioGroup.setTag(tag);

            for (final String value : groupValues) {
                final RARadioButton radioButton = new RARadioButton(getActivity());
                // Capitalizes only the first character, so "penne" becomes "Penne". Each value
                // needs at least one character, since substring(0, 1) throws on an empty string.
                radioButton.setText(String.format("%s%s", value.substring(0, 1).toUpperCase(), value.substring(1)));
                radioButton.setTextColor(textColor);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                radioGroup.addView(radioButton);
            }

            layout.addView(radioGroup, groupLayoutParams);
            // Added in the same order the groups appear on screen.
            radioGroups.add(radioGroup);
        }
    }

    /**
     * Maps a tag to its label with every colon removed, so a label ending in ':' loses it. An
     * unknown tag keeps the default ":" and so yields an empty title.
     */
    private String getOptionalTitle(String optional) {
        String optionalTitle = ":";
        if (optional.equals(ProductOptionals.PASTA))
            optionalTitle = getString(R.string.label_optional_pasta);
        else if (optional.equals(ProductOptionals.MEAT))
            optionalTitle = getString(R.string.label_optional_meat);
        else if (optional.equals(ProductOptionals.MAYONNAISE))
            optionalTitle = getString(R.string.label_optional_mayonnaise);
        else if (optional.equals(ProductOptionals.FROZEN))
            optionalTitle = getString(R.string.label_optional_frozen);
        else if (optional.equals(ProductOptionals.POTATO))
            optionalTitle = getString(R.string.label_optional_potato);
        return optionalTitle.replace(":", "");
    }

    private void bindProduct() {

        // Product value
        final String valueStr = FormatUtils.getCurrencyFormat().format(product.getValue());
        // Shows the unit price; onEvent later replaces it with quantity times that price.
        value.setText(valueStr);

        // Product description
        description.setText(product.getAbout());

        // Product optionals
        final ProductOptionals optionals = product.getOptionals();
        if (product.getOptionals() != null) {
            initRadioGroups(optionals);

            // 16dp in pixels, shared as the side margin by titles and groups.
            final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

            final LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.leftMargin = margin;
            // Titles sit 16dp below the previous group with no gap beneath them. Groups sit 8dp
            // under their title and keep 16dp below.
            titleLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            titleLayoutParams.rightMargin = margin;
            titleLayoutParams.bottomMargin = 0;

            final LinearLayout.LayoutParams groupLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            groupLayoutParams.leftMargin = margin;
            groupLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            groupLayoutParams.rightMargin = margin;
            groupLayoutParams.bottomMargin = margin;

            // The call order sets the screen order and the order in radioGroups. It therefore also
            // decides which missing choice validateSelection reports first.
            addOptionalGroup(optionals.getPasta(), titleLayoutParams, groupLayoutParams, ProductOptionals.PASTA);
            addOptionalGroup(optionals.getMeat(), titleLayoutParams, groupLayoutParams, ProductOptionals.MEAT);
            addOptionalGroup(optionals.getMayonnaise(), titleLayoutParams, groupLayoutParams, ProductOptionals.MAYONNAISE);
            addOptionalGroup(optionals.getFrozen(), titleLayoutParams, groupLayoutParams, ProductOptionals.FROZEN);
            addOptionalGroup(optionals.getPotato(), titleLayoutParams, groupLayoutParams, ProductOptionals.POTATO);
        }

        // Product image
        final String imageUrl = product.getDetailImageUrl();
        // Without a URL no load starts, so the image progress bar stays as laid out.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Picasso loads asynchronously, so the callback may run after onDestroyView.
            Picasso.with(getActivity())
                    .load(imageUrl)
                    .into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                            // ButterKnife.reset nulls imageProgress and image together when the
                            // view is destroyed. This single check therefore keeps a late callback
                            // away from both.
                            if (imageProgress != null) {
                                imageProgress.setVisibility(View.GONE);
                                image.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError() {
                            // On failure only the spinner is hidden; the image keeps whatever
                            // visibility it had.
                            if (imageProgress != null)
                                imageProgress.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Walks the groups in screen order and stops at the first with nothing checked, showing the
     * message for its kind. For example, with pasta chosen and meat not chosen, it toasts
     * error_select_meat and returns false. It returns true when there are no groups or all are
     * checked. Every group carries one of the five tags, so in effect every optional shown is
     * required.
     */
    private boolean validateSelection() {
        if (radioGroups != null && !radioGroups.isEmpty()) {
            for (final RadioGroup radioGroup : radioGroups) {
                final String selected = getSelectedText(radioGroup);

                if (radioGroup.getTag().equals(ProductOptionals.PASTA)) {
                    if (TextUtils.isEmpty(selected)) {
                        Toast.makeText(getActivity(), R.string.error_select_pasta, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }

                if (radioGroup.getTag().equals(ProductOptionals.MEAT)) {
                    if (TextUtils.isEmpty(selected)) {
                        Toast.makeText(getActivity(), R.string.error_select_meat, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }

                if (radioGroup.getTag().equals(ProductOptionals.MAYONNAISE)) {
                    if (TextUtils.isEmpty(selected)) {
                        Toast.makeText(getActivity(), R.string.error_select_mayonnaise, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }

                if (radioGroup.getTag().equals(ProductOptionals.FROZEN)) {
                    if (TextUtils.isEmpty(selected)) {
                        Toast.makeText(getActivity(), R.string.error_select_frozen, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }

                if (radioGroup.getTag().equals(ProductOptionals.POTATO)) {
                    if (TextUtils.isEmpty(selected)) {
                        Toast.makeText(getActivity(), R.string.error_select_potato, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    //
    //  Public events
    //

    public void addToCart() {
        // Nothing is posted unless each group has a selection.
        if (validateSelection()) {
            // Fixed slots: 0 pasta, 1 meat, 2 mayonnaise, 3 frozen, 4 potato. Any kind the product
            // lacks stays "".
            final String[] optionals = { "", "", "", "", "" };

            if (radioGroups != null && !radioGroups.isEmpty()) {
                for (final RadioGroup radioGroup : radioGroups) {
                    if (radioGroup.getTag().equals(ProductOptionals.PASTA))
                        optionals[0] = getSelectedText(radioGroup);
                    else if (radioGroup.getTag().equals(ProductOptionals.MEAT))
                        optionals[1] = getSelectedText(radioGroup);
                    else if (radioGroup.getTag().equals(ProductOptionals.MAYONNAISE))
                        optionals[2] = getSelectedText(radioGroup);
                    else if (radioGroup.getTag().equals(ProductOptionals.FROZEN))
                        optionals[3] = getSelectedText(radioGroup);
                    else if (radioGroup.getTag().equals(ProductOptionals.POTATO))
                        optionals[4] = getSelectedText(radioGroup);
                }
            }

            // Sends the product, the selector's current quantity and the chosen optionals through
            // the bus.
            RAEventBus.getInstance().postAddToCartEvent(product, quantity.getQuantity(), optionals);
        }
    }

    //
    //  Events
    //

    public void onEvent(ProductQuantityChangedEvent event) {
        // Total is quantity times unit price; for example, 3 at 12.50 gives 37.50. It is formatted
        // with the same currency format as bindProduct.
        final double valueDouble = event.getQuantity() * product.getValue().doubleValue();
        final String valueStr = FormatUtils.getCurrencyFormat().format(valueDouble);
        value.setText(valueStr);
    }

    //
    //  Public lifecycle methods
    //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String productJson = getArguments().getString("key_product_json");
        // Parsed here, before onCreateView, so bindProduct has the product when the view is built.
        product = RestService.getInstance().getGson().fromJson(productJson, Product.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The views must be bound before bindProduct, which writes into them and appends the
        // optional groups to layout.
        final View rootView = inflater.inflate(R.layout.fragment_product_detail, container, false);

        // Binds the views to the fragment.
        ButterKnife.inject(this, rootView);

        // Registers the fragment as an event bus listener.
        RAEventBus.getInstance().registerListener(this);

        // Updates the fragment with the data from the selected product.
        bindProduct();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the views and unregistering together keeps a late ProductQuantityChangedEvent
        // from writing to a destroyed view.
        ButterKnife.reset(this);
        RAEventBus.getInstance().unregisterListener(this);
    }
}
