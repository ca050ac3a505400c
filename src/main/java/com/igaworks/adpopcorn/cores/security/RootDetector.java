/*
 * Guesses whether the device is rooted using three checks, run in order by isRooted and stopped at
 * the first hit: known su or superuser file paths, known root-related packages being installed,
 * and a Build.TAGS value containing "test-keys". The package and build-tag checks treat errors as
 * no evidence, so isRooted reports true only when one check finds a positive sign.
 */
package com.igaworks.adpopcorn.cores.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

public class RootDetector {

    /**
     * A null Build.TAGS counts as no match, and any exception also yields false.
     */
    private static boolean checkTestKeys(){
        boolean result = false;
        try {
            String tags = Build.TAGS;
            if (tags != null && tags.contains("test-keys"))
                result = true;
        }
        catch (Exception e){

        }
        return result;
    }


    /**
     * The file check always runs. The package check runs only if it found nothing, and the
     * build-tag check only if both earlier checks found nothing.
     */
    public static boolean isRooted(Context context){
        boolean result = hasSuBinary(context);

        if(!result){
            result = hasSuPackage(context);
        }

        if(!result){
            result = checkTestKeys();
        }

        return result;
    }

    // 특정 경로에 su binary 가 설치되어 있는지 확인한다.
    // hasSuBinary 의 결과가 false 인 경우 hasSuPackage 를 통해 추가 검사를 진행한다.
    // hasSuBinary 의 결과가 true 인 경우 hasSuPackage 검사는 진행하지 않는다.
    private static boolean hasSuBinary(Context context) {
        boolean result = false;
        File[] arrayFile = {
                new File("/system/bin/su"),
                new File("/system/xbin/su"),
                new File("/system/app/SuperUser.apk"),
                new File("/sbin/su"),
                new File("/data/local/bin/su"),
                new File("/system/sd/xbin/su"),
                new File("/system/app/Superuser.apk"),
                new File("/system/su"),
                new File("/system/bin/.ext/.su"),
                new File("/system/usr/we-need-root/su-backup"),
                new File("/system/xbin/mu"),
                new File("data/data/com.noshufou.android.su")
        };

        for (int i = 0; i < arrayFile.length; i++) {
            // A path counts only if it exists and is a regular file, so a directory at one of
            // these paths does not count. The first hit ends the scan.
            if(arrayFile[i] != null && arrayFile[i].exists() && arrayFile[i].isFile()){
                result = true;
                break;
            }
        }

        return result;
    }

    // 대표적인 루팅 앱의 패키지명이 현재 단말에 설치되어 있는지 여부를 확인한다.
    private static boolean hasSuPackage(Context context) {
        boolean result = false;
        PackageManager managerPkg = context.getPackageManager();
        String suPkgName [] =
                {
                        "com.noshufou.android.su",
                        "com.speedsoftware.rootexplorer",
                        "com.tegrak.lagfix",
                        "com.devadvance.rootcloakplus",
                        "com.devadvance.rootcloak",
                        "eu.chainfire.supersu",
                        "com.thirdparty.superuser",
                        "com.koushikdutta.superuser",
                        "com.zachspong.temprootremovejb",
                        "com.ramdroid.appquarantine",
                        "com.cyanogenmod.filemanager"
                };
        for (int i = 0; i < suPkgName.length; i++) {
            try {
                // getApplicationInfo throws when the package is not installed. The catch moves on
                // to the next name, and the first installed one ends the loop with true.
                managerPkg.getApplicationInfo(suPkgName[i], PackageManager.GET_META_DATA);
                result = true;
                break;
            } catch (Exception e) {
                continue;
            }
        }

        return result;
    }

}
