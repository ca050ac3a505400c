// Stand-in for IGAWorks AdPopcorn SDK's SdkResources: the texts of the SDK's dialogs and toasts.
package com.igaworks.adpopcorn.cores.common;

public class SdkResources {

    private static final SdkResources instance = new SdkResources();

    public String networkErrorMessage;
    public String permissionTitle;
    public String permissionMessage;
    public String permissionMessageLegacy;
    public String accountPermissionTitle;
    public String accountPermissionMessage;
    public String okButtonText;
    public String cancelButtonText;
    public String settingsButtonText;

    public static SdkResources getInstance() {
        return instance;
    }

    public void load() {
        networkErrorMessage = "The network is unavailable. Please try again later.";
        permissionTitle = "Permission needed";
        permissionMessage = "Allow the account and storage permissions in Settings to get rewards.";
        permissionMessageLegacy = "The account and storage permissions are needed to get rewards.";
        accountPermissionTitle = "Google account needed";
        accountPermissionMessage = "Add a Google account on this device to get rewards.";
        okButtonText = "OK";
        cancelButtonText = "Cancel";
        settingsButtonText = "Settings";
    }
}
