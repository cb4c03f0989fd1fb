/*
 * Decides whether the device looks unmodified by running a fixed series of checks. It looks for
 * enabled packages, files at known paths and the process maps file, then more packages when
 * AppSettings.defaultLevel is 2 or above, and at level 3 or above a CRC check of the app's own
 * classes.dex. The first check that fires stores its TokenCodes value in
 * AppPreferences.rootTokenCode and returns false, so the order of the checks decides which code is
 * kept when several apply. A true result leaves rootTokenCode unchanged.
 */
package app.hce;

import android.content.pm.PackageManager;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class RootDetector {

    /**
     * A package counts only if it is installed and enabled. A missing package throws
     * NameNotFoundException, which is read as false, and an installed but disabled package also
     * gives false.
     */
    private static boolean isPackageEnabled(String url, PackageManager pm){
        try {
            return pm.getApplicationInfo(url, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Only existence is tested; the file is never opened or read.
     */
    private static boolean fileExists(String url) {
        File myFile = new File(url);
        return myFile.exists();
    }

    // Returns false and stores the matching token code when a root indicator is found
    public static boolean isDeviceSecure(PackageManager pm) {
        // Package checks record codes in the 8000 range. The file checks that follow use 9000s for
        // executables in xbin and su/bin, 10000s for libsupol.so in its three places, 11000s for
        // APK files, then 12000 and 13000.
        if(isPackageEnabled("de.robv.android.xposed.installer",pm)){
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8000;
            return false;
        }

        if(isPackageEnabled("eu.chainfire.supersu",pm)){
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8001;
            return false;
        }

        if(isPackageEnabled("stericson.busybox",pm)){
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8002;
            return false;
        }

        if(isPackageEnabled("stericson.busybox.donate",pm)){
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8003;
            return false;
        }

        if(isPackageEnabled("com.koushikdutta.superuser",pm)){
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8005;
            return false;
        }

        if (fileExists("/system/xbin/su")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_9000;
            return false;
        }

        if (fileExists("/system/xbin/daemonsu")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_9001;
            return false;
        }

        if (fileExists("/system/xbin/supolicy")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_9002;
            return false;
        }

        if (fileExists("/system/lib/libsupol.so")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_10000;
            return false;
        }

        if (fileExists("/system/lib64/libsupol.so")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_10001;
            return false;
        }

        if (fileExists("/system/app/Superuser.apk")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_11000;
            return false;
        }

        if (fileExists("/system/app/SuperSU/SuperSU.apk")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_11001;
            return false;
        }

        if (fileExists("/su/bin/su")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_9003;
            return false;
        }

        if (fileExists("/su/bin/daemonsu")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_9004;
            return false;
        }

        if (fileExists("/su/bin/supolicy_wrapped")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_9005;
            return false;
        }

        if (fileExists("/su/bin/supolicy")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_9006;
            return false;
        }

        if (fileExists("/su/bin/sush")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_9007;
            return false;
        }

        if (fileExists("/su/bin/app_process")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_9008;
            return false;
        }

        if (fileExists("/su/bin/libsupol.so")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_10002;
            return false;
        }

        if (fileExists("/system/app/Superuser.apk")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_11002;
            return false;
        }

        if (fileExists("/data/SuperSU.apk")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_11003;
            return false;
        }

        if (fileExists("/cache/SuperSU.apk")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_11004;
            return false;
        }

        if (fileExists("/su/bin/sukernel")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_12000;
            return false;
        }

        if (fileExists("/sbin/launch_daemonsu.sh")) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_13000;
            return false;
        }

        // Files under /proc report a length of 0. So mapsRooted ends true only when this process's
        // maps file exists and reports 0, and only then does the check pass. A missing file or a
        // nonzero length records TOKEN_14000 and fails.
        File f = new File("/proc/" + android.os.Process.myPid() + "/maps");
        boolean mapsRooted = false;
        if (f.exists()) {
            if (f.length() == 0) {
                mapsRooted = true;
            }
        }
        if (!mapsRooted) {
            AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_14000;
            return false;
        }

        // Level 2 and above adds eight more package checks, with codes 8006 to 8013. Below level 2
        // they are skipped.
        if(AppSettings.defaultLevel>=2){

            if(isPackageEnabled("com.koushikdutta.rommanager",pm)){
                AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8006;
                return false;
            }

            if(isPackageEnabled("com.koushikdutta.rommanager.license",pm)){
                AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8007;
                return false;
            }

            if(isPackageEnabled("com.jmz.soft.twrpmanager",pm)){
                AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8008;
                return false;
            }

            if(isPackageEnabled("me.twrp.twrpapp",pm)){
                AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8009;
                return false;
            }

            if(isPackageEnabled("com.topjohnwu.magisk",pm)){
                AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8010;
                return false;
            }

            if(isPackageEnabled("com.superthomaslab.rootessentials",pm)){
                AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8011;
                return false;
            }

            if(isPackageEnabled("eu.chainfire.flash",pm)){
                AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8012;
                return false;
            }

            if(isPackageEnabled("com.cgollner.flashify",pm)){
                AppPreferences.getInstance().rootTokenCode = TokenCodes.TOKEN_8013;
                return false;
            }

        }

        // Below level 3 this returns true without opening the APK. At level 3 and above the result
        // rests on isDexCrcValid.
        return AppSettings.defaultLevel < 3 || isDexCrcValid() || !"release".toLowerCase().contains("release");

    }

    /**
     * Opens the installed APK as a zip and compares the CRC recorded for classes.dex with the
     * number in the dexCrc string resource, trimmed and parsed as a long. An IOException while
     * opening or reading gives false.
     */
    private static boolean isDexCrcValid(){
        boolean valid = false;
        ZipFile apk = null;
        try {
            apk = new ZipFile(App.getInstance().getApplicationContext().getPackageCodePath());
            ZipEntry classesDexEntry = apk.getEntry("classes.dex");
            // The resource text must be a decimal long. The zip CRC is the 32-bit value, held as a
            // non-negative long.
            long dexCrcCompatible =  Long.parseLong(App.getInstance().getApplicationContext().getString(R.string.dexCrc).trim());
            if(classesDexEntry.getCrc() == dexCrcCompatible)
                valid = true;
        }catch(IOException e){
            valid = false;
        }finally{
            // Closing in finally releases the file handle whether the comparison passed, failed or
            // threw. A close error is ignored because the result is already set.
            if(apk != null){
                try {
                    apk.close();
                } catch (IOException ignored) {
                }
            }
        }

        return valid;
    }

}
