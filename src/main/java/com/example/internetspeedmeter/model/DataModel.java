/*
 * Mutable value holder shared by several lists and tables; each instance normally carries only one
 * group of fields, depending on where it was filled. For example, getSUMMARYdata fills only the
 * summary fields and getINTERNETdata only internetId and packInternet, and every field left unset
 * stays null or 0. The getters return exactly what was set, with no checks or conversion.
 */
package com.example.internetspeedmeter.model;

import android.graphics.drawable.Drawable;

public class DataModel {

    /**
     * Part for SummaryTables
     */
    private int summaryId;
    /**
     * The summary fields mirror the text columns of SummaryTable, so the speeds are strings in
     * whatever format and units the caller passed to addSUMMARYdata, not numbers.
     */
    private String summaryDate;
    private String summaryName;
    private String summaryDownloadSpeed;
    private String summaryUploadSpeed;
    private String summaryPingSpeed;

    /**
     * Part for FlickerApps
     */
    private String flickerAppDescription;
    /**
     * Unlike icon below, which is a Drawable, this icon is held as a String.
     */
    private String flickerAppIcon;
    private String flickerAppName;
    private String flickerAppPackName;

    /**
     * Part for InternetTable records
     */
    private int internetId;
    /**
     * Filled from the packname column of InternetTable; internetId comes from its auto-incremented
     * internet_id key.
     */
    private String packInternet;

    /**
     * Part for app entries
     */
    private Drawable icon;
    /**
     * The database helper has no columns for icon, appname or packName, so these are only set in
     * memory by whoever builds the entry.
     */
    private String appname;
    private String packName;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }


    /**
     * This is the AUTOINCREMENT key of SummaryTable, which is also the value getSUMMARYdata sorts
     * on, highest first.
     */
    public int getSummaryId() {
        return summaryId;
    }

    public void setSummaryId(int summaryId) {
        this.summaryId = summaryId;
    }

    public String getSummaryDate() {
        return summaryDate;
    }

    public void setSummaryDate(String summaryDate) {
        this.summaryDate = summaryDate;
    }

    public String getSummaryName() {
        return summaryName;
    }

    public void setSummaryName(String summaryName) {
        this.summaryName = summaryName;
    }

    public String getSummaryDownloadSpeed() {
        return summaryDownloadSpeed;
    }

    public void setSummaryDownloadSpeed(String summaryDownloadSpeed) {
        this.summaryDownloadSpeed = summaryDownloadSpeed;
    }

    public String getSummaryUploadSpeed() {
        return summaryUploadSpeed;
    }

    public void setSummaryUploadSpeed(String summaryUploadSpeed) {
        this.summaryUploadSpeed = summaryUploadSpeed;
    }

    public String getSummaryPingSpeed() {
        return summaryPingSpeed;
    }

    public void setSummaryPingSpeed(String summaryPingSpeed) {
        this.summaryPingSpeed = summaryPingSpeed;
    }

    public String getPackInternet() {
        return packInternet;
    }

    public void setPackInternet(String packInternet) {
        this.packInternet = packInternet;
    }

    public int getInternetId() {
        return internetId;
    }

    public void setInternetId(int internetId) {
        this.internetId = internetId;
    }

    public String getFlickerAppDescription() {
        return flickerAppDescription;
    }

    public void setFlickerAppDescription(String flickerAppDescription) {
        this.flickerAppDescription = flickerAppDescription;
    }

    public String getFlickerAppIcon() {
        return flickerAppIcon;
    }

    public void setFlickerAppIcon(String flickerAppIcon) {
        this.flickerAppIcon = flickerAppIcon;
    }

    public String getFlickerAppName() {
        return flickerAppName;
    }

    public void setFlickerAppName(String flickerAppName) {
        this.flickerAppName = flickerAppName;
    }

    public String getFlickerAppPackName() {
        return flickerAppPackName;
    }

    public void setFlickerAppPackName(String flickerAppPackName) {
        this.flickerAppPackName = flickerAppPackName;
    }



}
