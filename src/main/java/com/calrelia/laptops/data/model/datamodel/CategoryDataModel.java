/*
 * Holds one JSON response that lists subcategories under eight top-level categories, with Gson
 * mapping each category key onto its own list field. Fields start null and Gson fills those whose
 * keys are present. The getters and setters read or replace the same list references without
 * copying, so a change made through a returned list is seen by every holder of this object.
 */
package com.calrelia.laptops.data.model.datamodel;

import com.calrelia.laptops.data.model.SubCategory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryDataModel {

    /**
     * Gson can build instances through this no-argument constructor, which lets the field
     * initializers run, so a category key missing from the JSON leaves its list null rather than
     * empty.
     */
    public CategoryDataModel() {
    }

    @SerializedName("cat_laptop")
    public List<SubCategory> catLaptop = null;

    @SerializedName("cat_desktop_pc")
    public List<SubCategory> catDesktopPc = null;

    @SerializedName("cat_accessories")
    public List<SubCategory> catAccessories = null;

    @SerializedName("cat_gaming_equipment")
    public List<SubCategory> catGamingEquipment = null;

    @SerializedName("cat_network_and_wifi")
    public List<SubCategory> catNetworkAndWifi = null;

    @SerializedName("cat_printers_and_scanners")
    public List<SubCategory> catPrintersAndScanners = null;

    /**
     * The JSON key cat_screens decides what is read here, so the PcScreens wording of the field
     * and its accessors has no effect on parsing.
     */
    @SerializedName("cat_screens")
    public List<SubCategory> catPcScreens = null;

    @SerializedName("cat_storage")
    public List<SubCategory> catStorage = null;

    /**
     * Each getter returns the stored list itself, which is null when its key was absent or
     * explicitly null, so callers must check before iterating.
     */
    public List<SubCategory> getCatLaptop() {
        return this.catLaptop;
    }

    public List<SubCategory> getCatDesktopPc() {
        return this.catDesktopPc;
    }

    public List<SubCategory> getCatAccessories() {
        return this.catAccessories;
    }

    public List<SubCategory> getCatGamingEquipment() {
        return this.catGamingEquipment;
    }

    public List<SubCategory> getCatNetworkAndWifi() {
        return this.catNetworkAndWifi;
    }

    public List<SubCategory> getCatPrintersAndScanners() {
        return this.catPrintersAndScanners;
    }

    public List<SubCategory> getCatPcScreens() {
        return this.catPcScreens;
    }

    public List<SubCategory> getCatStorage() {
        return this.catStorage;
    }

    public void setCatLaptop(List<SubCategory> catLaptop) {
        this.catLaptop = catLaptop;
    }

    public void setCatDesktopPc(List<SubCategory> catDesktopPc) {
        this.catDesktopPc = catDesktopPc;
    }

    public void setCatAccessories(List<SubCategory> catAccessories) {
        this.catAccessories = catAccessories;
    }

    public void setCatGamingEquipment(List<SubCategory> catGamingEquipment) {
        this.catGamingEquipment = catGamingEquipment;
    }

    public void setCatNetworkAndWifi(List<SubCategory> catNetworkAndWifi) {
        this.catNetworkAndWifi = catNetworkAndWifi;
    }

    public void setCatPrintersAndScanners(List<SubCategory> catPrintersAndScanners) {
        this.catPrintersAndScanners = catPrintersAndScanners;
    }

    public void setCatPcScreens(List<SubCategory> catPcScreens) {
        this.catPcScreens = catPcScreens;
    }

    public void setCatStorage(List<SubCategory> catStorage) {
        this.catStorage = catStorage;
    }
}
