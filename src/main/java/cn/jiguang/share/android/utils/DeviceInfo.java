/*
 * Collects device, app and install details once per process into a single shared DeviceInfo
 * object, and exposes them through getters and setters. Every literal the class needs (service
 * names, permission names, preference keys, log text and labels for toString) is read by index
 * from a string table that the static initializer builds at class load. init(Context) is the entry
 * point: it opens the preferences file, loads or creates the stored identifiers, queries the
 * package manager, telephony, Wi-Fi and system settings, and derives soleId last from the values
 * gathered before it. Callers must run init first, because checkPermission reads the context and
 * package name that only init stores.
 */
package cn.jiguang.share.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jiguang.share.android.net.ReflectionUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Process-wide holder of device data; instances are only created through getInstance, since the
 * constructor is private.
 */
public class DeviceInfo {
    /**
     * Table of 48 strings indexed by position and filled only by the static block; every
     * system-service name, permission, preference key and label below is looked up here, so an
     * index must keep its meaning.
     */
    private static final String[] strings;

    /**
     * Taken from slot 10 of the table; used both as the log tag and as the name of the private
     * preferences file opened in init.
     */
    private static final String LOGTAG;
    /**
     * Created lazily by getInstance; null until the first call.
     */
    private static DeviceInfo instance;
    private Context context;
    /**
     * 应用名称
     */
    private String appName;
    /**
     * 应用包名
     */
    private String pkgName;
    /**
     * Android系统版本号
     */
    private String osRelease;
    /**
     * 系统语言
     */
    private String language;
    /**
     * 时区
     */
    private String timezone;
    /**
     * 系统版本
     */
    private String osVersion;
    /**
     * 操作系统
     */
    private String os;
    /**
     * 设备型号
     */
    private String model;
    /**
     * 设备名
     */
    private String device;
    /**
     * 基带版本
     */
    private String baseband;
    /**
     * 屏幕宽度
     */
    private int width;
    /**
     * 屏幕高度
     */
    private int height;
    /**
     * init never assigns this; it holds a value only after setNetType is called.
     */
    private String netType;
    /**
     * Android Id
     */
    private String androidId;
    /**
     * 设备唯一id
     */
    private String soleId;
    /**
     * IMEI码
     */
    private String imei;
    /**
     * 无线网mac地址
     */
    private String macAddress;
    /**
     * 签名摘要，16进制
     */
    private String signature;

    /*
         * sdk拓展信息
         */
    private int versionCode;
    private String versionName;
    /**
     * Random UUID persisted in preferences, so it stays the same across launches until the stored
     * entry is removed.
     */
    private String uuid;
    /**
     * Milliseconds since the epoch, as text, of the first init that found no stored value; later
     * launches reuse the stored text.
     */
    private String firstStartTime;
    /**
     * The package's firstInstallTime in milliseconds, as text, filled by loadPackageInfo.
     */
    private String installTime;
    /**
     * Opened in init; while it is null, commitString silently does nothing.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Guards init so data is collected only once; setInit can clear it to force a fresh collection
     * on the next init call.
     */
    private transient AtomicBoolean initialized = new AtomicBoolean(false);

    private DeviceInfo() {
    }

    /**
     * Returns "" for null or empty input; otherwise removes every match of the regex in table slot
     * 0 and returns what is left, with the pattern compiled anew on each call.
     */
    public static String filterSpecialCharacter(String aoDeviceId) {
        if (TextUtils.isEmpty(aoDeviceId)) {
            return "";
        }

        String lsPattern = strings[0];

        // 创建 Pattern 对象
        Pattern r = Pattern.compile(lsPattern);

        // 现在创建 matcher 对象
        Matcher m = r.matcher(aoDeviceId);

        return m.replaceAll("");
    }

    /**
     * Returns "" unless the phone-state permission in slot 17 is granted, and also when the
     * telephony service reports a null device id, so callers never receive null.
     */
    public static String getImei(Context context) {
        String ls_imei = "";
        if (hasPhoneStatePermission(context)) {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(
                            strings[3]);
            String imei = tm.getDeviceId();
            if (imei == null) {
                imei = "";
            }
            ls_imei = imei;
        }
        return ls_imei;
    }

