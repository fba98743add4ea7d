package com.brivovan.restauranteamerica.bus.event.delivery;

/**
 * Opens a menu group's products: the store, the group, its title and its header image, in the
 * order MenuViewHolder posts them.
 */
public class GoToProductGroupsEvent {

    private String storeId;
    private String groupId;
    private String groupTitle;
    private String imageUrl;

    //================================================================
    // Constructor
    //================================================================
    public GoToProductGroupsEvent(String storeId, String groupId, String groupTitle, String imageUrl) {
       this.storeId = storeId;
       this.groupId = groupId;
       this.groupTitle = groupTitle;
       this.imageUrl = imageUrl;
    }

    //================================================================
    // Public Methods
    //================================================================
    public String getStoreId() {
        return this.storeId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getGroupTitle() {
        return this.groupTitle;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
