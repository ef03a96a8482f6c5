/* Stand-in for EasyPhotos (com.huantansheng.easyphotos.setting.Setting): the settings of the album being opened. */
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class Setting {

    public static ImageEngine imageEngine;
    public static boolean isShowCamera;
    public static String fileProviderAuthority;
    public static int count = 1;
    public static boolean showOriginalMenu;
    public static boolean originalMenuUsable;
    public static String originalMenuUnusableHint;

    private Setting() {
    }
}