    /**
     * Returns null when the package manager cannot find this app's own package; init then leaves
     * appName unset.
     */
    private static ApplicationInfo getApplicationInfo(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            Log.e(LOGTAG, strings[20], e);
            return null;
        }
    }

    /**
     * On API levels below M, reads the Wi-Fi connection's MAC only if the permission in slot 14 is
     * granted, and returns the fallback mac when that read is empty or throws. On M and above the
     * fallback is ignored: the method runs the command in slot 15 and returns its first output
     * line trimmed, or "" on any failure.
     */
    private static String getMacAddress(Context context, String mac) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            boolean canBeUsed = hasPermission(context, strings[14]);
            String macAddress = "";
            if (canBeUsed) {
                try {
                    WifiManager wifiMgr =
                            (WifiManager) context
                                    .getSystemService(strings[16]);
                    WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                    try {
                        macAddress = wifiInfo.getMacAddress();
                    } catch (Exception e) {
                        macAddress = "";
                    }
                } catch (Exception exception) {
                    macAddress = "";
                }
            }

            // Example: with no permission granted, macAddress stays "" and the caller's fallback
            // is returned; init passes "" so the result is "" either way.
            return TextUtils.isEmpty(macAddress) ? mac : macAddress;
        } else {
            // 通过shell命令获取
            String string = "";
            Process process = null;
            InputStreamReader ir = null;
            LineNumberReader input = null;
            try {
                // Only the first line of the process output is read; any further lines are
                // discarded.
                process =
                        Runtime.getRuntime()
                                .exec(
                                        strings[15]);
                ir = new InputStreamReader(process.getInputStream());
                input = new LineNumberReader(ir);
                String result = input.readLine();
                if (!TextUtils.isEmpty(result)) {
                    string = result.trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ir != null) {
                    try {
                        ir.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
            return string;
        }
    }

    /**
     * 获取优先渠道的唯一id，mac地址->imei->androidId->uuid
     */
    private String getPreferredId() {
        // Takes the first non-empty value in the order mac, IMEI, Android id, uuid. Example: mac
        // "" and IMEI "" with Android id "abc" gives "abc". Because init sets uuid to a non-empty
        // value before calling this, the result after init is never empty.
        return !TextUtils.isEmpty(macAddress) ?
                macAddress :
                !TextUtils.isEmpty(imei) ? imei : !TextUtils.isEmpty(androidId) ? androidId : uuid;
    }

    /**
     * Loads the class named in slot 1 through the context's class loader and invokes its
     * two-String method named in slot 2 with (key, def). The Class object is passed as the
     * receiver, which Java ignores when the method is static.
     */
    private static String getSystemProperty(
            Context context, String key, String def) {
        try
        {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
         Class SystemProperties = cl.loadClass(strings[1]);
     
     
           // 参数类型
         @SuppressWarnings("rawtypes")
         Class[] paramTypes = {
                 String.class, String.class };
         Method get =
                 SystemProperties.getMethod(strings[2],
                         paramTypes);
     
            // 参数
             Object[] params = {
                     key, def };
         return (String) get.invoke(SystemProperties, params);
        }
        catch (IllegalArgumentException iAE)
        {
        throw iAE;
     
        }
        catch (Exception e)
        {
        // Any other failure, such as a missing class or method, yields the supplied default.
        return def; // 失败则返回默认值
        }
    }

    /**
     * Turns str into bytes by keeping the low 8 bits of each char, digests them with the algorithm
     * named in slot 18, and returns lowercase hex; returns "" and logs if the digest cannot be
     * computed.
     */
    private static String hexDigest(String str) {
        byte[] digest = null;
        String result = "";

        try {
            MessageDigest md = MessageDigest.getInstance(strings[18]);
            char[] charArray = str.toCharArray();
            byte[] byteArray = new byte[charArray.length];

            for (int i = 0; i < charArray.length; i++) {
                // The narrowing cast drops each char's high byte, so two chars that differ only
                // above bit 7 give the same byte here.
                byteArray[i] = (byte) charArray[i];
            }

            digest = md.digest(byteArray);
            StringBuffer hexValue = new StringBuffer();

            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xff turns a negative byte into 0 to 255; for example byte -1
                // becomes 255, which prints as "ff".
                int val = digest[i] & 0xff;

                // Pads single-digit values so each byte yields exactly two hex chars; for example
                // 10 becomes "0a" rather than "a".
                if (val < 16) {
                    hexValue.append("0");
                }

                hexValue.append(Integer.toHexString(val));
            }

            result = hexValue.toString();
        } catch (Exception e) {
            Log.d(LOGTAG, strings[19]);
        }

        return result;
    }

    /**
     * Checks through the package manager only, without the runtime-permission path that
     * checkPermission uses on M and above.
     */
    private static boolean hasPermission(
            Context context, String permission) {
        PackageManager pm = context.getPackageManager();

        return pm.checkPermission(permission, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean hasPhoneStatePermission(
            Context context) {
        PackageManager pm = context.getPackageManager();

        return pm.checkPermission(
                strings[17],
                context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates the single instance on first use; the returned object is empty until init has run on
     * it.
     */
    public static DeviceInfo getInstance() {
        if (null == instance) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    // Check permission code
    public boolean checkPermission(String permission) {
        int perm = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android 6.0 以上动态权限验证
            try {
                ReflectionUtil.loadClass(strings[47]);
                Integer integer = (Integer) ReflectionUtil.invoke(context, strings[46],
                        new Object[]{permission});
                perm = null == integer ? -1 : integer.intValue();
            } catch (Throwable throwable) {
                Logger.d(LOGTAG, strings[45]
                        + throwable.getMessage());
                perm = -1;
            }
        } else {
            perm =
                    context.getPackageManager()
                            .checkPermission(permission, getPkgname());
        }

        return perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Writes through apply, which commits asynchronously; the in-memory field set by the caller is
     * the value used for the rest of this run.
     */
    public void commitString(String key, String value) {
        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public String getAndroid_id() {
        return androidId;
    }

    public String getAppname() {
        return appName;
    }

    public String getBaseband() {
        return baseband;
    }

    public String getDevice() {
        return device;
    }

    public String getFirstStartTime() {
        return firstStartTime;
    }

    public int getHeight() {
        return height;
    }

    public String getImei() {
        return imei;
    }

    public String getInstallTime() {
        return installTime;
    }

    public String getLanguage() {
        return language;
    }

    public String getMac_address() {
        return macAddress;
    }

    public String getModel() {
        return model;
    }

    public String getNetType() {
        return netType;
    }

    public String getOs() {
        return os;
    }

    public String getOsRelease() {
        return osRelease;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPkgname() {
        return pkgName;
    }

    /**
     * Reads the external storage path directly, with no permission or state check; getSdcardState
     * performs those checks.
     */
    public String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Returns true only when the permission in slot 11 is granted and the external storage state
     * equals slot 13; any Throwable is logged and gives false.
     */
    public boolean getSdcardState() {
        boolean sdCardExist = false;
        try {
            if (checkPermission(strings[11])
                    && strings[13].equals(Environment.getExternalStorageState())) {
                sdCardExist = true;
            }
        } catch (Throwable e) {
            Logger.w(LOGTAG, strings[12] + e.getMessage());
        }

        return sdCardExist;
    }

    public String getSignature() {
        return signature;
    }

    public String getSoleId() {
        return soleId;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getWidth() {
        return width;
    }

    public SharedPreferences getmSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Returns at once once initialization has completed; a null context also returns without
     * setting the flag, so a later call with a real context can still collect.
     */
    public void init(Context context) {
        if (initialized.get()) {
            return;
        }

        if (context != null) {
            this.context = context;
            // Preferences must be opened before the uuid and first-start reads below, because
            // commitString does nothing while they are null.
            sharedPreferences =
                    context.getSharedPreferences(LOGTAG, Context.MODE_PRIVATE);
            // Reuses a stored uuid when present; otherwise creates a random one and persists it
            // under the slot 6 key.
            uuid = sharedPreferences.getString(strings[6], "");
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                commitString(strings[6], uuid);
            }
            // Records the current time only on the first run that finds no stored value, so later
            // launches keep the original time.
            firstStartTime = sharedPreferences.getString(strings[9], "");
            if (TextUtils.isEmpty(firstStartTime)) {
                firstStartTime = System.currentTimeMillis() + "";
                commitString(strings[9], firstStartTime);
            }

            ApplicationInfo ai = getApplicationInfo(context);
            if (ai != null) {
                this.appName =
                        context.getPackageManager().getApplicationLabel(ai)
                                .toString();
            }
            // Fills versionCode, versionName and installTime; if the lookup fails, those fields
            // keep their defaults.
            loadPackageInfo(context);
            this.imei = getImei(context);
            this.macAddress = getMacAddress(context, "");
            // May be null when the package is not found among installed packages; signature is
            // then left unset instead of hashing an empty string.
            String sign = getSignatureChars(context);

            if (!TextUtils.isEmpty(sign)) {
                this.signature = hexDigest(sign);
            }
            this.pkgName = context.getPackageName();
            this.osRelease = Build.VERSION.RELEASE;
            // 系统语言
            Configuration cfg = context.getResources().getConfiguration();
            this.language = cfg.locale.getLanguage();
            // 时区
            this.timezone =
                    TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
            this.osVersion = Build.VERSION.SDK_INT + "";
            // 操作系统
            this.os = strings[7];
            // 设备型号
            this.model = Build.MODEL;
            // 设备名
            this.device = Build.DEVICE;
            // 基带版本
            this.baseband = getSystemProperty(
                    context, strings[4], strings[8]);
            // android id
            try {
                this.androidId =
                        Settings.Secure.getString(context.getContentResolver(),
                                strings[5]);
            } catch (Exception e) {
            }

            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }
            // Both dimensions stay 0 if no display metrics are returned.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm != null) {
                this.width = dm.widthPixels;
                this.height = dm.heightPixels;
            }

            // Must come after macAddress, imei, androidId and uuid are set, since it picks among
            // them in that order.
            this.soleId = getPreferredId();
            // Set last, so a thrown exception earlier in init leaves the flag false and a later
            // call retries from the start.
            initialized.set(true);
        }

    }

    public boolean isInit() {
        return initialized.get();
    }

    /**
     * Exceptions are logged and swallowed; a null versionName throws at the length check after the
     * three fields have already been assigned, so they keep those values.
     */
    private void loadPackageInfo(Context context) {
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(
                            context.getPackageName(), 0);
            this.versionCode = packageInfo.versionCode;
            this.versionName = packageInfo.versionName;
            this.installTime = packageInfo.firstInstallTime + "";
            // 长度限制为30
            if (this.versionName.length() > 30) {
                this.versionName = versionName.substring(0, 30);
            }
        } catch (Exception e) {
            Logger.d(LOGTAG, strings[44]);
        }
    }

    public void setAndroid_id(String android_id) {
        this.androidId = android_id;
    }

    public void setAppname(String appname) {
        this.appName = appname;
    }

    public void setBaseband(String baseband) {
        this.baseband = baseband;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setFirstStartTime(String firstStartTime) {
        this.firstStartTime = firstStartTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Passing false makes the next init recollect every field; the stored uuid and first-start
     * time are read back from preferences, so they stay unchanged.
     */
    public void setInit(boolean isInit) {
        initialized.set(isInit);
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMac_address(String mac_address) {
        this.macAddress = mac_address;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsRelease(String osRelease) {
        this.osRelease = osRelease;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPkgname(String pkgname) {
        this.pkgName = pkgname;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSoleId(String soleId) {
        this.soleId = soleId;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setmSharedPreferences(SharedPreferences mSharedPreferences) {
        this.sharedPreferences = mSharedPreferences;
    }

    /**
     * Scans all installed packages for this app's own package name and returns its first signature
     * as text, or null if no entry matches.
     */
    private String getSignatureChars(Context context) {
        List<PackageInfo> packages =
                context.getPackageManager().getInstalledPackages(
                        PackageManager.GET_SIGNATURES);
        for (PackageInfo pInfo : packages) {
            if (pInfo.packageName.equals(context.getPackageName())) {
                return pInfo.signatures[0].toCharsString();
            }
        }
        return null;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    public Map<String, String> toMap() {
        return new HashMap<String, String>();
    }

  /**
   * Joins the labels from table slots 21 to 43 with the field values; fields that were never set
   * print as "null", or as 0 for the int fields.
   */
  @Override
  public String toString() {
        return strings[42] + appName + strings[25] + pkgName
                + strings[22] + signature + strings[28] + osRelease
                + strings[26] + model
                + strings[33] + baseband
                + strings[34] + device
                + strings[35] + width + strings[27] + height
                + strings[21] + androidId
                + strings[38] + imei
                + strings[31] + macAddress
                + strings[37] + netType
                + strings[40] + versionCode + strings[32] + versionName
                + strings[43] + uuid
                + strings[23] + soleId
                + strings[30] + os
                + strings[24] + osVersion
                + strings[29] + timezone
                + strings[36] + language
                + strings[39] + installTime
                + strings[41] + firstStartTime;
    }

    static {
        // Builds the 48-entry table. Each pass XORs every char of tmpStr with a key picked by the
        // char's position mod 5, interns the result, and stores it at tmpIndex. The switch on
        // tmpIntChar then selects the next slot, filling slots 0 through 47 in order.
        String[] tmp = new String[48];
        int tmpIndex = 0;
        String tmpStr = "";
        int tmpIntChar = -1;
        label0:
        while (true) {
            char[] chars = tmpStr.toCharArray();
            int charslen = chars.length;
            int index = 0;
            boolean decodeNow = false;
            while (true) {
                if (decodeNow) {
                    int keyIndex = index;
                    char[] target = chars;
                    while (true) {
                        char tmpChar = target[index];
                        int tmpIntChar1;
                        // The key cycles through five constants, so chars at positions 0, 5, 10
                        // and so on share one key value.
                        switch (keyIndex % 5) {
                            case 0:
                                tmpIntChar1 = 72;
                                break;
                            case 1:
                                tmpIntChar1 = 79;
                                break;
                            case 2:
                                tmpIntChar1 = 126;
                                break;
                            case 3:
                                tmpIntChar1 = 48;
                                break;
                            default:
                                tmpIntChar1 = 32;
                                break;
                        }
                        target[index] = (char) (tmpIntChar1 ^ tmpChar);
                        index = keyIndex + 1;
                        // For a non-empty input this leaves the inner loop after one char; control
                        // returns to the length check, which re-enters decoding until every char
                        // has been handled.
                        if (charslen != 0) {
                            break;
                        }
                        target = chars;
                        keyIndex = index;
                        index = charslen;
                    }
                    decodeNow = false;
                    continue;
                }
                // Once index reaches the array length the whole string has been transformed and
                // can be stored.
                if (charslen <= index) {
                    String str = new String(chars).intern();
                    switch (tmpIntChar) {
                        case 0:
                            tmp[tmpIndex] = str;
                            tmpIndex = 2;
                            tmpStr = "";
                            tmpIntChar = 1;
                            continue label0;
                        case 1:
                            tmp[tmpIndex] = str;
                            tmpIndex = 3;
                            tmpStr = "";
                            tmpIntChar = 2;
                            continue label0;
                        case 2:
                            tmp[tmpIndex] = str;
                            tmpIndex = 4;
                            tmpStr = "";
                            tmpIntChar = 3;
                            continue label0;
                        case 3:
                            tmp[tmpIndex] = str;
                            tmpIndex = 5;
                            tmpStr = "";
                            tmpIntChar = 4;
                            continue label0;
                        case 4:
                            tmp[tmpIndex] = str;
                            tmpIndex = 6;
                            tmpStr = "";
                            tmpIntChar = 5;
                            continue label0;
                        case 5:
                            tmp[tmpIndex] = str;
                            tmpIndex = 7;
                            tmpStr = "";
                            tmpIntChar = 6;
                            continue label0;
                        case 6:
                            tmp[tmpIndex] = str;
                            tmpIndex = 8;
                            tmpStr = "";
                            tmpIntChar = 7;
                            continue label0;
                        case 7:
                            tmp[tmpIndex] = str;
                            tmpIndex = 9;
                            tmpStr = "";
                            tmpIntChar = 8;
                            continue label0;
                        case 8:
                            tmp[tmpIndex] = str;
                            tmpIndex = 10;
                            tmpStr = "";
                            tmpIntChar = 9;
                            continue label0;
                        case 9:
                            tmp[tmpIndex] = str;
                            tmpIndex = 11;
                            tmpStr = "";
                            tmpIntChar = 10;
                            continue label0;
                        case 10:
                            tmp[tmpIndex] = str;
                            tmpIndex = 12;
                            tmpStr = "";
                            tmpIntChar = 11;
                            continue label0;
                        case 11:
                            tmp[tmpIndex] = str;
                            tmpIndex = 13;
                            tmpStr = "";
                            tmpIntChar = 12;
                            continue label0;
                        case 12:
                            tmp[tmpIndex] = str;
                            tmpIndex = 14;
                            tmpStr = "";
                            tmpIntChar = 13;
                            continue label0;
                        case 13:
                            tmp[tmpIndex] = str;
                            tmpIndex = 15;
                            tmpStr = "";
                            tmpIntChar = 14;
                            continue label0;
                        case 14:
                            tmp[tmpIndex] = str;
                            tmpIndex = 16;
                            tmpStr = "";
                            tmpIntChar = 15;
                            continue label0;
                        case 15:
                            tmp[tmpIndex] = str;
                            tmpIndex = 17;
                            tmpStr = "";
                            tmpIntChar = 16;
                            continue label0;
                        case 16:
                            tmp[tmpIndex] = str;
                            tmpIndex = 18;
                            tmpStr = "";
                            tmpIntChar = 17;
                            continue label0;
                        case 17:
                            tmp[tmpIndex] = str;
                            tmpIndex = 19;
                            tmpStr = "";
                            tmpIntChar = 18;
                            continue label0;
                        case 18:
                            tmp[tmpIndex] = str;
                            tmpIndex = 20;
                            tmpStr = "";
                            tmpIntChar = 19;
                            continue label0;
                        case 19:
                            tmp[tmpIndex] = str;
                            tmpIndex = 21;
                            tmpStr = "";
                            tmpIntChar = 20;
                            continue label0;
                        case 20:
                            tmp[tmpIndex] = str;
                            tmpIndex = 22;
                            tmpStr = "";
                            tmpIntChar = 21;
                            continue label0;
                        case 21:
                            tmp[tmpIndex] = str;
                            tmpIndex = 23;
                            tmpStr = "";
                            tmpIntChar = 22;
                            continue label0;
                        case 22:
                            tmp[tmpIndex] = str;
                            tmpIndex = 24;
                            tmpStr = "";
                            tmpIntChar = 23;
                            continue label0;
                        case 23:
                            tmp[tmpIndex] = str;
                            tmpIndex = 25;
                            tmpStr = "";
                            tmpIntChar = 24;
                            continue label0;
                        case 24:
                            tmp[tmpIndex] = str;
                            tmpIndex = 26;
                            tmpStr = "";
                            tmpIntChar = 25;
                            continue label0;
                        case 25:
                            tmp[tmpIndex] = str;
                            tmpIndex = 27;
                            tmpStr = "";
                            tmpIntChar = 26;
                            continue label0;
                        case 26:
                            tmp[tmpIndex] = str;
                            tmpIndex = 28;
                            tmpStr = "";
                            tmpIntChar = 27;
                            continue label0;
                        case 27:
                            tmp[tmpIndex] = str;
                            tmpIndex = 29;
                            tmpStr = "";
                            tmpIntChar = 28;
                            continue label0;
                        case 28:
                            tmp[tmpIndex] = str;
                            tmpIndex = 30;
                            tmpStr = "";
                            tmpIntChar = 29;
                            continue label0;
                        case 29:
                            tmp[tmpIndex] = str;
                            tmpIndex = 31;
                            tmpStr = "";
                            tmpIntChar = 30;
                            continue label0;
                        case 30:
                            tmp[tmpIndex] = str;
                            tmpIndex = 32;
                            tmpStr = "";
                            tmpIntChar = 31;
                            continue label0;
                        case 31:
                            tmp[tmpIndex] = str;
                            tmpIndex = 33;
                            tmpStr = "";
                            tmpIntChar = 32;
                            continue label0;
                        case 32:
                            tmp[tmpIndex] = str;
                            tmpIndex = 34;
                            tmpStr = "";
                            tmpIntChar = 33;
                            continue label0;
                        case 33:
                            tmp[tmpIndex] = str;
                            tmpIndex = 35;
                            tmpStr = "";
                            tmpIntChar = 34;
                            continue label0;
                        case 34:
                            tmp[tmpIndex] = str;
                            tmpIndex = 36;
                            tmpStr = "";
                            tmpIntChar = 35;
                            continue label0;
                        case 35:
                            tmp[tmpIndex] = str;
                            tmpIndex = 37;
                            tmpStr = "";
                            tmpIntChar = 36;
                            continue label0;
                        case 36:
                            tmp[tmpIndex] = str;
                            tmpIndex = 38;
                            tmpStr = "";
                            tmpIntChar = 37;
                            continue label0;
                        case 37:
                            tmp[tmpIndex] = str;
                            tmpIndex = 39;
                            tmpStr = "";
                            tmpIntChar = 38;
                            continue label0;
                        case 38:
                            tmp[tmpIndex] = str;
                            tmpIndex = 40;
                            tmpStr = "";
                            tmpIntChar = 39;
                            continue label0;
                        case 39:
                            tmp[tmpIndex] = str;
                            tmpIndex = 41;
                            tmpStr = "";
                            tmpIntChar = 40;
                            continue label0;
                        case 40:
                            tmp[tmpIndex] = str;
                            tmpIndex = 42;
                            tmpStr = "";
                            tmpIntChar = 41;
                            continue label0;
                        case 41:
                            tmp[tmpIndex] = str;
                            tmpIndex = 43;
                            tmpStr = "";
                            tmpIntChar = 42;
                            continue label0;
                        case 42:
                            tmp[tmpIndex] = str;
                            tmpIndex = 44;
                            tmpStr = "";
                            tmpIntChar = 43;
                            continue label0;
                        case 43:
                            tmp[tmpIndex] = str;
                            tmpIndex = 45;
                            tmpStr = "";
                            tmpIntChar = 44;
                            continue label0;
                        case 44:
                            tmp[tmpIndex] = str;
                            tmpIndex = 46;
                            tmpStr = "";
                            tmpIntChar = 45;
                            continue label0;
                        case 45:
                            tmp[tmpIndex] = str;
                            tmpIndex = 47;
                            tmpStr = "";
                            tmpIntChar = 46;
                            continue label0;
                        // Last step: fills slot 47, publishes the table to strings, and takes
                        // LOGTAG from slot 10, so both finals are set before any method can run.
                        case 46:
                            tmp[tmpIndex] = str;
                            strings = tmp;
                            LOGTAG = tmp[10];
                            break label0;
                        // Reached first, while tmpIntChar is still -1; it fills slot 0 and starts
                        // the chain at case 0, which fills slot 1.
                        default:
                            tmp[tmpIndex] = str;
                            tmpIndex = 1;
                            tmpStr = "";
                            tmpIntChar = 0;
                            continue label0;
                    }
                }
                decodeNow = true;
            }
        }
    }

}
