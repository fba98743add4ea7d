/*
 * Shows one section, picked by the intent's section number, with an optional item JSON that opens
 * that item's detail on top of the list. Sections 0, 2 and 4 each put a vouchers, badges or
 * sharing fragment in the container. Sections 1 and 3 are detail requests that arrive as bus
 * events and stack a voucher or badge detail. Back pops the detail and restores the list title, or
 * closes the screen when nothing is stacked.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.event.great.GreatEvent;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Badge;
import com.brivovan.restauranteamerica.rest.model.Voucher;
import com.brivovan.restauranteamerica.ui.fragment.great.BadgeDetailFragment;
import com.brivovan.restauranteamerica.ui.fragment.great.BadgesFragment;
import com.brivovan.restauranteamerica.ui.fragment.great.VoucherDetailFragment;
import com.brivovan.restauranteamerica.ui.fragment.great.VouchersFragment;
import com.brivovan.restauranteamerica.ui.fragment.profile.SocialNetworkFragment;

public class GreatActivity extends AbstractBaseSocialNetworkActivity {
    
    /**
     * The JSON extra is added only when non-empty, so showSection reads null for both a null and
     * an empty argument.
     */
    public static Intent createIntent(Context context, int section, String json) {
        Intent intent = new Intent(context, GreatActivity.class);
        intent.putExtra("key_great_section", section);
        if (!TextUtils.isEmpty(json)) intent.putExtra("key_great_json", json);
        return intent;
    }
    
    public static void start(Context context, int section, String json) {
        context.startActivity(createIntent(context, section, json));
    }
    /**
     * Read from the intent once in onCreate; it is 0 when the extra is missing.
     */
    private int section;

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
     * After a pop, the title goes back to the list's title. Section 4 has no case here, so its
     * title is left as it is.
     */
    @Override
    protected void onHomePressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) finish();
        else {
            getSupportFragmentManager().popBackStack();
            switch (section) {
                case 0:
                    setTitle(R.string.title_vouchers);
                    break;
                case 2:
                    setTitle(R.string.title_badges);
                    break;
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        onHomePressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        section = getIntent().getIntExtra("key_great_section", 0);
        showSection();
    }
    
    /**
     * Section 1 carries voucher JSON and 3 carries badge JSON. Each opens the matching detail over
     * the current list. Other values are ignored.
     */
    @SuppressWarnings("unused")
    public void onEvent(GreatEvent event) {
        switch (event.getSection()) {
            case 1:
                showVoucher(event.getJson());
                break;
            case 3:
                // The JSON is parsed only to title the detail with the badge's name; the fragment
                // gets the raw JSON.
                Badge badge = RestService.getInstance().getGson().fromJson(event.getJson(), Badge.class);
                pushFragmentWithTitle(BadgeDetailFragment.newInstance(event.getJson()), badge.getName());
                break;
        }
    }
    
    // Shows the section's list and, if a JSON item was passed, opens its detail
    private void showSection() {
        // Section values other than 0, 2 and 4 show no fragment.
        switch (section) {
            case 0:
                showFragment(new VouchersFragment(), R.string.title_vouchers);
                break;
            case 2:
                showFragment(new BadgesFragment(), R.string.title_badges);
                break;
            case 4:
                showFragment(SocialNetworkFragment.newInstance(true), R.string.title_share);
                break;
        }
        // The JSON is used only in sections 0 (voucher) and 2 (badge). For example, section 2 with
        // a badge's JSON shows the badge list, then that badge's detail titled with its name.
        String json = getIntent().getStringExtra("key_great_json");
        if (json != null) {
            if (section == 0) showVoucher(json);
            else if (section == 2) showBadge(json);
        }
    }
    
    /**
     * Parses the JSON only for the badge's name, which becomes the title, and hands the unparsed
     * JSON to the detail fragment.
     */
    private void showBadge(String json) {
        Badge badge = RestService.getInstance().getGson().fromJson(json, Badge.class);
        pushFragmentWithTitle(BadgeDetailFragment.newInstance(json), badge.getName());
    }
    
    private void showVoucher(String json) {
        Voucher voucher = RestService.getInstance().getGson().fromJson(json, Voucher.class);
        pushFragmentWithTitle(VoucherDetailFragment.newInstance(json), voucher.getName());
    }
}
